/*
 * One recommended program record decoded by Gson, carrying ids, display text, currency details and
 * lists of nested detail objects. A constructor sets sixteen of the fields, all declared final,
 * while institutionId, minRequirement and note are non-final and have no setter, so objects built
 * through the constructor keep those three at 0 or null. Getters return the stored values and list
 * references as they are.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashEtsDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;
import com.calmenex.stu.mod.programs.ModelDashOpenIntake;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuRecommendedProgramsRecordsInfo {
    @SerializedName("institutionId")
    private int institutionId;
    /**
     * min_requirement is free text; nothing in this class interprets it.
     */
    @SerializedName("min_requirement")
    private String minRequirement;
    @SerializedName("note")
    private String note;

    /**
     * hasLogo is an int flag, not a boolean, so callers must compare it with a number; 0 is what
     * an absent key gives.
     */
    @SerializedName("hasLogo")
    private final int hasLogo;
    @SerializedName("discipline_id")
    private final int disciplineId;
    /**
     * currencySymbol and currencyCode arrive as separate keys; nothing here checks they agree.
     */
    @SerializedName("currencySymbol")
    private final String currencySymbol;
    @SerializedName("etsDetails")
    private final List<ModelDashEtsDetails> etsDetails;
    /**
     * duration is kept as text, so any unit or format comes from the response as is.
     */
    @SerializedName("duration")
    private final String duration;
    @SerializedName("programName")
    private final String programName;
    @SerializedName("institutionName")
    private final String institutionName;
    /**
     * study_level_id and discipline_id are raw ids; this class holds no names for them.
     */
    @SerializedName("study_level_id")
    private final int studyLevelId;
    @SerializedName("logo")
    private final String logo;
    @SerializedName("programUrl")
    private final String programUrl;
    @SerializedName("countryName")
    private final String countryName;
    @SerializedName("intakeDetails")
    private final List<ModelDashIntakeDetails> intakeDetails;
    /**
     * The JSON key is "openIntake" while the field and getter say openIntakeDetails.
     */
    @SerializedName("openIntake")
    private final List<ModelDashOpenIntake> openIntakeDetails;
    @SerializedName("currencyCode")
    private final String currencyCode;
    @SerializedName("programId")
    private final int programId;
    /**
     * Like the other lists, null when its key is absent and passed on unchanged by its getter.
     */
    @SerializedName("campusDetails")
    private final List<ModelDashCampusDetails> campusDetails;

    /**
     * Stores each argument, lists included, by reference without copying or null checks; Gson's
     * default reflective decoding does not run this constructor and writes the final fields
     * directly.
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
