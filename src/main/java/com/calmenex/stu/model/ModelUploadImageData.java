/*
 * Wraps the fileInfo object of an upload reply; getFileInfo returns null if that key is absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadImageData {

    @SerializedName("fileInfo")
    private ModelUploadImageRecordInfo fileInfo;

    public ModelUploadImageRecordInfo getFileInfo() {
        return fileInfo;
    }
}
