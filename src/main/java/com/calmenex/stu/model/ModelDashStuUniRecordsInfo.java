/*
 * One institution record decoded by Gson: names, type, links, flags, a program count and a list of
 * campus name items.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_stu_uni.CampusNameItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuUniRecordsInfo {
    /**
     * Null when "campusName" is absent; the key is singular though it holds a list.
     */
    @SerializedName("campusName")
    private List<CampusNameItem> campusName;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("institutionId")
    private int institutionId;
    @SerializedName("institutionName")
    private String institutionName;
    @SerializedName("institutionType")
    private String institutionType;
    @SerializedName("institutionUrl")
    private String institutionUrl;
    /**
     * is_pgwp and is_public are ints rather than booleans, so callers compare them with numbers,
     * and an absent key reads 0.
     */
    @SerializedName("is_pgwp")
    private int isPgwp;
    @SerializedName("is_public")
    private int isPublic;
    /**
     * logo is a string and may be null; no hasLogo flag exists in this record.
     */
    @SerializedName("logo")
    private String logo;
    /**
     * programCount comes from the response and is not derived from any list here.
     */
    @SerializedName("programCount")
    private int programCount;
    @SerializedName("shoreType")
    private String shoreType;

    public List<CampusNameItem> getCampusName() {
        return campusName;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public String getInstitutionUrl() {
        return institutionUrl;
    }

    public int getIsPgwp() {
        return isPgwp;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getLogo() {
        return logo;
    }

    public int getProgramCount() {
        return programCount;
    }

    public String getShoreType() {
        return shoreType;
    }
}
