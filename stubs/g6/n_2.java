// Stand-in for the ad SDK (Google Mobile Ads): the client API factory.
package g6;

public final class n_2 {
}
