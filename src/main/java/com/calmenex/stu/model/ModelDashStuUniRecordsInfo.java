package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_stu_uni.CampusNameItem;

import java.util.List;

import ld.b_2;

/**
 * There are no setters or constructor, so every field keeps its default unless it is filled from
 * outside this class.
 */
public class ModelDashStuUniRecordsInfo {
    @b_2("campusName")
    private List<CampusNameItem> campusName;
    @b_2("countryName")
    private String countryName;
    @b_2("institutionId")
    private int institutionId;
    @b_2("institutionName")
    private String institutionName;
    @b_2("institutionType")
    private String institutionType;
    @b_2("institutionUrl")
    private String institutionUrl;
    /**
     * Both flags are ints rather than booleans and read as 0 when never set. A stored 0 cannot be
     * told apart from a missing value.
     */
    @b_2("is_pgwp")
    private int isPgwp;
    @b_2("is_public")
    private int isPublic;
    @b_2("logo")
    private String logo;
    @b_2("programCount")
    private int programCount;
    @b_2("shoreType")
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
