/*
 * Gson model for one application record, covering the student, college, intake, staff,
 * channel-partner and status details in a single flat object. Most keys map to String, int or
 * long. Keys whose JSON type is not fixed are declared as Object, and only the courses and
 * receivers keys map to typed lists. Nothing is computed or checked here; every getter hands back
 * the parsed field as it is.
 */
package com.calmenex.stu.mod.new_application;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("action_by")
    private String actionBy;

    /**
     * Object fields take whatever Gson's default mapping gives: null, String, Boolean, a list, a
     * map, or a Double for any number. For example, a JSON 150 here comes back as Double 150.0,
     * not Integer, so callers must check the runtime type before casting.
     */
    @SerializedName("actual_application_fee")
    private Object actualApplicationFee;

    @SerializedName("application_fee")
    private Object applicationFee;

    @SerializedName("applicationID")
    private int applicationID;

    /**
     * Declared as Object, unlike the String "college" key, so this value may be a nested map or
     * list rather than text.
     */
    @SerializedName("applied_college")
    private Object appliedCollege;

    @SerializedName("applied_course")
    private Object appliedCourse;

    @SerializedName("assigned_staff")
    private String assignedStaff;

    @SerializedName("channel_partner")
    private String channelPartner;

    @SerializedName("channel_partnerID")
    private int channelPartnerID;

    @SerializedName("client_executive_staff")
    private String clientExecutiveStaff;

    @SerializedName("college")
    private String college;

    @SerializedName("college_country")
    private String collegeCountry;

    @SerializedName("college_currency")
    private String collegeCurrency;

    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers.
     */
    @SerializedName("college_direct_indirect")
    private int collegeDirectIndirect;

    @SerializedName("collegeID")
    private int collegeID;

    @SerializedName("country_code")
    private int countryCode;

    /**
     * Read as a String, although collegeID and the CoursesItem ids are ints; a JSON number here is
     * turned into its text by Gson.
     */
    @SerializedName("courseID")
    private String courseID;

    /**
     * Each element of the "courses" array becomes a CoursesItem; the list stays null if the key is
     * missing.
     */
    @SerializedName("courses")
    private List<CoursesItem> courses;

    @SerializedName("cp_admin_staff")
    private Object cpAdminStaff;

    @SerializedName("cp_type")
    private String cpType;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("created_by_email")
    private String createdByEmail;

    @SerializedName("crm_email")
    private String crmEmail;

    @SerializedName("crmId")
    private int crmId;

    @SerializedName("crm_name")
    private String crmName;

    @SerializedName("cro_email")
    private Object croEmail;

    /**
     * "croID" and "croId" are separate JSON keys that differ only by case, so both are kept. This
     * one is a primitive int and reads 0 when absent.
     */
    @SerializedName("croID")
    private int croID;

    /**
     * The lower-case variant is an Object, so it may arrive as a Double, a String or null,
     * independent of croID.
     */
    @SerializedName("croId")
    private Object croId;

    @SerializedName("cro_name")
    private Object croName;

    @SerializedName("defer_intake")
    private Object deferIntake;

    @SerializedName("defer_intakeID")
    private Object deferIntakeID;

    /**
     * Unlike intake_year, which is an int, this deferred year is an Object, so a number here
     * arrives as a Double such as 2025.0.
     */
    @SerializedName("defer_intake_year")
    private Object deferIntakeYear;

    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    private String email;

    @SerializedName("estimated_loa_days")
    private int estimatedLoaDays;

    @SerializedName("fee_due_date")
    private Object feeDueDate;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("intake")
    private String intake;

    @SerializedName("intakeID")
    private int intakeID;

    /**
     * Missing or null values leave this primitive at 0, which callers cannot tell apart from a
     * real zero.
     */
    @SerializedName("intake_year")
    private int intakeYear;

    /**
     * An integer flag rather than a boolean; Gson fails to parse it if the JSON sends true or
     * false.
     */
    @SerializedName("is_deferament")
    private int isDeferament;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Declared long because a ten-digit number such as 9876543210 exceeds the int maximum of
     * 2147483647 and would not fit an int.
     */
    @SerializedName("mobile")
    private long mobile;

    @SerializedName("partnerType")
    private String partnerType;

    @SerializedName("profile_picture")
    private Object profilePicture;

    /**
     * Plain strings from the "receivers" array. The list is null when the key is absent and empty
     * when the array is empty.
     */
    @SerializedName("receivers")
    private List<String> receivers;

    @SerializedName("remarks")
    private Object remarks;

    @SerializedName("sa_email")
    private Object saEmail;

    @SerializedName("saId")
    private Object saId;

    @SerializedName("sa_name")
    private Object saName;

    @SerializedName("selection_course_by")
    private String selectionCourseBy;

    /**
     * The status text, its short form and statusID arrive as three separate keys; nothing here
     * keeps them in step.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("statusID")
    private int statusID;

    @SerializedName("status_short")
    private String statusShort;

    @SerializedName("studentID")
    private int studentID;

    @SerializedName("student_type")
    private String studentType;

    @SerializedName("vendor")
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
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object's state.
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

    /**
     * Returns the full long value; narrowing it to an int would corrupt numbers above 2147483647.
     */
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

    /**
     * Like the other Object getters, this returns the raw Gson value, which may be null.
     */
    public Object getVendor() {
        return vendor;
    }
}
