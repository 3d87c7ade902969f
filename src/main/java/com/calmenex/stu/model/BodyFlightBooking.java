/*
 * Flight booking request with two constructors. The five-argument one fills only the name, phone
 * and booked flag and leaves flightNumber, flightName, arrivalDate and arrivalTime null; the
 * nine-argument one fills all of them. There are only getters, so the constructor chosen decides
 * which fields are set.
 */
package com.calmenex.stu.model;

public class BodyFlightBooking {
    String firstName;
    String lastName;
    String mobileCountryCode;
    String mobileNo;
    /**
     * A String rather than a boolean, so whatever text the caller passes is kept unchanged.
     */
    String isFlightBooked;
    String flightNumber;
    String flightName;
    String arrivalDate;
    String arrivalTime;

    /**
     * For use without flight details; the four flight fields keep their null default.
     */
    public BodyFlightBooking(String firstName, String lastName, String mobileCountryCode, String mobileNo, String isFlightBooked) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNo = mobileNo;
        this.isFlightBooked = isFlightBooked;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFlightName() {
        return flightName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getIsFlightBooked() {
        return isFlightBooked;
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


    /**
     * Takes every field, with the first five in the same order as the short constructor.
     */
    public BodyFlightBooking(String firstName, String lastName, String mobileCountryCode, String mobileNo, String isFlightBooked, String flightNumber, String flightName, String arrivalDate, String arrivalTime) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNo = mobileNo;
        this.isFlightBooked = isFlightBooked;
        this.flightNumber = flightNumber;
        this.flightName = flightName;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
    }
}
