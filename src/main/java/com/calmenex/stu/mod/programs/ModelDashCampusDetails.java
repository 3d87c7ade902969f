/*
 * Holds one campus entry for a program, read by Gson from the keys named in each annotation and
 * returned unchanged by the getters.
 */
package com.calmenex.stu.mod.programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashCampusDetails {

    @SerializedName("programCode")
    private String programCode;

    @SerializedName("campusId")
    private int campusId;

    @SerializedName("campusName")
    private String campusName;

    /**
     * Both fees are strings, not numbers, so any arithmetic on them needs a parse first.
     */
    @SerializedName("applicationFee")
    private String applicationFee;

    @SerializedName("tuitionFee")
    private String tuitionFee;

    public String getApplicationFee() {
        return applicationFee;
    }

    public int getCampusId() {
        return campusId;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getProgramCode() {
        return programCode;
    }

    public String getTuitionFee() {
        return tuitionFee;
    }
}
