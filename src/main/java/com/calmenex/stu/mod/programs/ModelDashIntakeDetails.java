/*
 * Pairs an intake label with its int id, both read by Gson; a missing "intakeId" key yields 0.
 */
package com.calmenex.stu.mod.programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashIntakeDetails {
    @SerializedName("intake")
    private String intake;

    @SerializedName("intakeId")
    private int intakeId;

    public String getIntake() {
        return intake;
    }

    public int getIntakeId() {
        return intakeId;
    }
}
