package com.calmenex.stu.mod.payment;

import java.util.List;

import ld.JsonKey;

public class AppInfo {
    /**
     * Fields typed Object have no fixed type here. Check with instanceof before casting, and
     * expect null when the key is absent.
     */
    @JsonKey("vendor")
    private Object vendor;

    @JsonKey("applied_course")
    private int appliedCourse;

    @JsonKey("student_country_id")
    private int studentCountryId;

    @JsonKey("defer_intake_year")
    private Object deferIntakeYear;

    @JsonKey("email")
    private String email;

    @JsonKey("lastname")
    private String lastname;

    @JsonKey("selection_course_by")
    private String selectionCourseBy;

    @JsonKey("college_country")
    private String collegeCountry;

    @JsonKey("firstname")
    private String firstname;

    @JsonKey("sa_email")
    private Object saEmail;

    @JsonKey("status_short")
    private String statusShort;

    /**
     * Flag-like values such as this one, collegeDirectIndirect and isDeferament are ints, not
     * booleans, so test them numerically.
     */
    @JsonKey("has_active_transaction")
    private int hasActiveTransaction;

    @JsonKey("intakeID")
    private int intakeID;

    @JsonKey("defer_intake")
    private Object deferIntake;

    @JsonKey("defer_intakeID")
    private Object deferIntakeID;

    @JsonKey("applicationID")
    private int applicationID;

    @JsonKey("cp_admin_staff")
    private Object cpAdminStaff;

    @JsonKey("channel_partner")
    private String channelPartner;

    /**
     * Unlike the other IDs, this one is a String. Compare it as text or after parsing, not
     * directly against an int ID.
     */
    @JsonKey("courseID")
    private String courseID;

    @JsonKey("collegeID")
    private int collegeID;

    @JsonKey("crmId")
    private int crmId;

    @JsonKey("fee_due_date")
    private Object feeDueDate;

    @JsonKey("statusID")
    private int statusID;

    @JsonKey("college_direct_indirect")
    private int collegeDirectIndirect;

    @JsonKey("status")
    private String status;

    @JsonKey("estimated_loa_days")
    private int estimatedLoaDays;

    /**
     * Dates and times are kept as raw strings, like dob. No format is parsed or checked here.
     */
    @JsonKey("created_at")
    private String createdAt;

    @JsonKey("channel_partnerID")
    private int channelPartnerID;

    @JsonKey("remarks")
    private Object remarks;

    /**
     * Fees are ints, so no fractional amount fits. The actual fee and applicationFee come from
     * separate keys and may differ.
     */
    @JsonKey("actual_application_fee")
    private int actualApplicationFee;

    @JsonKey("intake_year")
    private int intakeYear;

    /**
     * This is a long because phone numbers outgrow int: 9876543210 is above 2147483647. As a
     * number it keeps no leading zero or plus sign, and countryCode is held in a separate field.
     */
    @JsonKey("mobile")
    private long mobile;

    @JsonKey("last_payment_intent")
    private Object lastPaymentIntent;

    @JsonKey("application_fee")
    private int applicationFee;

    @JsonKey("studentID")
    private int studentID;

    @JsonKey("crm_email")
    private String crmEmail;

    @JsonKey("created_by")
    private String createdBy;

    /**
     * "croId" and "croID" are distinct keys with different types, read by getCroId and getCroID.
     * Merging them would lose one of the two.
     */
    @JsonKey("croId")
    private Object croId;

    @JsonKey("client_executive_staff")
    private String clientExecutiveStaff;

    @JsonKey("country_code")
    private int countryCode;

    @JsonKey("partnerType")
    private String partnerType;

    @JsonKey("applied_college")
    private int appliedCollege;

    @JsonKey("created_by_email")
    private String createdByEmail;

    @JsonKey("sa_name")
    private Object saName;

    @JsonKey("cp_type")
    private String cpType;

    @JsonKey("assigned_staff")
    private String assignedStaff;

    @JsonKey("college_currency")
    private String collegeCurrency;

    @JsonKey("college")
    private String college;

    @JsonKey("saId")
    private Object saId;

    @JsonKey("action_by")
    private String actionBy;

    @JsonKey("cro_name")
    private Object croName;

    @JsonKey("student_type")
    private String studentType;

    @JsonKey("crm_name")
    private String crmName;

    @JsonKey("profile_picture")
    private String profilePicture;

    @JsonKey("croID")
    private int croID;

    /**
     * This stays null if the key is absent. getCourses returns this same list, so changes made
     * through it show up in this object.
     */
    @JsonKey("courses")
    private List<CoursesItem> courses;

    @JsonKey("dob")
    private String dob;

    @JsonKey("intake")
    private String intake;

    @JsonKey("cro_email")
    private Object croEmail;

    @JsonKey("is_deferament")
    private int isDeferament;

    public String getActionBy() {
        return actionBy;
    }

    public int getActualApplicationFee() {
        return actualApplicationFee;
    }

    public int getApplicationFee() {
        return applicationFee;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public int getAppliedCollege() {
        return appliedCollege;
    }

    public int getAppliedCourse() {
        return appliedCourse;
    }

    public String getAssignedStaff() {
        return assignedStaff;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public int getChannelPartnerID() {
        return channelPartnerID;
    }

    public String getClientExecutiveStaff() {
        return clientExecutiveStaff;
    }

    public String getCollege() {
        return college;
    }

    public String getCollegeCountry() {
        return collegeCountry;
    }

    public String getCollegeCurrency() {
        return collegeCurrency;
    }

    public int getCollegeDirectIndirect() {
        return collegeDirectIndirect;
    }

    public int getCollegeID() {
        return collegeID;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCourseID() {
        return courseID;
    }

    public List<CoursesItem> getCourses() {
        return courses;
    }

    public Object getCpAdminStaff() {
        return cpAdminStaff;
    }

    public String getCpType() {
        return cpType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByEmail() {
        return createdByEmail;
    }

    public String getCrmEmail() {
        return crmEmail;
    }

    public int getCrmId() {
        return crmId;
    }

    public String getCrmName() {
        return crmName;
    }

    public Object getCroEmail() {
        return croEmail;
    }

    public int getCroID() {
        return croID;
    }

    public Object getCroId() {
        return croId;
    }

    public Object getCroName() {
        return croName;
    }

    public Object getDeferIntake() {
        return deferIntake;
    }

    public Object getDeferIntakeID() {
        return deferIntakeID;
    }

    public Object getDeferIntakeYear() {
        return deferIntakeYear;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public int getEstimatedLoaDays() {
        return estimatedLoaDays;
    }

    public Object getFeeDueDate() {
        return feeDueDate;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getHasActiveTransaction() {
        return hasActiveTransaction;
    }

    public String getIntake() {
        return intake;
    }

    public int getIntakeID() {
        return intakeID;
    }

    public int getIntakeYear() {
        return intakeYear;
    }

    public int getIsDeferament() {
        return isDeferament;
    }

    public Object getLastPaymentIntent() {
        return lastPaymentIntent;
    }

    public String getLastname() {
        return lastname;
    }

    public long getMobile() {
        return mobile;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Object getSaEmail() {
        return saEmail;
    }

    public Object getSaId() {
        return saId;
    }

    public Object getSaName() {
        return saName;
    }

    public String getSelectionCourseBy() {
        return selectionCourseBy;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusID() {
        return statusID;
    }

    public String getStatusShort() {
        return statusShort;
    }

    public int getStudentCountryId() {
        return studentCountryId;
    }

    public int getStudentID() {
        return studentID;
    }

    public String getStudentType() {
        return studentType;
    }

    public Object getVendor() {
        return vendor;
    }
}
