/*
 * One timeline step with title, status, date, remarks, flag and a unique string, all kept exactly
 * as sent by the server.
 */
package com.calmenex.stu.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field breaks reading instances serialized before the change.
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

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private String status;

    @SerializedName("status_date")
    private String statusDate;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("flag")
    private int flag;

    @SerializedName("unique_string")
    private String uniqueString;

}
