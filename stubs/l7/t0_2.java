// Stand-in for the consent SDK (User Messaging Platform): a form error.
package l7;

public final class t0_2 extends Exception {
    public final int errorCode;

    public t0_2(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public t0_2 a() {
        return this;
    }
}
