/*
 * Static lookups over 1-based integer codes. They turn a value from 1 to 9 into a numeric code, an
 * action name or a protocol error message, and convert between format values and their names. Most
 * lookups throw a NullPointerException through throw null for values they do not cover, while
 * getRegistrationStatus and getBillingFormatName return the string "null" instead.
 */
package app.runnables;

public final class EnumMappingsKt {
    /**
     * Lists the nine valid values, from 1 to 9, that the lookups below accept.
     */
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    /**
     * Only 1 to 8 have codes: for example 3 gives 201 and 8 gives 402, while 9, though a valid
     * value, falls to the default and throws.
     */
    public static int toCode(int value) {
        if (value == 6) {
            return 301;
        }
        if (value == 7) {
            return 302;
        }
        if (value == 8) {
            return 402;
        }
        switch (value) {
            case 1:
                return 101;
            case 2:
                return 102;
            case 3:
                return 201;
            case 4:
                return 202;
            case 5:
                return 203;
            default:
                throw null;
        }
    }

    public static String getActionName(int value) {
        if (value == 6) {
            return "wechat_pay_redirect_to_android_app";
        }
        if (value == 7) {
            return "verify_with_microdeposits";
        }
        if (value == 8) {
            return "upi_await_notification";
        }
        if (value == 9) {
            return "cashapp_handle_redirect_or_display_qr_code";
        }
        switch (value) {
            case 1:
                return "redirect_to_url";
            case 2:
                return "use_stripe_sdk";
            case 3:
                return "oxxo_display_details";
            case 4:
                return "alipay_handle_redirect";
            case 5:
                return "blik_authorize";
            default:
                throw null;
        }
    }

    /**
     * Covers values 1 to 8 only; 9 and anything else throw.
     */
    public static String getErrorMessage(int value) {
        switch (value) {
            case 1:
                return "Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes";
            case 2:
                return "Message Version Number received is not valid for the receiving component.";
            case 3:
                return "A message element required as defined in Table A.1 is missing from the message.";
            case 4:
                return "Critical message extension not recognised.";
            case 5:
                return "Data element not in the required format or value is invalid as defined in Table A.1";
            case 6:
                return "Transaction ID received is not valid for the receiving component.";
            case 7:
                return "Data could not be decrypted by the receiving system due to technical or other reason.";
            case 8:
                return "Transaction timed-out.";
            default:
                throw null;
        }
    }

    public static StringBuilder createStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Accepts only 1 ("Min") and 2 ("Full"); any other value throws.
     */
    public static String getFormatName(int value) {
        if (value == 1) {
            return "Min";
        }
        if (value == 2) {
            return "Full";
        }
        throw null;
    }

    /**
     * Values 1 to 5 map to status names; for example 4 gives "REGISTERED", and anything else gives
     * the four-letter string "null" rather than throwing.
     */
    public static String getRegistrationStatus(int value) {
        if (value == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (value == 2) {
            return "NOT_GENERATED";
        }
        if (value == 3) {
            return "UNREGISTERED";
        }
        if (value != 4) {
            return value != 5 ? "null" : "REGISTER_ERROR";
        }
        return "REGISTERED";
    }

    /**
     * Same mapping as getFormatName, but an unknown value returns "null" instead of throwing.
     */
    public static String getBillingFormatName(int value) {
        return value != 1 ? value != 2 ? "null" : "Full" : "Min";
    }

    /**
     * Reverses getFormatName, so parseFormatName(getFormatName(2)) is 2. A null name throws
     * NullPointerException, and any name other than "Min" or "Full" throws
     * IllegalArgumentException carrying that name.
     */
    public static int parseFormatName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("Min")) {
            return 1;
        }
        if (!str.equals("Full")) {
            throw new IllegalArgumentException("No enum constant com.stripe.android.googlepaylauncher.GooglePayLauncher.BillingAddressConfig.Format."
                    .concat(str));
        }
        return 2;
    }
}
