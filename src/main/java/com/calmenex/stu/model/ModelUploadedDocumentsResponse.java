/*
 * Outer reply for the uploaded-documents request: Gson puts "data" into a
 * ModelUploadedDocumentsData and keeps the integer "status" beside it.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadedDocumentsResponse {
    @SerializedName("data")
    private ModelUploadedDocumentsData modelUploadedDocumentsData;
    @SerializedName("status")
    private int status;

    public ModelUploadedDocumentsData getData() {
        return modelUploadedDocumentsData;
    }

    public int getStatus() {
        return status;
    }
}
