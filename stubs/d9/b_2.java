// Stand-in for the consent SDK (User Messaging Platform): consent information of this device.
package d9;

public interface b_2 {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    boolean canRequestAds();

    /** Called when the consent information could not be updated. */
    interface a_2 {
        void a(Object formError);
    }

    /** Called when the consent information was updated. */
    interface b_3 {
        void a();
    }
}
