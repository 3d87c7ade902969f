/*
 * One program row for a listing, as Gson parses it. Ids and the logo flag are ints, while
 * duration, currency and URL values stay strings. Three lists hold the ets, intake and campus
 * detail objects from the programs package. Any absent key leaves its field at 0 or null, so
 * callers must handle null lists and a 0 hasLogo.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashEtsDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;

import java.util.List;

public class ModelProgramsRecordInfo {

    @com.google.gson.annotations.SerializedName("programId")
    private int programId;
    @com.google.gson.annotations.SerializedName("programName")
    private String programName;
    @com.google.gson.annotations.SerializedName("institutionName")
    private String institutionName;
    /**
     * A numeric flag, so a JSON true or false here makes Gson parsing fail; logo can be read
     * regardless of its value.
     */
    @com.google.gson.annotations.SerializedName("hasLogo")
    private int hasLogo;
    @com.google.gson.annotations.SerializedName("logo")
    private String logo;
    @com.google.gson.annotations.SerializedName("countryName")
    private String countryName;
    /**
     * The level and discipline are referenced by numeric id only; no names are resolved here.
     */
    @com.google.gson.annotations.SerializedName("study_level_id")
    private int studyLevelId;
    /**
     * A String here, while ModelNewApplicationProgramRecordInfo holds "duration" as an int, so a
     * value such as "2 years" parses in this class but would not parse there.
     */
    @com.google.gson.annotations.SerializedName("duration")
    private String duration;
    @com.google.gson.annotations.SerializedName("discipline_id")
    private int disciplineId;
    /**
     * The symbol and the code are separate strings, and this class does no formatting of amounts
     * with them.
     */
    @com.google.gson.annotations.SerializedName("currencySymbol")
    private String currencySymbol;
    @com.google.gson.annotations.SerializedName("currencyCode")
    private String currencyCode;
    @com.google.gson.annotations.SerializedName("programUrl")
    private String programUrl;
    /**
     * Each detail list is filled only from its own key and is null when that key is missing, not
     * an empty list.
     */
    @com.google.gson.annotations.SerializedName("etsDetails")
    private List<ModelDashEtsDetails> etsDetails;
    @com.google.gson.annotations.SerializedName("intakeDetails")
    private List<ModelDashIntakeDetails> intakeDetails;
    @com.google.gson.annotations.SerializedName("campusDetails")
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
