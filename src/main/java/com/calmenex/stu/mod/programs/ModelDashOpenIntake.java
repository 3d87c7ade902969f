/*
 * Holds an intake name and year as strings read by Gson; unlike AppInfo's int intakeYear, the year
 * stays unparsed text.
 */
package com.calmenex.stu.mod.programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashOpenIntake {
    @SerializedName("intakeName")
    private String intakeName;

    @SerializedName("intakeYear")
    private String intakeYear;

    public String getIntakeName() {
        return intakeName;
    }

    public String getIntakeYear() {
        return intakeYear;
    }
}
