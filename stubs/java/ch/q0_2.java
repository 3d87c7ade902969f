// Stand-in for Stripe's PaymentMethod model (not served) under its R8 name ch.q0_2, with the
// fields PermissionPaymentResultCallback reads: v, the method's type (s: whether it can be reused),
// and y, the card (e_2) when it is one.
package ch;

public final class q0_2 {

    public final Type v;
    public final e_2 y;

    public q0_2(Type type, e_2 card) {
        this.v = type;
        this.y = card;
    }

    /** A payment method type; s tells whether a method of this type can be reused. */
    public static final class Type {
        public final String a;
        public final boolean s;

        public Type(String code, boolean reusable) {
            this.a = code;
            this.s = reusable;
        }
    }

    /** A card: its brand and last four digits. */
    public static final class e_2 {
        public final String a;
        public final String b;

        public e_2(String brand, String last4) {
            this.a = brand;
            this.b = last4;
        }
    }
}
