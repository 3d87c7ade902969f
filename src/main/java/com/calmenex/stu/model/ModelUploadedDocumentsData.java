/*
 * Holds the uploaded-documents "data" block: a hasRecordInfo flag beside the recordInfo object,
 * which Gson leaves null when that key is missing.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadedDocumentsData {
    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;
    @SerializedName("recordInfo")
    private ModelUploadedDocumentsRecordInfo modelUploadedDocumentsRecordInfo;

    public ModelUploadedDocumentsRecordInfo getRecordInfo() {
        return modelUploadedDocumentsRecordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
