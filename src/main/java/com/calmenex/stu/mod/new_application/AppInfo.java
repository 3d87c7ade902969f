package com.calmenex.stu.mod.new_application;

import java.util.List;

import ld.b_2;

/**
 * This class never assigns its own fields. Every int field reads 0 and every reference field reads
 * null until it is set from outside.
 */
public class AppInfo {

    @b_2("action_by")
    private String actionBy;

    /**
     * Fields declared Object have no fixed runtime type here. Check with instanceof before
     * casting.
     */
    @b_2("actual_application_fee")
    private Object actualApplicationFee;

    @b_2("application_fee")
    private Object applicationFee;

    @b_2("applicationID")
    private int applicationID;

    @b_2("applied_college")
    private Object appliedCollege;

    @b_2("applied_course")
    private Object appliedCourse;

    @b_2("assigned_staff")
    private String assignedStaff;

    @b_2("channel_partner")
    private String channelPartner;

    @b_2("channel_partnerID")
    private int channelPartnerID;

    @b_2("client_executive_staff")
    private String clientExecutiveStaff;

    @b_2("college")
    private String college;

    @b_2("college_country")
    private String collegeCountry;

    @b_2("college_currency")
    private String collegeCurrency;

    /**
     * This field is an int, not a boolean, and 0 also means the value was never assigned.
     */
    @b_2("college_direct_indirect")
    private int collegeDirectIndirect;

    @b_2("collegeID")
    private int collegeID;

    @b_2("country_code")
    private int countryCode;

    /**
     * Unlike the other ID fields, this one is a String. Compare it with equals, not ==.
     */
    @b_2("courseID")
    private String courseID;

    /**
     * Null rather than empty when never assigned.
     */
    @b_2("courses")
    private List<CoursesItem> courses;

    @b_2("cp_admin_staff")
    private Object cpAdminStaff;

    @b_2("cp_type")
    private String cpType;

    /**
     * Kept as a raw String. No date parsing or validation happens in this class.
     */
    @b_2("created_at")
    private String createdAt;

    @b_2("created_by")
    private String createdBy;

    @b_2("created_by_email")
    private String createdByEmail;

    @b_2("crm_email")
    private String crmEmail;

    @b_2("crmId")
    private int crmId;

    @b_2("crm_name")
    private String crmName;

    @b_2("cro_email")
    private Object croEmail;

    /**
     * croID and croId are two separate fields that differ only in letter case: one is an int, the
     * other an Object. Renaming either one could make them collide.
     */
    @b_2("croID")
    private int croID;

    @b_2("croId")
    private Object croId;

    @b_2("cro_name")
    private Object croName;

    @b_2("defer_intake")
    private Object deferIntake;

    @b_2("defer_intakeID")
    private Object deferIntakeID;

    /**
     * Unlike intakeYear, this field is typed Object, so no numeric conversion is done here.
     */
    @b_2("defer_intake_year")
    private Object deferIntakeYear;

    @b_2("dob")
    private String dob;

    @b_2("email")
    private String email;

    @b_2("estimated_loa_days")
    private int estimatedLoaDays;

    @b_2("fee_due_date")
    private Object feeDueDate;

    @b_2("firstname")
    private String firstname;

    @b_2("intake")
    private String intake;

    @b_2("intakeID")
    private int intakeID;

    @b_2("intake_year")
    private int intakeYear;

    /**
     * This is an int flag, so 0 cannot be told apart from a value that was never assigned.
     */
    @b_2("is_deferament")
    private int isDeferament;

    @b_2("keywords")
    private String keywords;

    @b_2("lastname")
    private String lastname;

    /**
     * Held as a long because ten-digit numbers overflow an int: for example, 9,876,543,210 exceeds
     * 2,147,483,647. As a number it drops any leading zero or plus sign.
     */
    @b_2("mobile")
    private long mobile;

    @b_2("partnerType")
    private String partnerType;

    @b_2("profile_picture")
    private Object profilePicture;

    /**
     * Null rather than empty when never assigned.
     */
    @b_2("receivers")
    private List<String> receivers;

    @b_2("remarks")
    private Object remarks;

    @b_2("sa_email")
    private Object saEmail;

    @b_2("saId")
    private Object saId;

    @b_2("sa_name")
    private Object saName;

    @b_2("selection_course_by")
    private String selectionCourseBy;

    @b_2("status")
    private String status;

    @b_2("statusID")
    private int statusID;

    @b_2("status_short")
    private String statusShort;

    @b_2("studentID")
    private int studentID;

    @b_2("student_type")
    private String studentType;

    @b_2("vendor")
    private Object vendor;


    //GETTERS


    public String getActionBy() {
        return actionBy;
    }

    public Object getActualApplicationFee() {
        return actualApplicationFee;
    }

    public Object getApplicationFee() {
        return applicationFee;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public Object getAppliedCollege() {
        return appliedCollege;
    }

    public Object getAppliedCourse() {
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

    /**
     * Returns the stored list itself, not a copy. Any change a caller makes is seen by every other
     * reader.
     */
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

    public String getKeywords() {
        return keywords;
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

    public Object getProfilePicture() {
        return profilePicture;
    }

    public List<String> getReceivers() {
        return receivers;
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
