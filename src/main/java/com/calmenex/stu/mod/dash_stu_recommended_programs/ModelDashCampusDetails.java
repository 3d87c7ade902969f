/*
 * Gson-mapped campus entry holding application fee, campus name, program code and tuition fee,
 * each as a string.
 */
package com.calmenex.stu.mod.dash_stu_recommended_programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashCampusDetails {
    /**
     * Fees are strings, so the JSON text is kept exactly as sent and any numeric parsing falls to
     * the caller.
     */
    @SerializedName("applicationFee")
    private String applicationFee;

    @SerializedName("campusName")
    private String campusName;

    @SerializedName("programCode")
    private String programCode;

    @SerializedName("tuitionFee")
    private String tuitionFee;

    public String getApplicationFee(){
        return applicationFee;
    }

    public String getCampusName(){
        return campusName;
    }

    public String getProgramCode(){
        return programCode;
    }

    public String getTuitionFee(){
        return tuitionFee;
    }
}
