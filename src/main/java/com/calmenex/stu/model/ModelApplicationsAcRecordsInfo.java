package com.calmenex.stu.model;

import com.calmenex.stu.mod.applications.AssignedStaffItem;
import com.calmenex.stu.mod.applications.StatusesItem;

import java.util.List;

import ld.b_2;

/**
 * One application row, holding data only, with no constructor, setters or logic. Each field keeps
 * its Java default (0, false or null) until set from outside. Every getter returns the field as
 * held, so list results are the stored lists, and changes made through them change this object.
 */
public class ModelApplicationsAcRecordsInfo {
    @b_2("country_code")
    private int countryCode;

    @b_2("star_status")
    private String starStatus;

    @b_2("reward")
    private String reward;

    @b_2("channel_partner")
    private String channelPartner;

    @b_2("channel_partnerID")
    private int channelPartnerID;

    /**
     * Declared Object, as are defer_intake_year, actual_application_fee, subscription_plan,
     * subscription_plan_type, subscriptionPlanId and activeSubscriptionPlanID. The declared type
     * promises nothing, so check the runtime type before casting any of them.
     */
    @b_2("defer_intake")
    private Object deferIntake;

    @b_2("can_edit")
    private boolean canEdit;

    @b_2("student_name")
    private String studentName;

    /**
     * created_by is a String. Whether it is shown is held separately in can_show_created_by;
     * nothing here makes the string empty when that flag is false.
     */
    @b_2("created_by")
    private String createdBy;

    /**
     * Differs from other_study_advisor further down only by the trailing s. That one is an int,
     * this one is a String, and nothing here derives either from the other.
     */
    @b_2("other_study_advisors")
    private String otherStudyAdvisors;

    @b_2("college_currency")
    private String collegeCurrency;

    @b_2("defer_intake_year")
    private Object deferIntakeYear;

    /**
     * This is an int, while has_deferament and has_deferament_intake are booleans. They are
     * independent fields and nothing here keeps them in agreement.
     */
    @b_2("is_deferament")
    private int isDeferament;

    @b_2("action_buttons")
    private boolean actionButtons;

    @b_2("actual_application_fee")
    private Object actualApplicationFee;

    @b_2("can_show_plan_cp")
    private boolean canShowPlanCp;

    @b_2("has_remarks")
    private boolean hasRemarks;

    @b_2("show_other_advisors")
    private boolean showOtherAdvisors;

    @b_2("can_show_dob")
    private boolean canShowDob;

    @b_2("can_show_college_type")
    private boolean canShowCollegeType;

    @b_2("can_show_cp_type")
    private boolean canShowCpType;

    @b_2("can_show_created_by")
    private boolean canShowCreatedBy;

    @b_2("collegeID")
    private int collegeID;

    @b_2("college_short")
    private String collegeShort;

    /**
     * courseID is a String, while collegeID, appliedCourse and appliedCollege are ints. Convert to
     * one type before comparing a course id with anything numeric.
     */
    @b_2("courseID")
    private String courseID;

    @b_2("subscription_plan")
    private Object subscriptionPlan;

    @b_2("email")
    private String email;

    @b_2("fee_due_date")
    private String feeDueDate;

    @b_2("lastname")
    private String lastname;

    @b_2("action_chat")
    private boolean actionChat;

    @b_2("channel_partner_short")
    private String channelPartnerShort;

    @b_2("vendor")
    private String vendor;

    @b_2("firstname")
    private String firstname;

    @b_2("status_short")
    private String statusShort;

    /**
     * statuses and assigned_staff are typed lists returned uncopied. Either may be null if never
     * set, so check for that before iterating.
     */
    @b_2("statuses")
    private List<StatusesItem> statuses;

    @b_2("has_advisor")
    private boolean hasAdvisor;

    @b_2("has_payment")
    private boolean hasPayment;

    @b_2("dob_format")
    private String dobFormat;

    @b_2("dob_format_two")
    private String dobFormatTwo;

    @b_2("assigned_staff")
    private List<AssignedStaffItem> assignedStaff;

    @b_2("croID")
    private int croID;

    @b_2("chat_icon")
    private String chatIcon;

    @b_2("status")
    private String status;

    /**
     * applicationFee is an int, actualApplicationFee is an Object and actualApplicationFeeStatus
     * is a boolean. They are three separate fields, and none is computed from another here.
     */
    @b_2("application_fee")
    private int applicationFee;

    @b_2("can_submit_to_institution")
    private boolean canSubmitToInstitution;

    @b_2("is_even")
    private boolean isEven;

    @b_2("dob_icon")
    private String dobIcon;

    @b_2("can_show_plan")
    private boolean canShowPlan;

