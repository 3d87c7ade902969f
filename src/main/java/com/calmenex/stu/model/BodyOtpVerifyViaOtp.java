/*
 * Immutable request with a country, a mobile number, a numeric otp, passwordType and type. It has
 * the same shape as BodyLoginVerifyPasscode, with otp in place of passCode.
 */
package com.calmenex.stu.model;

public class BodyOtpVerifyViaOtp {

    private final String country;
    private final String mobile;
    /**
     * An int, so leading zeros are lost: 0421 becomes 421.
     */
    private final int otp;
    private final String passwordType;
    private final String type;

    public BodyOtpVerifyViaOtp(String country, String mobile, int otp, String passwordType, String type) {
        this.country = country;
        this.mobile = mobile;
        this.otp = otp;
        this.passwordType = passwordType;
        this.type = type;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOtp() {
        return otp;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public String getType() {
        return type;
    }
}
