/*
 * Holds the "fileInfo" object that Gson reads from an upload reply's data block; the getter
 * returns it as stored, or null when the key is absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadProfilePictureData {
    @SerializedName("fileInfo")
    private ModelUploadProfilePictureRecordInfo modelUploadProfilePictureRecordInfo;
    public ModelUploadProfilePictureRecordInfo getFileInfo() {
        return modelUploadProfilePictureRecordInfo;
    }
}
