package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadedDocumentsResponse {
    @b_2("data")
    private ModelUploadedDocumentsData modelUploadedDocumentsData;
    @b_2("status")
    private int status;

    /**
     * Returns null if data was never set; check it before chaining getRecordInfo().
     */
    public ModelUploadedDocumentsData getData() {
        return modelUploadedDocumentsData;
    }

    public int getStatus() {
        return status;
    }
}
