/*
 * Request data for an IELTS test booking: a preferred date and location, two phone numbers, an
 * email and an address. All are Strings set once by the constructor.
 */
package com.calmenex.stu.model;

public class BodyIeltsTestBooking {
    String preferredTestDate;
    String preferredLocation;
    /**
     * Each phone number has its own code: mobileCountryCode1 goes with mobileNo and
     * mobileCountryCode2 with alternateMobileNo.
     */
    String mobileCountryCode1;
    String mobileNo;
    String mobileCountryCode2;
    String alternateMobileNo;
    String email;
    String address;

    /**
     * Parameters alternate code then number, so swapping a code with its number still compiles. No
     * field is checked for null or format.
     */
    public BodyIeltsTestBooking(String preferredTestDate, String preferredLocation, String mobileCountryCode1, String mobileNo, String mobileCountryCode2, String alternateMobileNo, String email, String address) {
        this.preferredTestDate = preferredTestDate;
        this.preferredLocation = preferredLocation;
        this.mobileCountryCode1 = mobileCountryCode1;
        this.mobileNo = mobileNo;
        this.mobileCountryCode2 = mobileCountryCode2;
        this.alternateMobileNo = alternateMobileNo;
        this.email = email;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getAlternateMobileNo() {
        return alternateMobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileCountryCode1() {
        return mobileCountryCode1;
    }

    public String getMobileCountryCode2() {
        return mobileCountryCode2;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPreferredLocation() {
        return preferredLocation;
    }

    public String getPreferredTestDate() {
        return preferredTestDate;
    }
}
