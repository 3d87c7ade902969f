/*
 * Maps one student row of the students list reply, with contact details, location, channel partner
 * and referral data, status, permission flags and per-status application counts. Gson fills every
 * field by its annotated key, and with no setters declared, values change only through
 * deserialization. Getters return fields as stored, and nothing here parses dates or checks
 * related fields against each other.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.students.StatusWiseAppsItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStudentsRecordInfo {

    /**
     * Every annotation value here is unique; giving two fields the same key makes Gson throw when
     * it builds the adapter for this class.
     */
    @SerializedName("state")
    private String state;

    /**
     * apps_0 is an int; a fractional number or non-numeric string here makes Gson throw and fails
     * parsing of the whole reply.
     */
    @SerializedName("apps_0")
    private int apps0;

    /**
     * Permission flags such as can_edit and can_delete default to false when the key is absent or
     * null, so missing data reads as not allowed.
     */
    @SerializedName("can_edit")
    private boolean canEdit;

    /**
     * Dates arrive as plain strings, both raw and preformatted (created_at and created_at_format,
     * dob and dob_format); no parsing happens here.
     */
    @SerializedName("created_at_format")
    private String createdAtFormat;

    @SerializedName("created_by")
    private String createdBy;

    /**
     * Fields typed as Object take whatever JSON the server sends; with Gson's default settings a
     * string stays a String, a number becomes a Double, an object a map and null stays null, so
     * callers must check the type before casting.
     */
    @SerializedName("application_process_at")
    private Object applicationProcessAt;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("ref")
    private Object ref;

    @SerializedName("is_scout")
    private boolean isScout;

    @SerializedName("initial_called_at")
    private String initialCalledAt;

    /**
     * The current status comes as both an id and a text label from separate keys; they are not
     * cross-checked.
     */
    @SerializedName("student_current_statusID")
    private int studentCurrentStatusID;

    @SerializedName("potential_scout_assigned_sub")
    private int potentialScoutAssignedSub;

    @SerializedName("can_delete")
    private boolean canDelete;

    /**
     * has_mobile, has_email and has_contact_info are separate flags read as sent; mobile and email
     * are not tied to them and may still be null.
     */
    @SerializedName("has_mobile")
    private boolean hasMobile;

    @SerializedName("has_cp_info")
    private boolean hasCpInfo;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("can_st_actions")
    private boolean canStActions;

    /**
     * Per-record offset read from its own key, distinct from the paging offset in the list meta
     * info.
     */
    @SerializedName("offset")
    private int offset;

    @SerializedName("student_current_status")
    private String studentCurrentStatus;

    @SerializedName("has_applications")
    private boolean hasApplications;

    @SerializedName("referral_group")
    private Object referralGroup;

    /**
     * id and studentID are two separate keys read independently; neither is derived from the
     * other.
     */
    @SerializedName("id")
    private int id;

    /**
     * profile_picture and profile_url are separate keys, and can_show_profile_url is only a flag
     * that does not clear profileUrl.
     */
    @SerializedName("profile_picture")
    private String profilePicture;

    @SerializedName("cpCity")
    private String cpCity;

    @SerializedName("can_show_profile_url")
    private boolean canShowProfileUrl;

    @SerializedName("has_login")
    private boolean hasLogin;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("can_show_cp")
    private boolean canShowCp;

    @SerializedName("has_email")
    private boolean hasEmail;

    @SerializedName("course_finalization_at")
    private String courseFinalizationAt;

    @SerializedName("cp_type")
    private String cpType;

    /**
     * Referral details (id, username, mobile number, group) are all Object-typed and may each be
     * null independently of has_referral_user.
     */
    @SerializedName("referral_mobilenumber")
    private Object referralMobilenumber;

    /**
     * Channel partner data arrives as an id, short name, type, city and country from separate
     * keys, with cpCity read alongside channel_partner_city.
     */
    @SerializedName("channel_partnerID")
    private int channelPartnerID;

    @SerializedName("channel_partner_city")
    private String channelPartnerCity;

    @SerializedName("potential_scout_sub")
    private int potentialScoutSub;

    @SerializedName("granted_at")
    private Object grantedAt;

    @SerializedName("referralID")
    private Object referralID;

    /**
     * Stored as an int, so it holds only the number; any display formatting must be added by the
     * caller.
     */
    @SerializedName("country_code")
    private int countryCode;

    @SerializedName("email")
    private String email;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("referral_username")
    private Object referralUsername;

    /**
     * getStatusWiseApps returns this list itself, not a copy, so changes made by a caller alter
     * the record; it is null when the key is missing.
     */
    @SerializedName("statusWiseApps")
    private java.util.List<StatusWiseAppsItem> statusWiseApps;

    @SerializedName("croID")
    private int croID;

    @SerializedName("has_leads")
    private boolean hasLeads;

    @SerializedName("has_contact_info")
    private boolean hasContactInfo;

    @SerializedName("cp_country")
    private String cpCountry;

    @SerializedName("channel_partner_short")
    private String channelPartnerShort;

    @SerializedName("studentID")
    private int studentID;

    @SerializedName("dob")
    private String dob;

    @SerializedName("has_referral_user")
    private boolean hasReferralUser;

    @SerializedName("has_remarks")
    private boolean hasRemarks;

    @SerializedName("can_show_dob")
    private boolean canShowDob;

    @SerializedName("student_name")
    private String studentName;

    @SerializedName("cityID")
    private int cityID;

    @SerializedName("profile_url")
    private String profileUrl;

    @SerializedName("has_track_status")
    private boolean hasTrackStatus;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("dob_format")
    private String dobFormat;

    /**
     * student_lead and lead_id are Object-typed like the referral fields, so a numeric id arrives
     * as a Double under default settings.
     */
    @SerializedName("student_lead")
    private Object studentLead;

    @SerializedName("lead_id")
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
