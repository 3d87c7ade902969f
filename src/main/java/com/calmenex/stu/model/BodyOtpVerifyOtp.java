/*
 * Immutable request carrying a country, a mobile number and an OTP together with four utm strings;
 * all are final and set by the constructor.
 */
package com.calmenex.stu.model;

public class BodyOtpVerifyOtp {

    private final String country;
    private final String mobile;
    /**
     * Held as a String, so leading zeros survive, unlike the int otp in BodyOtpVerifyViaOtp.
     */
    private final String otp;
    /**
     * The four utm values are stored unchanged, and null is kept as given.
     */
    private final String utmSource;
    private final String utmMedium;
    private final String utmDestination;
    private final String utmAndroid;

    public BodyOtpVerifyOtp(String country, String mobile, String otp, String utmSource, String utmMedium, String utmDestination, String utmAndroid) {
        this.country = country;
        this.mobile = mobile;
        this.otp = otp;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmDestination = utmDestination;
        this.utmAndroid = utmAndroid;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getUtmAndroid() {
        return utmAndroid;
    }

    public String getUtmDestination() {
        return utmDestination;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }
}
