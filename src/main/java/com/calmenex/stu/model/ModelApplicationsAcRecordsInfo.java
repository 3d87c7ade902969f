/*
 * Describes one row of the applications listing: student, college, course, status and staff
 * details plus many display flags, all filled by Gson from the JSON keys named in each
 * @SerializedName. The class has no logic beyond getters; each getter returns its field unchanged,
 * and the list getters return the stored list itself. Types vary by key: most flags are boolean, a
 * few are int, and several keys whose shape varies are typed Object. A missing key leaves an int
 * at 0, a boolean at false and a reference at null, so callers may need a null or zero check.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.applications.AssignedStaffItem;
import com.calmenex.stu.mod.applications.StatusesItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationsAcRecordsInfo {
    @SerializedName("country_code")
    private int countryCode;

    @SerializedName("star_status")
    private String starStatus;

    @SerializedName("reward")
    private String reward;

    @SerializedName("channel_partner")
    private String channelPartner;

    @SerializedName("channel_partnerID")
    private int channelPartnerID;

    /**
     * Typed Object, so Gson builds whatever JSON shape arrives: a String, a Double for any number
     * (5 becomes 5.0), a Boolean, a map, a list or null; callers must test the runtime type before
     * casting.
     */
    @SerializedName("defer_intake")
    private Object deferIntake;

    /**
     * This and the other can_ and has_ boolean fields take JSON true or false; a quoted "true"
     * also maps, but a numeric 1 makes Gson throw while parsing.
     */
    @SerializedName("can_edit")
    private boolean canEdit;

    @SerializedName("student_name")
    private String studentName;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("other_study_advisors")
    private String otherStudyAdvisors;

    @SerializedName("college_currency")
    private String collegeCurrency;

    /**
     * Also typed Object: a year sent as a number comes back as a Double, so comparing it with an
     * int needs a conversion first.
     */
    @SerializedName("defer_intake_year")
    private Object deferIntakeYear;

    /**
     * This flag is an int, unlike the boolean has_deferament keys below, so it takes a JSON
     * number; changing its type to boolean would make Gson reject a numeric value.
     */
    @SerializedName("is_deferament")
    private int isDeferament;

    @SerializedName("action_buttons")
    private boolean actionButtons;

    /**
     * Typed Object while application_fee is an int, so a numeric value here reads back as a
     * Double; actual_application_fee_status is a separate boolean and is not derived from this
     * field.
     */
    @SerializedName("actual_application_fee")
    private Object actualApplicationFee;

    @SerializedName("can_show_plan_cp")
    private boolean canShowPlanCp;

    @SerializedName("has_remarks")
    private boolean hasRemarks;

    @SerializedName("show_other_advisors")
    private boolean showOtherAdvisors;

    @SerializedName("can_show_dob")
    private boolean canShowDob;

    @SerializedName("can_show_college_type")
    private boolean canShowCollegeType;

    @SerializedName("can_show_cp_type")
    private boolean canShowCpType;

    @SerializedName("can_show_created_by")
    private boolean canShowCreatedBy;

    @SerializedName("collegeID")
    private int collegeID;

    @SerializedName("college_short")
    private String collegeShort;

    /**
     * courseID is a String although collegeID, applied_course and applied_college are ints, so
     * comparing it with them needs a parse, and text that is not a number would fail that parse.
     */
    @SerializedName("courseID")
    private String courseID;

    /**
     * This key and subscription_plan_type, subscriptionPlanId and activeSubscriptionPlanID are all
     * Object, so each may arrive as text, a Double, a map or null and must be checked before use.
     */
    @SerializedName("subscription_plan")
    private Object subscriptionPlan;

    @SerializedName("email")
    private String email;

    @SerializedName("fee_due_date")
    private String feeDueDate;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("action_chat")
    private boolean actionChat;

    @SerializedName("channel_partner_short")
    private String channelPartnerShort;

    @SerializedName("vendor")
    private String vendor;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("status_short")
    private String statusShort;

    /**
     * Holds StatusesItem entries built by Gson; the list is null if the key is absent and empty if
     * the payload sends [], so callers must handle both.
     */
    @SerializedName("statuses")
    private List<StatusesItem> statuses;

    @SerializedName("has_advisor")
    private boolean hasAdvisor;

    @SerializedName("has_payment")
    private boolean hasPayment;

    @SerializedName("dob_format")
    private String dobFormat;

    @SerializedName("dob_format_two")
    private String dobFormatTwo;

    /**
     * Follows the same rule: null when missing, and the getter returns this same list, so adding
     * or removing entries through it changes this record.
     */
    @SerializedName("assigned_staff")
    private List<AssignedStaffItem> assignedStaff;

    @SerializedName("croID")
    private int croID;

    @SerializedName("chat_icon")
    private String chatIcon;

    @SerializedName("status")
    private String status;

    /**
     * Must be a whole number within int range; a fractional fee in the JSON makes Gson throw for
     * the whole record instead of rounding.
     */
    @SerializedName("application_fee")
    private int applicationFee;

    @SerializedName("can_submit_to_institution")
    private boolean canSubmitToInstitution;

    /**
     * Because the field name already starts with "is", its boolean getter reads isIsEven; isMobile
     * below follows the same pattern.
     */
    @SerializedName("is_even")
    private boolean isEven;

    @SerializedName("dob_icon")
    private String dobIcon;

    @SerializedName("can_show_plan")
    private boolean canShowPlan;

    @SerializedName("actual_application_fee_status")
    private boolean actualApplicationFeeStatus;

    @SerializedName("can_display_vendor")
    private boolean canDisplayVendor;

    @SerializedName("college_country")
    private String collegeCountry;

    @SerializedName("has_mobile")
    private boolean hasMobile;

    @SerializedName("has_deferament")
    private boolean hasDeferament;

    @SerializedName("has_deferament_intake")
    private boolean hasDeferamentIntake;

    @SerializedName("has_timeline")
    private boolean hasTimeline;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("app_remarks")
    private String appRemarks;

    @SerializedName("has_ratings")
    private boolean hasRatings;

    @SerializedName("has_amount")
    private boolean hasAmount;

    @SerializedName("cp_type")
    private String cpType;

    /**
     * A List<Object>, so each element is whatever JSON shape arrives (maps for objects, Doubles
     * for numbers); has_ratings is a separate flag and is not computed from the list size.
     */
    @SerializedName("ratings")
    private List<Object> ratings;

    @SerializedName("can_clone")
    private boolean canClone;

    @SerializedName("has_fee_due_date")
    private boolean hasFeeDueDate;

    /**
     * A String while unread_conversations is an int; a count sent as a JSON number still maps here
     * because Gson reads a number into a String field as its text, so 3 becomes "3".
     */
    @SerializedName("unread_count")
    private String unreadCount;

    @SerializedName("can_show_checklist")
    private boolean canShowChecklist;

    @SerializedName("unread_conversations")
    private int unreadConversations;

    @SerializedName("college_direct_indirect")
    private int collegeDirectIndirect;

    @SerializedName("has_on_hold")
    private boolean hasOnHold;

    @SerializedName("dob")
    private String dob;

    @SerializedName("created_at_format")
    private String createdAtFormat;

    /**
     * A per-record value stored as sent; nothing in this class relates it to the page offsets in
     * the metadata object.
     */
    @SerializedName("offset")
    private int offset;

    /**
     * This key and has_submitted_to_institution are ints, not booleans, so code testing them must
     * compare with a number; a JSON true or false here makes Gson throw while parsing.
     */
    @SerializedName("has_submitted_to_vendor")
    private int hasSubmittedToVendor;

    /**
     * intake_year is an int while intake is a String; the two are read independently and never
     * combined here.
     */
    @SerializedName("intake_year")
    private int intakeYear;

    @SerializedName("can_transfer")
    private boolean canTransfer;

    @SerializedName("other_study_advisor")
    private int otherStudyAdvisor;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("can_rollback")
    private boolean canRollback;

    /**
     * An int, unlike the boolean has_on_hold; the two keys are stored separately, and this class
     * does not keep them in agreement.
     */
    @SerializedName("is_hold")
    private int isHold;

    /**
     * clean_student_name, student_name, firstname and lastname are four separate strings; nothing
     * here builds one from the others, so each may be null on its own.
     */
    @SerializedName("clean_student_name")
    private String cleanStudentName;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("id")
    private int id;

    @SerializedName("is_mobile")
    private boolean isMobile;

    /**
     * An int, so a missing key and a real value of zero both read as 0.
     */
    @SerializedName("estimated_loa_days")
    private int estimatedLoaDays;

    @SerializedName("profile_picture")
    private String profilePicture;

    /**
     * statusID, status and status_short are separate keys, and no getter derives one from another,
     * so display code must read the one actually sent.
     */
    @SerializedName("statusID")
    private int statusID;

    @SerializedName("college")
    private String college;

    @SerializedName("intake")
    private String intake;

    @SerializedName("show_action_by")
    private boolean showActionBy;

    @SerializedName("study_advisor")
    private String studyAdvisor;

    @SerializedName("has_submitted_to_institution")
    private int hasSubmittedToInstitution;

    @SerializedName("has_email")
    private boolean hasEmail;

    @SerializedName("has_app_state")
    private boolean hasAppState;

    /**
     * Mapped only from the exact key "studentID"; a payload using "studentId" leaves it at 0,
     * because Gson matches keys case-sensitively.
     */
    @SerializedName("studentID")
    private int studentID;

    @SerializedName("subscription_plan_type")
    private Object subscriptionPlanType;

    @SerializedName("profile_url")
    private String profileUrl;

    @SerializedName("subscriptionPlanId")
    private Object subscriptionPlanId;

    @SerializedName("applied_course")
    private int appliedCourse;

    @SerializedName("mobile_icon")
    private String mobileIcon;

    @SerializedName("action_by")
    private String actionBy;

    @SerializedName("activeSubscriptionPlanID")
    private Object activeSubscriptionPlanID;

    @SerializedName("has_edit_url")
    private boolean hasEditUrl;

    @SerializedName("applied_college")
    private int appliedCollege;

    @SerializedName("has_contact_info")
    private boolean hasContactInfo;

    /**
     * email_icon, mobile_icon, dob_icon and chat_icon are plain strings kept as received; this
     * class neither resolves nor checks them.
     */
    @SerializedName("email_icon")
    private String emailIcon;

    public String getActionBy(){
        return actionBy;
    }

    public Object getActiveSubscriptionPlanID(){
        return activeSubscriptionPlanID;
    }

    public Object getActualApplicationFee(){
        return actualApplicationFee;
    }

    public String getAppRemarks(){
        return appRemarks;
    }

    public int getApplicationFee(){
        return applicationFee;
    }

    public int getAppliedCollege(){
        return appliedCollege;
    }

    public int getAppliedCourse(){
        return appliedCourse;
    }

    public List<AssignedStaffItem> getAssignedStaff(){
        return assignedStaff;
    }

    public String getChannelPartner(){
        return channelPartner;
    }

    public int getChannelPartnerID(){
        return channelPartnerID;
    }

    public String getChannelPartnerShort(){
        return channelPartnerShort;
    }

    public String getChatIcon(){
        return chatIcon;
    }

    public String getCleanStudentName(){
        return cleanStudentName;
    }

    public String getCollege(){
        return college;
    }

    public String getCollegeCountry(){
        return collegeCountry;
    }

    public String getCollegeCurrency(){
        return collegeCurrency;
    }

    public int getCollegeDirectIndirect(){
        return collegeDirectIndirect;
    }

    public int getCollegeID(){
        return collegeID;
    }

    public String getCollegeShort(){
        return collegeShort;
    }

    public int getCountryCode(){
        return countryCode;
    }

    public String getCourseID(){
        return courseID;
    }

    public String getCpType(){
        return cpType;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public String getCreatedAtFormat(){
        return createdAtFormat;
    }

    public String getCreatedBy(){
        return createdBy;
    }

    public int getCroID(){
        return croID;
    }

    public Object getDeferIntake(){
        return deferIntake;
    }

    public Object getDeferIntakeYear(){
        return deferIntakeYear;
    }

    public String getDob(){
        return dob;
    }

    public String getDobFormat(){
        return dobFormat;
    }

    public String getDobFormatTwo(){
        return dobFormatTwo;
    }

    public String getDobIcon(){
        return dobIcon;
    }

    public String getEmail(){
        return email;
    }

    public String getEmailIcon(){
        return emailIcon;
    }

    public int getEstimatedLoaDays(){
        return estimatedLoaDays;
    }

    public String getFeeDueDate(){
        return feeDueDate;
    }

    public String getFirstname(){
        return firstname;
    }

    public int getHasSubmittedToInstitution(){
        return hasSubmittedToInstitution;
    }

    public int getHasSubmittedToVendor(){
        return hasSubmittedToVendor;
    }

    /**
     * Returns the row's own "id" key, which is distinct from studentID, collegeID and croID; each
     * of these is 0 when absent.
     */
    public int getId(){
        return id;
    }

    public String getIntake(){
        return intake;
    }

    public int getIntakeYear(){
        return intakeYear;
    }

    public int getIsDeferament(){
        return isDeferament;
    }

    public int getIsHold(){
        return isHold;
    }

    public String getLastname(){
        return lastname;
    }

    public String getMobile(){
        return mobile;
    }

    public String getMobileIcon(){
        return mobileIcon;
    }

    public int getOffset(){
        return offset;
    }

    public int getOtherStudyAdvisor(){
        return otherStudyAdvisor;
    }

    public String getOtherStudyAdvisors(){
        return otherStudyAdvisors;
    }

    public String getProfilePicture(){
        return profilePicture;
    }

    public String getProfileUrl(){
        return profileUrl;
    }

    public List<Object> getRatings(){
        return ratings;
    }

    public String getRemarks(){
        return remarks;
    }

    public String getReward(){
        return reward;
    }

    public String getStarStatus(){
        return starStatus;
    }

    public String getStatus(){
        return status;
    }

    public int getStatusID(){
        return statusID;
    }

    public String getStatusShort(){
        return statusShort;
    }

    public List<StatusesItem> getStatuses(){
        return statuses;
    }

    public int getStudentID(){
        return studentID;
    }

    public String getStudentName(){
        return studentName;
    }

    public String getStudyAdvisor(){
        return studyAdvisor;
    }

    public Object getSubscriptionPlan(){
        return subscriptionPlan;
    }

    public Object getSubscriptionPlanId(){
        return subscriptionPlanId;
    }

    public Object getSubscriptionPlanType(){
        return subscriptionPlanType;
    }

    public int getUnreadConversations(){
        return unreadConversations;
    }

    public String getUnreadCount(){
        return unreadCount;
    }

    public String getVendor(){
        return vendor;
    }

    public boolean isActionButtons(){
        return actionButtons;
    }

    public boolean isActionChat(){
        return actionChat;
    }

    public boolean isActualApplicationFeeStatus(){
        return actualApplicationFeeStatus;
    }

    public boolean isCanClone(){
        return canClone;
    }

    public boolean isCanDisplayVendor(){
        return canDisplayVendor;
    }

    public boolean isCanEdit(){
        return canEdit;
    }

    public boolean isCanRollback(){
        return canRollback;
    }

    public boolean isCanShowChecklist(){
        return canShowChecklist;
    }

    public boolean isCanShowCollegeType(){
        return canShowCollegeType;
    }

    public boolean isCanShowCpType(){
        return canShowCpType;
    }

    public boolean isCanShowCreatedBy(){
        return canShowCreatedBy;
    }

    public boolean isCanShowDob(){
        return canShowDob;
    }

    public boolean isCanShowPlan(){
        return canShowPlan;
    }

    public boolean isCanShowPlanCp(){
        return canShowPlanCp;
    }

    public boolean isCanSubmitToInstitution(){
        return canSubmitToInstitution;
    }

    public boolean isCanTransfer(){
        return canTransfer;
    }

    public boolean isHasAdvisor(){
        return hasAdvisor;
    }

    public boolean isHasAmount(){
        return hasAmount;
    }

    public boolean isHasAppState(){
        return hasAppState;
    }

    public boolean isHasContactInfo(){
        return hasContactInfo;
    }

    public boolean isHasDeferament(){
        return hasDeferament;
    }

    public boolean isHasDeferamentIntake(){
        return hasDeferamentIntake;
    }

    public boolean isHasEditUrl(){
        return hasEditUrl;
    }

    public boolean isHasEmail(){
        return hasEmail;
    }

    public boolean isHasFeeDueDate(){
        return hasFeeDueDate;
    }

    public boolean isHasMobile(){
        return hasMobile;
    }

    public boolean isHasOnHold(){
        return hasOnHold;
    }

    public boolean isHasPayment(){
        return hasPayment;
    }

    public boolean isHasRatings(){
        return hasRatings;
    }

    public boolean isHasRemarks(){
        return hasRemarks;
    }

    public boolean isHasTimeline(){
        return hasTimeline;
    }

    public boolean isIsEven(){
        return isEven;
    }

    public boolean isIsMobile(){
        return isMobile;
    }

    public boolean isShowActionBy(){
        return showActionBy;
    }

    public boolean isShowOtherAdvisors(){
        return showOtherAdvisors;
    }
}
