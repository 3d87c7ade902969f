package com.calmenex.stu.mod.dash_stu_recommended_programs;

import ld.b_2;

public class ModelDashIntakeDetails {
    @b_2("intake")
    private String intake;

    /**
     * intakeId is a primitive int, so a missing id reads as 0.
     */
    @b_2("intakeId")
    private int intakeId;

    public String getIntake(){
        return intake;
    }

    public int getIntakeId(){
        return intakeId;
    }
}
