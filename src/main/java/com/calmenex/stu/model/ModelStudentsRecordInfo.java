package com.calmenex.stu.model;

import com.calmenex.stu.mod.students.StatusWiseAppsItem;

import java.util.List;

import ld.b_2;

/**
 * Every int reads 0 and every boolean false when unset, so a 0 id or a false flag does not prove
 * the value was supplied.
 */
public class ModelStudentsRecordInfo {

    @b_2("state")
    private String state;

    @b_2("apps_0")
    private int apps0;

    @b_2("can_edit")
    private boolean canEdit;

    @b_2("created_at_format")
    private String createdAtFormat;

    @b_2("created_by")
    private String createdBy;

    /**
     * Declared as Object, so the runtime type is not fixed here; test it with instanceof before
     * casting. The same holds for ref, referralGroup, grantedAt, referralID, referralMobilenumber,
     * referralUsername, studentLead and leadId.
     */
    @b_2("application_process_at")
    private Object applicationProcessAt;

    @b_2("country")
    private String country;

    @b_2("city")
    private String city;

    @b_2("ref")
    private Object ref;

    @b_2("is_scout")
    private boolean isScout;

    @b_2("initial_called_at")
    private String initialCalledAt;

    /**
     * studentCurrentStatusID and studentCurrentStatus are separate; nothing here derives the text
     * from the ID.
     */
    @b_2("student_current_statusID")
    private int studentCurrentStatusID;

    @b_2("potential_scout_assigned_sub")
    private int potentialScoutAssignedSub;

    @b_2("can_delete")
    private boolean canDelete;

    /**
     * hasMobile, hasEmail and hasContactInfo are stored apart from mobile and email. Nothing here
     * keeps them consistent, so check the strings for null too.
     */
    @b_2("has_mobile")
    private boolean hasMobile;

    @b_2("has_cp_info")
    private boolean hasCpInfo;

    @b_2("remarks")
    private String remarks;

    @b_2("can_st_actions")
    private boolean canStActions;

    @b_2("offset")
    private int offset;

    @b_2("student_current_status")
    private String studentCurrentStatus;

    @b_2("has_applications")
    private boolean hasApplications;

    @b_2("referral_group")
    private Object referralGroup;

    /**
     * id and studentID are two separate fields. This class does not make them equal, so do not
     * swap one for the other.
     */
    @b_2("id")
    private int id;

    @b_2("profile_picture")
    private String profilePicture;

    @b_2("cpCity")
    private String cpCity;

    /**
     * canShowProfileUrl and canShowCp are only stored; getProfileUrl and the channel-partner
     * getters return their values regardless of these flags.
     */
    @b_2("can_show_profile_url")
    private boolean canShowProfileUrl;

    @b_2("has_login")
    private boolean hasLogin;

    @b_2("mobile")
    private String mobile;

    @b_2("can_show_cp")
    private boolean canShowCp;

    @b_2("has_email")
    private boolean hasEmail;

    @b_2("course_finalization_at")
    private String courseFinalizationAt;

    @b_2("cp_type")
    private String cpType;

    @b_2("referral_mobilenumber")
    private Object referralMobilenumber;

    @b_2("channel_partnerID")
    private int channelPartnerID;

    @b_2("channel_partner_city")
    private String channelPartnerCity;

    @b_2("potential_scout_sub")
    private int potentialScoutSub;

    @b_2("granted_at")
    private Object grantedAt;

    @b_2("referralID")
    private Object referralID;

    /**
     * An int, so any leading zero is lost and an unset code reads as 0.
     */
    @b_2("country_code")
    private int countryCode;

    @b_2("email")
    private String email;

    @b_2("lastname")
    private String lastname;

    @b_2("referral_username")
    private Object referralUsername;

    /**
     * getStatusWiseApps returns this list itself, so changes made through it affect this record.
     */
    @b_2("statusWiseApps")
    private java.util.List<StatusWiseAppsItem> statusWiseApps;

    @b_2("croID")
    private int croID;

    @b_2("has_leads")
    private boolean hasLeads;

    @b_2("has_contact_info")
    private boolean hasContactInfo;

    @b_2("cp_country")
    private String cpCountry;

