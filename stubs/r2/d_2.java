// Stand-in for the billing SDK (Google Play Billing): the purchase flow's parameters.
package r2;

import java.util.ArrayList;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public m7.t_2 e;
    public ArrayList f;
    public boolean g;

    /** One product to buy. */
    public static final class a_2 {
        public final f_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public f_2 a;
            public String b;
        }
    }

    /** A subscription update. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
