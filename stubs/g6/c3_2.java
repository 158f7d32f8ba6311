// Stand-in for the ad SDK (Google Mobile Ads): an empty loader.
package g6;

public final class c3_2 {
}
