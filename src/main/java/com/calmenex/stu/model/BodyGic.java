/*
 * Request data for a GIC application: personal details, parents' names, passport, province, and
 * institution with its intake. Every field is a String, ids and dates included, so nothing here
 * parses numbers or checks ranges, and callers pass ids as text. The single constructor sets all
 * eighteen fields in declaration order, and there are no setters. The fields are package-private
 * and not final.
 */
package com.calmenex.stu.model;

public class BodyGic {
    String firstName;
    String lastName;
    String email;
    String gender;
    String dob;
    String maritalStatus;
    /**
     * No country-code field exists for this number or for alternateMobileNo, unlike BodySOP's
     * mobileCountryCode.
     */
    String mobileNo;
    String alternateMobileNo;
    /**
     * Held as a String even though it is an id, unlike the int ids in BodySOP and
     * BodyEducationLoan.
     */
    String countryId;
    String fatherName;
    String motherName;
    String passportNo;
    String passportAddress;
    String provienceId;
    String gicType;
    String institutionId;
    String intakeId;
    String intakeYear;

    /**
     * Eighteen String parameters in a row, so the compiler cannot catch swapped arguments such as
     * fatherName and motherName, or intakeId and intakeYear. Match the order at each call.
     */
    public BodyGic(String firstName, String lastName, String email, String gender, String dob, String maritalStatus, String mobileNo, String alternateMobileNo, String countryId, String fatherName, String motherName, String passportNo, String passportAddress, String provienceId, String gicType, String institutionId, String intakeId, String intakeYear) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        this.dob = dob;
        this.maritalStatus = maritalStatus;
        this.mobileNo = mobileNo;
        this.alternateMobileNo = alternateMobileNo;
        this.countryId = countryId;
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.passportNo = passportNo;
        this.passportAddress = passportAddress;
        this.provienceId = provienceId;
        this.gicType = gicType;
        this.institutionId = institutionId;
        this.intakeId = intakeId;
        this.intakeYear = intakeYear;
    }

    public String getAlternateMobileNo() {
        return alternateMobileNo;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGicType() {
        return gicType;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getIntakeId() {
        return intakeId;
    }

    public String getIntakeYear() {
        return intakeYear;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getPassportAddress() {
        return passportAddress;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getProvienceId() {
        return provienceId;
    }
}
