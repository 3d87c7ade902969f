package com.calmenex.stu.mod.programs;

import ld.JsonKey;

public class ModelDashCampusDetails {

    @JsonKey("programCode")
    private String programCode;

    @JsonKey("campusId")
    private int campusId;

    @JsonKey("campusName")
    private String campusName;

    /**
     * Both fees are Strings, not numbers. Parse them before any arithmetic or comparison, and
     * expect null if a key is absent.
     */
    @JsonKey("applicationFee")
    private String applicationFee;

    @JsonKey("tuitionFee")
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
