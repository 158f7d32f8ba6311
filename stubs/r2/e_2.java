// Stand-in for the billing SDK (Google Play Billing): a result code with its message.
package r2;

public final class e_2 {
    public int a;
    public String b = "";

    public e_2() {
    }

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
