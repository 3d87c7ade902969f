/*
 * Maps one application record from JSON through Gson, filling each field from the key in its
 * @SerializedName and returning it unchanged from its getter. Keys must match exactly, including
 * case and underscores. A key absent from the JSON leaves an int or long field at 0 and a
 * reference field at null. Fields typed Object accept any JSON value, and the nested courses array
 * is read into CoursesItem objects.
 */
package com.calmenex.stu.mod.payment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    /**
     * With Gson's default settings, an Object field gets a String for a JSON string, a Double for
     * a number, a Map for an object and a List for an array, so code reading it has to check the
     * runtime type before casting.
     */
    @SerializedName("vendor")
    private Object vendor;

    @SerializedName("applied_course")
    private int appliedCourse;

    @SerializedName("student_country_id")
    private int studentCountryId;

    @SerializedName("defer_intake_year")
    private Object deferIntakeYear;

    @SerializedName("email")
    private String email;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("selection_course_by")
    private String selectionCourseBy;

    @SerializedName("college_country")
    private String collegeCountry;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("sa_email")
    private Object saEmail;

    @SerializedName("status_short")
    private String statusShort;

    /**
     * This is an int, not a boolean, so the JSON must send a number here; a JSON true or false
     * fails Gson's int parsing and surfaces as a JsonSyntaxException.
     */
    @SerializedName("has_active_transaction")
    private int hasActiveTransaction;

    /**
     * intakeID is an int while deferIntakeID is an Object, so comparing the two needs the Object's
     * type checked and converted first.
     */
    @SerializedName("intakeID")
    private int intakeID;

    @SerializedName("defer_intake")
    private Object deferIntake;

    @SerializedName("defer_intakeID")
    private Object deferIntakeID;

    @SerializedName("applicationID")
    private int applicationID;

    @SerializedName("cp_admin_staff")
    private Object cpAdminStaff;

    @SerializedName("channel_partner")
    private String channelPartner;

    /**
     * courseID is a String although collegeID and appliedCourse are ints, so matching it against a
     * numeric id needs a parse.
     */
    @SerializedName("courseID")
    private String courseID;

    @SerializedName("collegeID")
    private int collegeID;

    @SerializedName("crmId")
    private int crmId;

    @SerializedName("fee_due_date")
    private Object feeDueDate;

    @SerializedName("statusID")
    private int statusID;

    @SerializedName("college_direct_indirect")
    private int collegeDirectIndirect;

    @SerializedName("status")
    private String status;

    @SerializedName("estimated_loa_days")
    private int estimatedLoaDays;

    /**
     * createdAt stays the raw JSON string, with no date parsing here, so a bad format only shows
     * up where it is later parsed.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("channel_partnerID")
    private int channelPartnerID;

    @SerializedName("remarks")
    private Object remarks;

    /**
     * actualApplicationFee and applicationFee come from separate keys, and this class never
     * relates or checks one against the other.
     */
    @SerializedName("actual_application_fee")
    private int actualApplicationFee;

    @SerializedName("intake_year")
    private int intakeYear;

    /**
     * A long holds values past int's limit of 2,147,483,647, such as 3000000000; a number that
     * large in an int field would make Gson throw instead.
     */
    @SerializedName("mobile")
    private long mobile;

    @SerializedName("last_payment_intent")
    private Object lastPaymentIntent;

    @SerializedName("application_fee")
    private int applicationFee;

    @SerializedName("studentID")
    private int studentID;

    @SerializedName("crm_email")
    private String crmEmail;

    @SerializedName("created_by")
    private String createdBy;

    /**
     * croId (key "croId", Object) and croID (key "croID", int) are two distinct JSON keys that
     * differ only in case, and each getter reads its own field, so the right one depends on which
     * key the server sends.
     */
    @SerializedName("croId")
    private Object croId;

    @SerializedName("client_executive_staff")
    private String clientExecutiveStaff;

    @SerializedName("country_code")
    private int countryCode;

    @SerializedName("partnerType")
    private String partnerType;

    @SerializedName("applied_college")
    private int appliedCollege;

    @SerializedName("created_by_email")
    private String createdByEmail;

    @SerializedName("sa_name")
    private Object saName;

    @SerializedName("cp_type")
    private String cpType;

    @SerializedName("assigned_staff")
    private String assignedStaff;

    @SerializedName("college_currency")
    private String collegeCurrency;

    @SerializedName("college")
    private String college;

    @SerializedName("saId")
    private Object saId;

    @SerializedName("action_by")
    private String actionBy;

    @SerializedName("cro_name")
    private Object croName;

    @SerializedName("student_type")
    private String studentType;

    @SerializedName("crm_name")
    private String crmName;

    @SerializedName("profile_picture")
    private String profilePicture;

    @SerializedName("croID")
    private int croID;

    /**
     * Gson builds this list from the "courses" array, one CoursesItem per element, and it stays
     * null rather than empty when the key is absent or null.
     */
    @SerializedName("courses")
    private List<CoursesItem> courses;

    /**
     * dob is also kept as a raw string, and no date format is enforced here.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("intake")
    private String intake;

    @SerializedName("cro_email")
    private Object croEmail;

    /**
     * This is another int flag, so a JSON boolean would fail here for the same reason as
     * hasActiveTransaction.
     */
    @SerializedName("is_deferament")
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

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this object's
     * state.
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

    /**
     * getCroId returns the Object field for key "croId", while getCroID returns the int for key
     * "croID".
     */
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
