package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadProfilePictureData {
    @b_2("fileInfo")
    private ModelUploadProfilePictureRecordInfo modelUploadProfilePictureRecordInfo;
    /**
     * Returns null when fileInfo was never set, so callers must check before use.
     */
    public ModelUploadProfilePictureRecordInfo getFileInfo() {
        return modelUploadProfilePictureRecordInfo;
    }
}
