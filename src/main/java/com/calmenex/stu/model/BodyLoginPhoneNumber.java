/*
 * Immutable request holding the otpVia choice, a country and a mobile number; all three are final
 * Strings set only by the constructor.
 */
package com.calmenex.stu.model;

public class BodyLoginPhoneNumber {

    private final String otpVia;
    private final String country;
    private final String mobile;

    public BodyLoginPhoneNumber(String otpVia, String country, String mobile) {
        this.otpVia = otpVia;
        this.country = country;
        this.mobile = mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtpVia() {
        return otpVia;
    }
}
