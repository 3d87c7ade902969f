package app.paymentsheet.di;

import qk.TagUtils;

/**
 * Provides the set of tags identifying the payment sheet.
 */
public final class PaymentSheetTagProvider implements yj.d_2 {

    @Override
    public Object get() {
        // The class has no fields, so the holder's single instance can serve every caller.
        return TagUtils.tag("PaymentSheet");
    }

    public static final class PaymentSheetTagHolder {
        public static final PaymentSheetTagProvider INSTANCE = new PaymentSheetTagProvider();
    }
}
