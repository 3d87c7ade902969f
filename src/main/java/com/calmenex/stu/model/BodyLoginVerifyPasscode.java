/*
 * Immutable request pairing a country and mobile number with a numeric pass code and the two
 * strings passwordType and type, all set once by the constructor.
 */
package com.calmenex.stu.model;

public class BodyLoginVerifyPasscode {

    private final String country;
    private final String mobile;
    /**
     * As an int it keeps no leading zeros, so a code typed as 0421 is held as 421.
     */
    private final int passCode;
    private final String passwordType;
    private final String type;

    public BodyLoginVerifyPasscode(String country, String mobile, int passCode, String passwordType, String type) {
        this.country = country;
        this.mobile = mobile;
        this.passCode = passCode;
        this.passwordType = passwordType;
        this.type = type;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPassCode() {
        return passCode;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public String getType() {
        return type;
    }
}
