package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadImageData {

    /**
     * Stays null until assigned, so check it before reading file details.
     */
    @b_2("fileInfo")
    private ModelUploadImageRecordInfo fileInfo;

    public ModelUploadImageRecordInfo getFileInfo() {
        return fileInfo;
    }
}
