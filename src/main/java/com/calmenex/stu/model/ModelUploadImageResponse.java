/*
 * Gson maps a reply's "data" object and integer "status" onto this class, and the two getters
 * return them as read.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadImageResponse {
    @SerializedName("data")
    private ModelUploadImageData modelUploadImageData;
    @SerializedName("status")
    private int status;

    public ModelUploadImageData getData() {
        return modelUploadImageData;
    }
    public int getStatus() {
        return status;
    }
}
