package com.calmenex.stu.mod.programs;

import ld.JsonKey;

/**
 * Pairs an intake label with its numeric ID. An absent ID reads as 0.
 */
public class ModelDashIntakeDetails {
    @JsonKey("intake")
    private String intake;

    @JsonKey("intakeId")
    private int intakeId;

    public String getIntake() {
        return intake;
    }

    public int getIntakeId() {
        return intakeId;
    }
}
