/*
 * Outer reply for a profile-picture upload: "data" becomes a ModelUploadProfilePictureData,
 * reached by callers as getData().getFileInfo(), and "status" stays a plain int.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadProfilePictureResponse {
    @SerializedName("data")
    private ModelUploadProfilePictureData modelUploadProfilePictureData;
    @SerializedName("status")
    private int status;

    public ModelUploadProfilePictureData getData() {
        return modelUploadProfilePictureData;
    }

    public int getStatus() {
        return status;
    }
}
