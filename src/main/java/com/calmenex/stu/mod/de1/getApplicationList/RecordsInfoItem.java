package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * One application row. Its boolean fields default to false and its int fields to 0, so an absent
 * flag reads as "no".
 */
public class RecordsInfoItem{

	@b_2("action_buttons")
	private boolean actionButtons;

	@b_2("action_by")
	private String actionBy;

	@b_2("action_chat")
	private boolean actionChat;

	/**
	 * Every Object-typed field in this class has no fixed type. Callers must test what it holds
	 * before casting, and it may be null.
	 */
	@b_2("activeSubscriptionPlanID")
	private Object activeSubscriptionPlanID;

	@b_2("actual_application_fee")
	private Object actualApplicationFee;

	@b_2("actual_application_fee_status")
	private boolean actualApplicationFeeStatus;

	@b_2("app_remarks")
	private String appRemarks;

	@b_2("application_fee")
	private Object applicationFee;

	@b_2("applied_college")
	private Object appliedCollege;

	@b_2("applied_course")
	private Object appliedCourse;

	@b_2("assigned_staff")
	private List<AssignedStaffItem> assignedStaff;

	@b_2("can_clone")
	private boolean canClone;

	@b_2("can_display_vendor")
	private boolean canDisplayVendor;

	@b_2("can_edit")
	private boolean canEdit;

	@b_2("can_rollback")
	private boolean canRollback;

	@b_2("can_show_checklist")
	private boolean canShowChecklist;

	@b_2("can_show_college_type")
	private boolean canShowCollegeType;

	@b_2("can_show_cp_type")
	private boolean canShowCpType;

	@b_2("can_show_created_by")
	private boolean canShowCreatedBy;

	@b_2("can_show_dob")
	private boolean canShowDob;

	@b_2("can_show_plan")
	private boolean canShowPlan;

	@b_2("can_show_plan_cp")
	private boolean canShowPlanCp;

	@b_2("can_submit_to_institution")
	private boolean canSubmitToInstitution;

	@b_2("can_transfer")
	private boolean canTransfer;

	@b_2("channel_partner")
	private String channelPartner;

	@b_2("channel_partnerID")
	private int channelPartnerID;

	@b_2("channel_partner_short")
	private String channelPartnerShort;

	@b_2("chat_icon")
	private String chatIcon;

	@b_2("clean_student_name")
	private String cleanStudentName;

	@b_2("college")
	private String college;

	@b_2("college_country")
	private String collegeCountry;

	@b_2("college_currency")
	private String collegeCurrency;

	/**
	 * Kept as an int code rather than a boolean. Any value other than 0 or 1 passes through
	 * unchecked.
	 */
	@b_2("college_direct_indirect")
	private int collegeDirectIndirect;

	@b_2("collegeID")
	private int collegeID;

	@b_2("college_short")
	private String collegeShort;

	/**
	 * As an int this holds no leading zeros or plus sign. For example, a value "091" would be held
	 * as 91.
	 */
	@b_2("country_code")
	private int countryCode;

	/**
	 * A String, unlike collegeID and studentID, which are ints. Comparing or joining them needs a
	 * conversion.
	 */
	@b_2("courseID")
	private String courseID;

	@b_2("cp_type")
	private String cpType;

	/**
	 * The raw and formatted timestamps are separate strings. Neither is parsed or derived from the
	 * other here.
	 */
	@b_2("created_at")
	private String createdAt;

	@b_2("created_at_format")
	private String createdAtFormat;

	@b_2("created_by")
	private String createdBy;

	@b_2("croID")
	private int croID;

	@b_2("defer_intake")
	private Object deferIntake;

	@b_2("defer_intake_year")
	private Object deferIntakeYear;

	/**
	 * Three date-of-birth strings are kept side by side. Nothing here keeps them consistent with
	 * each other.
	 */
	@b_2("dob")
	private String dob;

	@b_2("dob_format")
	private String dobFormat;

	@b_2("dob_format_two")
	private String dobFormatTwo;

	@b_2("dob_icon")
	private String dobIcon;

	@b_2("edit_url")
	private String editUrl;

	@b_2("email")
	private String email;

	@b_2("email_icon")
	private String emailIcon;

	@b_2("estimated_loa_days")
	private int estimatedLoaDays;

	@b_2("fee_due_date")
	private Object feeDueDate;

	@b_2("firstname")
	private String firstname;

	@b_2("has_advisor")
	private boolean hasAdvisor;

	@b_2("has_amount")
	private boolean hasAmount;

	@b_2("has_app_state")
	private boolean hasAppState;

	@b_2("has_contact_info")
	private boolean hasContactInfo;

	@b_2("has_deferament")
	private boolean hasDeferament;

	@b_2("has_deferament_intake")
	private boolean hasDeferamentIntake;

	@b_2("has_edit_url")
	private boolean hasEditUrl;

	@b_2("has_email")
	private boolean hasEmail;

	@b_2("has_fee_due_date")
	private boolean hasFeeDueDate;

	@b_2("has_mobile")
	private boolean hasMobile;

	@b_2("has_on_hold")
	private boolean hasOnHold;

