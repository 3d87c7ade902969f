/*
 * Request data for an SOP service: name, email, phone with its country code, and ids for country,
 * state, city and destination country. The fields are package-private and not final, so classes in
 * this package can reassign them after the constructor sets them.
 */
package com.calmenex.stu.model;

public class BodySOP {
    String firstName;
    String lastName;
    String email;
    String mobileCountryCode;
    String mobileNo;
    /**
     * Ids are ints here, so they cannot be null; an unset id shows as 0.
     */
    int countryId;
    int stateId;
    int cityId;
    int destinationCountryId;


    /**
     * No validation: ids of 0 and null strings are stored as passed, and the four int ids must be
     * given in field order.
     */
    public BodySOP(String firstName, String lastName, String email, String mobileCountryCode, String mobileNo, int countryId, int stateId, int cityId, int destinationCountryId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNo = mobileNo;
        this.countryId = countryId;
        this.stateId = stateId;
        this.cityId = cityId;
        this.destinationCountryId = destinationCountryId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getDestinationCountryId() {
        return destinationCountryId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getStateId() {
        return stateId;
    }
}
