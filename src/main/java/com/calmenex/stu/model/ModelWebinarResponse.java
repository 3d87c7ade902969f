/*
 * Outer webinar reply: "data" becomes a ModelWebinarData holding paging and records, and "status"
 * stays an int.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelWebinarResponse {
    @SerializedName("data")
    private ModelWebinarData data;
    @SerializedName("status")
    private int status;

    public ModelWebinarData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