	@b_2("has_payment")
	private boolean hasPayment;

	@b_2("has_ratings")
	private boolean hasRatings;

	@b_2("has_remarks")
	private boolean hasRemarks;

	/**
	 * Both submitted markers are ints, while canSubmitToInstitution is a boolean. Treat them as
	 * counts or codes, not as flags.
	 */
	@b_2("has_submitted_to_institution")
	private int hasSubmittedToInstitution;

	@b_2("has_submitted_to_vendor")
	private int hasSubmittedToVendor;

	@b_2("has_timeline")
	private boolean hasTimeline;

	@b_2("id")
	private int id;

	@b_2("intake")
	private String intake;

	@b_2("intake_year")
	private int intakeYear;

	/**
	 * An int, while hasDeferament and hasDeferamentIntake are booleans. The three are stored
	 * independently of each other.
	 */
	@b_2("is_deferament")
	private int isDeferament;

	@b_2("is_even")
	private boolean isEven;

	/**
	 * An int here, but StatusesItem holds is_hold as a boolean. The two cannot be swapped without
	 * a conversion.
	 */
	@b_2("is_hold")
	private int isHold;

	@b_2("is_mobile")
	private boolean isMobile;

	@b_2("lastname")
	private String lastname;

	/**
	 * Kept as a String, so separators and leading zeros survive. Not to be confused with the
	 * isMobile flag.
	 */
	@b_2("mobile")
	private String mobile;

	@b_2("mobile_icon")
	private String mobileIcon;

	@b_2("offset")
	private int offset;

	@b_2("other_study_advisor")
	private int otherStudyAdvisor;

	/**
	 * The singular key is an int and the plural one a String. They are separate fields with the
	 * same stem.
	 */
	@b_2("other_study_advisors")
	private String otherStudyAdvisors;

	@b_2("profile_picture")
	private String profilePicture;

	@b_2("profile_url")
	private String profileUrl;

	/**
	 * May be null or empty regardless of the value of hasRatings. That flag is not derived from
	 * this list.
	 */
	@b_2("ratings")
	private List<Object> ratings;

	@b_2("remarks")
	private Object remarks;

	@b_2("reward")
	private String reward;

	@b_2("show_action_by")
	private boolean showActionBy;

	@b_2("show_other_advisors")
	private boolean showOtherAdvisors;

	@b_2("star_status")
	private String starStatus;

	@b_2("status")
	private String status;

	@b_2("statusID")
	private int statusID;

	@b_2("status_short")
	private String statusShort;

	/**
	 * Per-step status entries. The list is returned as stored, so callers share it.
	 */
	@b_2("statuses")
	private List<StatusesItem> statuses;

	@b_2("studentID")
	private int studentID;

	@b_2("student_name")
	private String studentName;

	@b_2("study_advisor")
	private String studyAdvisor;

	@b_2("subscription_plan")
	private Object subscriptionPlan;

	@b_2("subscriptionPlanId")
	private Object subscriptionPlanId;

	@b_2("subscription_plan_type")
	private Object subscriptionPlanType;

	@b_2("unread_conversations")
	private int unreadConversations;

	@b_2("unread_count")
	private int unreadCount;

	@b_2("vendor")
	private Object vendor;

	public boolean isActionButtons(){
		return actionButtons;
	}

	public String getActionBy(){
		return actionBy;
	}

	public boolean isActionChat(){
		return actionChat;
	}

	public Object getActiveSubscriptionPlanID(){
		return activeSubscriptionPlanID;
	}

	public Object getActualApplicationFee(){
		return actualApplicationFee;
	}

	public boolean isActualApplicationFeeStatus(){
		return actualApplicationFeeStatus;
	}

	public String getAppRemarks(){
		return appRemarks;
	}

	public Object getApplicationFee(){
		return applicationFee;
	}

	public Object getAppliedCollege(){
		return appliedCollege;
	}

	public Object getAppliedCourse(){
		return appliedCourse;
	}

	public List<AssignedStaffItem> getAssignedStaff(){
		return assignedStaff;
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

	public String getEditUrl(){
		return editUrl;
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

	public Object getFeeDueDate(){
		return feeDueDate;
	}

	public String getFirstname(){
		return firstname;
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

	public int getHasSubmittedToInstitution(){
		return hasSubmittedToInstitution;
	}

	public int getHasSubmittedToVendor(){
		return hasSubmittedToVendor;
	}

	public boolean isHasTimeline(){
		return hasTimeline;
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

	/**
	 * The doubled "is" prefix comes from the field being named isEven.
	 */
	public boolean isIsEven(){
		return isEven;
	}

	public int getIsHold(){
		return isHold;
	}

	public boolean isIsMobile(){
		return isMobile;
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

	public Object getRemarks(){
		return remarks;
	}

	public String getReward(){
		return reward;
	}

	public boolean isShowActionBy(){
		return showActionBy;
	}

	public boolean isShowOtherAdvisors(){
		return showOtherAdvisors;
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

	public int getUnreadCount(){
		return unreadCount;
	}

	public Object getVendor(){
		return vendor;
	}
}
