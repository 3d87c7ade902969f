/*
 * Holds one submission in thirteen final fields: mobile number and code, lead id, name, email,
 * birth date, gender, location ids and referral code. The single constructor sets them all and
 * only getters expose them, so an instance never changes after it is built.
 */
package com.calmenex.stu.model;

public class BodyWelcome {
    /**
     * country and countryId are separate ints taken from separate arguments; the constructor
     * neither relates nor compares them.
     */
    private final int country;
    private final String mobile;
    private final int otp;
    private final int leadId;
    /**
     * dob and gender are stored exactly as given; no format is parsed or checked here.
     */
    private final String firstName, lastName, email, dob, gender;
    private final int countryId, stateId, cityId;
    private final String referralCode;

    public BodyWelcome(int country, String mobile, int otp, int leadId, String firstName, String lastName, String email, String dob, String gender, int countryId, int stateId, int cityId, String referralCode) {
        this.country = country;
        this.mobile = mobile;
        this.otp = otp;
        this.leadId = leadId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.dob = dob;
        this.gender = gender;
        this.countryId = countryId;
        this.stateId = stateId;
        this.cityId = cityId;
        this.referralCode = referralCode;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLeadId() {
        return leadId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOtp() {
        return otp;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getStateId() {
        return stateId;
    }
}
