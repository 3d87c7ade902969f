/*
 * Request data for an education loan, set once through the constructor and read through getters.
 * There are no annotations, so any serializer that names keys after fields depends on these exact
 * spellings, such as firstname and destinationCountryId. The fields are package-private and not
 * final, so code in this package can still change them after construction.
 */
package com.calmenex.stu.model;

public class BodyEducationLoan {
    String firstname;
    String lastname;
    String countryCode;
    String mobile;
    int countryId;
    int stateId;
    int cityId;
    int destinationCountryId;
    String admissionStatus;
    String intakeStartDate;
    String currency;
    /**
     * Held as text, with its currency in a separate field; nothing here checks its format or
     * range.
     */
    String loanAmount;

    /**
     * Stores the arguments in the order given with no validation: countryId, stateId and cityId
     * arrive as ints, while mobile and countryCode arrive as strings.
     */
    public BodyEducationLoan(String firstname, String lastname, String countryCode, String mobile, int countryId, int stateId, int cityId, int destinationCountryId, String admissionStatus, String intakeStartDate, String currency, String loanAmount) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.countryId = countryId;
        this.stateId = stateId;
        this.cityId = cityId;
        this.destinationCountryId = destinationCountryId;
        this.admissionStatus = admissionStatus;
        this.intakeStartDate = intakeStartDate;
        this.currency = currency;
        this.loanAmount = loanAmount;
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

    public String getCurrency() {
        return currency;
    }

    public int getDestinationCountryId() {
        return destinationCountryId;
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

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStateId() {
        return stateId;
    }
}
