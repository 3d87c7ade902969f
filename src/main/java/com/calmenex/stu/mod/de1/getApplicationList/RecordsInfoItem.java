/*
 * Describes one application row from the list reply: the student, college and course, channel
 * partner, intake, contact details, status trail, assigned staff and a set of display and
 * permission flags. Gson fills every field from its snake_case or camel-case key, and the class
 * exposes only getters, so a record does not change after parsing. Keys absent from the JSON leave
 * booleans false, ints 0 and references null. Values the server may leave empty are typed Object,
 * so their runtime class depends on the JSON that was sent.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecordsInfoItem{

	/**
	 * The boolean fields here need JSON true or false; Gson also accepts the strings "true" and
	 * "false", but a number such as 0 or 1 makes parsing fail.
	 */
	@SerializedName("action_buttons")
	private boolean actionButtons;

	@SerializedName("action_by")
	private String actionBy;

	@SerializedName("action_chat")
	private boolean actionChat;

	/**
	 * Typed Object: a JSON null stays null, text becomes a String, a number becomes a Double under
	 * Gson's default settings and an object becomes a map, so callers must check the runtime type
	 * before use.
	 */
	@SerializedName("activeSubscriptionPlanID")
	private Object activeSubscriptionPlanID;

	/**
	 * Read the same way as activeSubscriptionPlanID, so a fee sent as 120 comes back as the Double
	 * 120.0 and a fee sent as "120" as a String.
	 */
	@SerializedName("actual_application_fee")
	private Object actualApplicationFee;

	/**
	 * Stored separately from actual_application_fee; nothing here ties this flag to whether that
	 * fee is null.
	 */
	@SerializedName("actual_application_fee_status")
	private boolean actualApplicationFeeStatus;

	@SerializedName("app_remarks")
	private String appRemarks;

	@SerializedName("application_fee")
	private Object applicationFee;

	@SerializedName("applied_college")
	private Object appliedCollege;

	@SerializedName("applied_course")
	private Object appliedCourse;

	/**
	 * Null when the key is absent; the getter hands back this same list, so changes made through
	 * it alter this record.
	 */
	@SerializedName("assigned_staff")
	private List<AssignedStaffItem> assignedStaff;

	@SerializedName("can_clone")
	private boolean canClone;

	@SerializedName("can_display_vendor")
	private boolean canDisplayVendor;

	@SerializedName("can_edit")
	private boolean canEdit;

	@SerializedName("can_rollback")
	private boolean canRollback;

	@SerializedName("can_show_checklist")
	private boolean canShowChecklist;

	@SerializedName("can_show_college_type")
	private boolean canShowCollegeType;

	@SerializedName("can_show_cp_type")
	private boolean canShowCpType;

	@SerializedName("can_show_created_by")
	private boolean canShowCreatedBy;

	@SerializedName("can_show_dob")
	private boolean canShowDob;

	@SerializedName("can_show_plan")
	private boolean canShowPlan;

	@SerializedName("can_show_plan_cp")
	private boolean canShowPlanCp;

	@SerializedName("can_submit_to_institution")
	private boolean canSubmitToInstitution;

	@SerializedName("can_transfer")
	private boolean canTransfer;

	@SerializedName("channel_partner")
	private String channelPartner;

	/**
	 * channel_partnerID is an int, while courseID below is a String, so a course id sent as the
	 * number 7 is read as the text "7".
	 */
	@SerializedName("channel_partnerID")
	private int channelPartnerID;

	@SerializedName("channel_partner_short")
	private String channelPartnerShort;

	@SerializedName("chat_icon")
	private String chatIcon;

	@SerializedName("clean_student_name")
	private String cleanStudentName;

	@SerializedName("college")
	private String college;

	@SerializedName("college_country")
	private String collegeCountry;

	@SerializedName("college_currency")
	private String collegeCurrency;

	/**
	 * college_direct_indirect is a plain int code, and this class gives no names to its values.
	 */
	@SerializedName("college_direct_indirect")
	private int collegeDirectIndirect;

	@SerializedName("collegeID")
	private int collegeID;

	@SerializedName("college_short")
	private String collegeShort;

	/**
	 * country_code is an int, so a code sent as the text "044" is parsed to 44 and its leading
	 * zero is lost.
	 */
	@SerializedName("country_code")
	private int countryCode;

	@SerializedName("courseID")
	private String courseID;

	@SerializedName("cp_type")
	private String cpType;

	/**
	 * created_at and created_at_format arrive as two independent strings; nothing here parses or
	 * reformats a date.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("created_at_format")
	private String createdAtFormat;

	@SerializedName("created_by")
	private String createdBy;

	@SerializedName("croID")
	private int croID;

	@SerializedName("defer_intake")
	private Object deferIntake;

	@SerializedName("defer_intake_year")
	private Object deferIntakeYear;

	/**
	 * The three dob strings and dob_icon are kept as sent, with no check that the strings describe
	 * the same date.
	 */
	@SerializedName("dob")
	private String dob;

	@SerializedName("dob_format")
	private String dobFormat;

	@SerializedName("dob_format_two")
	private String dobFormatTwo;

	@SerializedName("dob_icon")
	private String dobIcon;

	@SerializedName("edit_url")
	private String editUrl;

	@SerializedName("email")
	private String email;

	@SerializedName("email_icon")
	private String emailIcon;

	/**
	 * estimated_loa_days stays 0 when the key is absent or null, which cannot be told apart from a
	 * real zero.
	 */
	@SerializedName("estimated_loa_days")
	private int estimatedLoaDays;

	@SerializedName("fee_due_date")
	private Object feeDueDate;

	@SerializedName("firstname")
	private String firstname;

	@SerializedName("has_advisor")
	private boolean hasAdvisor;

	@SerializedName("has_amount")
	private boolean hasAmount;

	@SerializedName("has_app_state")
	private boolean hasAppState;

	@SerializedName("has_contact_info")
	private boolean hasContactInfo;

	@SerializedName("has_deferament")
	private boolean hasDeferament;

	@SerializedName("has_deferament_intake")
	private boolean hasDeferamentIntake;

	@SerializedName("has_edit_url")
	private boolean hasEditUrl;

	@SerializedName("has_email")
	private boolean hasEmail;

	@SerializedName("has_fee_due_date")
	private boolean hasFeeDueDate;

	@SerializedName("has_mobile")
	private boolean hasMobile;

	@SerializedName("has_on_hold")
	private boolean hasOnHold;

	@SerializedName("has_payment")
	private boolean hasPayment;

	@SerializedName("has_ratings")
	private boolean hasRatings;

	@SerializedName("has_remarks")
	private boolean hasRemarks;

	/**
	 * These two submission markers are ints rather than booleans, unlike the has_ flags around
	 * them, so a JSON true here makes parsing fail and callers must compare numbers.
	 */
	@SerializedName("has_submitted_to_institution")
	private int hasSubmittedToInstitution;

	@SerializedName("has_submitted_to_vendor")
	private int hasSubmittedToVendor;

	@SerializedName("has_timeline")
	private boolean hasTimeline;

	@SerializedName("id")
	private int id;

	@SerializedName("intake")
	private String intake;

	@SerializedName("intake_year")
	private int intakeYear;

	/**
	 * is_deferament and is_hold are int markers, while has_deferament and has_on_hold above are
	 * booleans; each pair is stored independently and never reconciled here.
	 */
	@SerializedName("is_deferament")
	private int isDeferament;

	@SerializedName("is_even")
	private boolean isEven;

	@SerializedName("is_hold")
	private int isHold;

	@SerializedName("is_mobile")
	private boolean isMobile;

	@SerializedName("lastname")
	private String lastname;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("mobile_icon")
	private String mobileIcon;

	/**
	 * This is the row's own offset, read separately from the paging offsets in MetaInfo.
	 */
	@SerializedName("offset")
	private int offset;

	/**
	 * other_study_advisor is an int while other_study_advisors is a String; the keys differ only
	 * by a trailing s, so mixing them up changes the type you get back.
	 */
	@SerializedName("other_study_advisor")
	private int otherStudyAdvisor;

	@SerializedName("other_study_advisors")
	private String otherStudyAdvisors;

	@SerializedName("profile_picture")
	private String profilePicture;

	@SerializedName("profile_url")
	private String profileUrl;

	/**
	 * Each rating is untyped and deserialized by Gson to a map, list, String, Double or Boolean,
	 * depending on the JSON.
	 */
	@SerializedName("ratings")
	private List<Object> ratings;

	@SerializedName("remarks")
	private Object remarks;

	@SerializedName("reward")
	private String reward;

	@SerializedName("show_action_by")
	private boolean showActionBy;

	@SerializedName("show_other_advisors")
	private boolean showOtherAdvisors;

	@SerializedName("star_status")
	private String starStatus;

	@SerializedName("status")
	private String status;

	@SerializedName("statusID")
	private int statusID;

	@SerializedName("status_short")
	private String statusShort;

	/**
	 * Gson fills the list in the order of the JSON array, so the status trail keeps the order the
	 * server sent.
	 */
	@SerializedName("statuses")
	private List<StatusesItem> statuses;

	@SerializedName("studentID")
	private int studentID;

	@SerializedName("student_name")
	private String studentName;

	@SerializedName("study_advisor")
	private String studyAdvisor;

	@SerializedName("subscription_plan")
	private Object subscriptionPlan;

	@SerializedName("subscriptionPlanId")
	private Object subscriptionPlanId;

	@SerializedName("subscription_plan_type")
	private Object subscriptionPlanType;

	/**
	 * unread_conversations and unread_count are separate counters, and neither is derived from the
	 * other.
	 */
	@SerializedName("unread_conversations")
	private int unreadConversations;

	@SerializedName("unread_count")
	private int unreadCount;

	@SerializedName("vendor")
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
	 * The doubled prefix in isIsEven and isIsMobile follows the field names, while is_hold is an
	 * int, so its getter below uses get rather than is.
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

	/**
	 * getStatus returns the status text; getStatusID gives the separate int id and getStatusShort
	 * the status_short text, each taken straight from its own key.
	 */
	public String getStatus(){
		return status;
	}

	public int getStatusID(){
		return statusID;
	}

	public String getStatusShort(){
		return statusShort;
	}

	/**
	 * Returns the live list, or null when statuses was absent from the row.
	 */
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
