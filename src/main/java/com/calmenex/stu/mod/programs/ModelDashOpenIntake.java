package com.calmenex.stu.mod.programs;

import ld.JsonKey;

public class ModelDashOpenIntake {
    @JsonKey("intakeName")
    private String intakeName;

    /**
     * The year is a String here, unlike the int intakeYear in AppInfo.
     */
    @JsonKey("intakeYear")
    private String intakeYear;

    public String getIntakeName() {
        return intakeName;
    }

    public String getIntakeYear() {
        return intakeYear;
    }
}