    @b_2("actual_application_fee_status")
    private boolean actualApplicationFeeStatus;

    @b_2("can_display_vendor")
    private boolean canDisplayVendor;

    @b_2("college_country")
    private String collegeCountry;

    @b_2("has_mobile")
    private boolean hasMobile;

    @b_2("has_deferament")
    private boolean hasDeferament;

    @b_2("has_deferament_intake")
    private boolean hasDeferamentIntake;

    @b_2("has_timeline")
    private boolean hasTimeline;

    @b_2("mobile")
    private String mobile;

    @b_2("app_remarks")
    private String appRemarks;

    @b_2("has_ratings")
    private boolean hasRatings;

    @b_2("has_amount")
    private boolean hasAmount;

    @b_2("cp_type")
    private String cpType;

    /**
     * Elements are plain Object, so each rating needs a type check before use. has_ratings is a
     * separate flag and is not derived from this list.
     */
    @b_2("ratings")
    private List<Object> ratings;

    @b_2("can_clone")
    private boolean canClone;

    @b_2("has_fee_due_date")
    private boolean hasFeeDueDate;

    /**
     * unread_count is a String, while unread_conversations is an int. Neither is converted into
     * the other here, so they can disagree.
     */
    @b_2("unread_count")
    private String unreadCount;

    @b_2("can_show_checklist")
    private boolean canShowChecklist;

    @b_2("unread_conversations")
    private int unreadConversations;

    @b_2("college_direct_indirect")
    private int collegeDirectIndirect;

    @b_2("has_on_hold")
    private boolean hasOnHold;

    /**
     * dob, dob_format and dob_format_two are separate strings. Nothing here derives one from
     * another, and the same holds for created_at and created_at_format.
     */
    @b_2("dob")
    private String dob;

    @b_2("created_at_format")
    private String createdAtFormat;

    @b_2("offset")
    private int offset;

    /**
     * has_submitted_to_vendor, has_submitted_to_institution, is_hold and is_deferament are ints,
     * unlike the boolean has_/is_ flags. Java will not accept them as conditions, so compare them
     * to an explicit value.
     */
    @b_2("has_submitted_to_vendor")
    private int hasSubmittedToVendor;

    @b_2("intake_year")
    private int intakeYear;

    @b_2("can_transfer")
    private boolean canTransfer;

    @b_2("other_study_advisor")
    private int otherStudyAdvisor;

    @b_2("created_at")
    private String createdAt;

    @b_2("can_rollback")
    private boolean canRollback;

    @b_2("is_hold")
    private int isHold;

    /**
     * Kept apart from student_name, firstname and lastname. Nothing here builds one name from the
     * others.
     */
    @b_2("clean_student_name")
    private String cleanStudentName;

    @b_2("remarks")
    private String remarks;

    @b_2("id")
    private int id;

    @b_2("is_mobile")
    private boolean isMobile;

    @b_2("estimated_loa_days")
    private int estimatedLoaDays;

    @b_2("profile_picture")
    private String profilePicture;

    @b_2("statusID")
    private int statusID;

    @b_2("college")
    private String college;

    @b_2("intake")
    private String intake;

    @b_2("show_action_by")
    private boolean showActionBy;

    @b_2("study_advisor")
    private String studyAdvisor;

    @b_2("has_submitted_to_institution")
    private int hasSubmittedToInstitution;

    @b_2("has_email")
    private boolean hasEmail;

    @b_2("has_app_state")
    private boolean hasAppState;

    @b_2("studentID")
    private int studentID;

    @b_2("subscription_plan_type")
    private Object subscriptionPlanType;

    @b_2("profile_url")
    private String profileUrl;

    @b_2("subscriptionPlanId")
    private Object subscriptionPlanId;

    @b_2("applied_course")
    private int appliedCourse;

    @b_2("mobile_icon")
    private String mobileIcon;

    @b_2("action_by")
    private String actionBy;

    @b_2("activeSubscriptionPlanID")
    private Object activeSubscriptionPlanID;

    @b_2("has_edit_url")
    private boolean hasEditUrl;

    @b_2("applied_college")
    private int appliedCollege;

    @b_2("has_contact_info")
    private boolean hasContactInfo;

    @b_2("email_icon")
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

    /**
     * Int-valued flags use a get prefix. Only boolean fields get an is prefix.
     */
    public int getHasSubmittedToInstitution(){
        return hasSubmittedToInstitution;
    }

    public int getHasSubmittedToVendor(){
        return hasSubmittedToVendor;
    }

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

    /**
     * The boolean prefix is added even when the field already starts with is, giving isIsEven and
     * isIsMobile. Renaming either changes the public method name.
     */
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
