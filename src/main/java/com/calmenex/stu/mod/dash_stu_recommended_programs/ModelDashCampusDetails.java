package com.calmenex.stu.mod.dash_stu_recommended_programs;

import ld.b_2;

/**
 * Fees and the program code are kept as text, so callers must parse them before doing arithmetic.
 * Null means the value was never assigned.
 */
public class ModelDashCampusDetails {
    @b_2("applicationFee")
    private String applicationFee;

    @b_2("campusName")
    private String campusName;

    @b_2("programCode")
    private String programCode;

    @b_2("tuitionFee")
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
