// Stand-in for the consent SDK (User Messaging Platform): the request parameters.
package d9;

public final class c_2 {
    public final boolean tagForUnderAgeOfConsent;

    public c_2(a_2 builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
