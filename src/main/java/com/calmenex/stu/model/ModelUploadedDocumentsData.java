package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadedDocumentsData {
    @b_2("hasRecordInfo")
    private boolean hasRecordInfo;
    @b_2("recordInfo")
    private ModelUploadedDocumentsRecordInfo modelUploadedDocumentsRecordInfo;

    /**
     * Flag and record are independent fields; null-check this even when the flag is true.
     */
    public ModelUploadedDocumentsRecordInfo getRecordInfo() {
        return modelUploadedDocumentsRecordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
