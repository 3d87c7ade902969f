package com.calmenex.stu.model;

import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashEtsDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;
import com.calmenex.stu.mod.programs.ModelDashOpenIntake;

import java.util.List;

import ld.b_2;

/**
 * Two kinds of field are mixed here. Most are final and set only by the constructor.
 * institutionId, minRequirement and note are not final and are not set by it, so they stay 0 or
 * null unless filled from outside this class.
 */
public class ModelDashStuRecommendedProgramsRecordsInfo {
    @b_2("institutionId")
    private int institutionId;
    @b_2("min_requirement")
    private String minRequirement;
    @b_2("note")
    private String note;

    /**
     * An int rather than a boolean, so callers must compare it against a value themselves.
     */
    @b_2("hasLogo")
    private final int hasLogo;
    @b_2("discipline_id")
    private final int disciplineId;
    @b_2("currencySymbol")
    private final String currencySymbol;
    @b_2("etsDetails")
    private final List<ModelDashEtsDetails> etsDetails;
    @b_2("duration")
    private final String duration;
    @b_2("programName")
    private final String programName;
    @b_2("institutionName")
    private final String institutionName;
    @b_2("study_level_id")
    private final int studyLevelId;
    @b_2("logo")
    private final String logo;
    @b_2("programUrl")
    private final String programUrl;
    @b_2("countryName")
    private final String countryName;
    @b_2("intakeDetails")
    private final List<ModelDashIntakeDetails> intakeDetails;
    @b_2("openIntake")
    private final List<ModelDashOpenIntake> openIntakeDetails;
    @b_2("currencyCode")
    private final String currencyCode;
    @b_2("programId")
    private final int programId;
    @b_2("campusDetails")
    private final List<ModelDashCampusDetails> campusDetails;

    /**
     * Stores every argument in this order without checks. Lists are kept by reference, not copied,
     * and null is accepted for every object argument. Adjacent arguments of the same type can be
     * swapped without a compile error. Passing institutionName where programName belongs silently
     * stores each in the other's field.
     */
    public ModelDashStuRecommendedProgramsRecordsInfo(
            int hasLogo, int disciplineId, String currencySymbol, List<ModelDashEtsDetails> etsDetails, String duration, String programName, String institutionName, int studyLevelId, String logo, String programUrl, String countryName, List<ModelDashIntakeDetails> intakeDetails, List<ModelDashOpenIntake> openIntakeDetails, String currencyCode, int programId, List<ModelDashCampusDetails> campusDetails) {
        this.hasLogo = hasLogo;
        this.disciplineId = disciplineId;
        this.currencySymbol = currencySymbol;
        this.etsDetails = etsDetails;
        this.duration = duration;
        this.programName = programName;
        this.institutionName = institutionName;
        this.studyLevelId = studyLevelId;
        this.logo = logo;
        this.programUrl = programUrl;
        this.countryName = countryName;
        this.intakeDetails = intakeDetails;
        this.openIntakeDetails = openIntakeDetails;
        this.currencyCode = currencyCode;
        this.programId = programId;
        this.campusDetails = campusDetails;
    }

    public List<ModelDashCampusDetails> getCampusDetails() {
        return campusDetails;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public String getDuration() {
        return duration;
    }

    public List<ModelDashEtsDetails> getEtsDetails() {
        return etsDetails;
    }

    public int getHasLogo() {
        return hasLogo;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public List<ModelDashIntakeDetails> getIntakeDetails() {
        return intakeDetails;
    }

    public String getLogo() {
        return logo;
    }

    public String getMinRequirement() {
        return minRequirement;
    }

    public String getNote() {
        return note;
    }

    /**
     * The getter name differs from both the "openIntake" string and the openIntakeDetails field.
     * It returns the same list that was passed to the constructor.
     */
    public List<ModelDashOpenIntake> getOpenIntakeDetails() {
        return openIntakeDetails;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public int getStudyLevelId() {
        return studyLevelId;
    }
}
