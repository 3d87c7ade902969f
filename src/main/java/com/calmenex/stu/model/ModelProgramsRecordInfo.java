package com.calmenex.stu.model;

import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashEtsDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;

import java.util.List;

/**
 * One program row on the dashboard.
 */
public class ModelProgramsRecordInfo {

    @ld.b_2("programId")
    private int programId;
    @ld.b_2("programName")
    private String programName;
    @ld.b_2("institutionName")
    private String institutionName;
    /**
     * An int flag, not a boolean. An unfilled value reads as 0.
     */
    @ld.b_2("hasLogo")
    private int hasLogo;
    @ld.b_2("logo")
    private String logo;
    @ld.b_2("countryName")
    private String countryName;
    /**
     * Both ids default to 0 when unfilled.
     */
    @ld.b_2("study_level_id")
    private int studyLevelId;
    /**
     * A String here, while ModelNewApplicationProgramRecordInfo holds duration as an int.
     * Converting between them needs parsing.
     */
    @ld.b_2("duration")
    private String duration;
    @ld.b_2("discipline_id")
    private int disciplineId;
    /**
     * Symbol and code are separate strings and may be null independently.
     */
    @ld.b_2("currencySymbol")
    private String currencySymbol;
    @ld.b_2("currencyCode")
    private String currencyCode;
    @ld.b_2("programUrl")
    private String programUrl;
    /**
     * Each detail list may be null. Check before iterating.
     */
    @ld.b_2("etsDetails")
    private List<ModelDashEtsDetails> etsDetails;
    @ld.b_2("intakeDetails")
    private List<ModelDashIntakeDetails> intakeDetails;
    @ld.b_2("campusDetails")
    private List<ModelDashCampusDetails> campusDetails;

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public int getHasLogo() {
        return hasLogo;
    }

    public String getLogo() {
        return logo;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getStudyLevelId() {
        return studyLevelId;
    }

    public String getDuration() {
        return duration;
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    /**
     * Returns the live list, so changes made by the caller are seen through this object.
     */
    public List<ModelDashEtsDetails> getEtsDetails() {
        return etsDetails;
    }

    public List<ModelDashIntakeDetails> getIntakeDetails() {
        return intakeDetails;
    }

    public List<ModelDashCampusDetails> getCampusDetails() {
        return campusDetails;
    }
}
