/*
 * Request data for accommodation, shaped like BodyEducationLoan but with email and without the
 * loan currency and amount. The constructor sets every value once, and there are only getters. The
 * fields are package-private and not final, so classes in this package can still reassign them.
 */
package com.calmenex.stu.model;

public class BodyFindAccommodation {
    String firstname;
    String lastname;
    String email;
    String countryCode;
    String mobile;
    int countryId;
    int stateId;
    int cityId;
    /**
     * Separate from countryId; the two come from different constructor arguments and are never
     * compared here.
     */
    int destinationCountryId;
    String admissionStatus;
    String intakeStartDate;

    /**
     * Nothing is checked: null strings and zero ids are stored as given, and the argument order
     * must match the field order to keep the ids apart.
     */
    public BodyFindAccommodation(String firstname, String lastname, String email, String countryCode, String mobile, int countryId, int stateId, int cityId, int destinationCountryId, String admissionStatus, String intakeStartDate) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.countryId = countryId;
        this.stateId = stateId;
        this.cityId = cityId;
        this.destinationCountryId = destinationCountryId;
        this.admissionStatus = admissionStatus;
        this.intakeStartDate = intakeStartDate;
    }

    public String getAdmissionStatus() {
        return admissionStatus;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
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

    public String getFirstname() {
        return firstname;
    }

    public String getIntakeStartDate() {
        return intakeStartDate;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStateId() {
        return stateId;
    }
}