    @b_2("channel_partner_short")
    private String channelPartnerShort;

    @b_2("studentID")
    private int studentID;

    /**
     * dob and dobFormat are separate raw strings; nothing here parses one or derives it from the
     * other. createdAt and createdAtFormat work the same way.
     */
    @b_2("dob")
    private String dob;

    @b_2("has_referral_user")
    private boolean hasReferralUser;

    @b_2("has_remarks")
    private boolean hasRemarks;

    /**
     * Kept apart from dob; getDob returns dob whatever this flag holds.
     */
    @b_2("can_show_dob")
    private boolean canShowDob;

    @b_2("student_name")
    private String studentName;

    @b_2("cityID")
    private int cityID;

    @b_2("profile_url")
    private String profileUrl;

    @b_2("has_track_status")
    private boolean hasTrackStatus;

    @b_2("firstname")
    private String firstname;

    @b_2("created_at")
    private String createdAt;

    @b_2("dob_format")
    private String dobFormat;

    @b_2("student_lead")
    private Object studentLead;

    @b_2("lead_id")
    private Object leadId;

    public String getState() {
        return state;
    }

    public Object getApplicationProcessAt() {
        return applicationProcessAt;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Object getGrantedAt() {
        return grantedAt;
    }

    public int getApps0() {
        return apps0;
    }

    public String getCreatedAtFormat() {
        return createdAtFormat;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Object getRef() {
        return ref;
    }

    public String getInitialCalledAt() {
        return initialCalledAt;
    }

    public int getPotentialScoutAssignedSub() {
        return potentialScoutAssignedSub;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getOffset() {
        return offset;
    }

    public String getStudentCurrentStatus() {
        return studentCurrentStatus;
    }

    public int getStudentCurrentStatusID() {
        return studentCurrentStatusID;
    }

    public Object getReferralGroup() {
        return referralGroup;
    }

    public int getId() {
        return id;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getCpCity() {
        return cpCity;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanStActions() {
        return canStActions;
    }

    public boolean isHasRemarks() {
        return hasRemarks;
    }

    public boolean isCanShowDob() {
        return canShowDob;
    }

    public boolean isCanShowProfileUrl() {
        return canShowProfileUrl;
    }

    public boolean isHasReferralUser() {
        return hasReferralUser;
    }

    public boolean isHasTrackStatus() {
        return hasTrackStatus;
    }

    public boolean isHasApplications() {
        return hasApplications;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isHasLeads() {
        return hasLeads;
    }

    public Object getReferralMobilenumber() {
        return referralMobilenumber;
    }

    public String getChannelPartnerCity() {
        return channelPartnerCity;
    }

    public boolean isCanShowCp() {
        return canShowCp;
    }

    public String getCourseFinalizationAt() {
        return courseFinalizationAt;
    }

    public int getPotentialScoutSub() {
        return potentialScoutSub;
    }

    public int getChannelPartnerID() {
        return channelPartnerID;
    }

    public String getCpType() {
        return cpType;
    }

    public String getEmail() {
        return email;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public String getDobFormat() {
        return dobFormat;
    }

    public boolean isIsScout() {
        return isScout;
    }

    public String getStudentName() {
        return studentName;
    }

    public Object getStudentLead() {
        return studentLead;
    }

    public boolean isHasCpInfo() {
        return hasCpInfo;
    }

    public Object getLeadId() {
        return leadId;
    }

    public String getFirstname() {
        return firstname;
    }

    public Object getReferralID() {
        return referralID;
    }

    public int getStudentID() {
        return studentID;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getDob() {
        return dob;
    }

    public String getCpCountry() {
        return cpCountry;
    }

    public Object getReferralUsername() {
        return referralUsername;
    }

    public boolean isHasEmail() {
        return hasEmail;
    }

    public List<StatusWiseAppsItem> getStatusWiseApps() {
        return statusWiseApps;
    }

    public boolean isHasMobile() {
        return hasMobile;
    }

    public String getChannelPartnerShort() {
        return channelPartnerShort;
    }

    public String getLastname() {
        return lastname;
    }

    public int getCroID() {
        return croID;
    }

    public int getCityID() {
        return cityID;
    }

    public boolean isHasContactInfo() {
        return hasContactInfo;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
