/*
 * Gson-mapped intake pairing a text label with its integer id; a missing id reads as 0.
 */
package com.calmenex.stu.mod.dash_stu_recommended_programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashIntakeDetails {
    @SerializedName("intake")
    private String intake;

    @SerializedName("intakeId")
    private int intakeId;

    public String getIntake(){
        return intake;
    }

    public int getIntakeId(){
        return intakeId;
    }
}
