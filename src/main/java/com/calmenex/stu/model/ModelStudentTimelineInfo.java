package com.calmenex.stu.model;

import java.io.Serializable;

import ld.b_2;

/**
 * Serializable with no serialVersionUID; the derived version changes whenever the field set
 * changes.
 */
public class ModelStudentTimelineInfo implements Serializable {

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getFlag() {
        return flag;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueString() {
        return uniqueString;
    }

    @b_2("title")
    private String title;

    @b_2("status")
    private String status;

    /**
     * Kept as an unparsed String; nothing here checks its format.
     */
    @b_2("status_date")
    private String statusDate;

    @b_2("remarks")
    private String remarks;

    @b_2("flag")
    private int flag;

    @b_2("unique_string")
    private String uniqueString;

}
