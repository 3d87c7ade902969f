package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadProfilePictureResponse {
    @b_2("data")
    private ModelUploadProfilePictureData modelUploadProfilePictureData;
    @b_2("status")
    private int status;

    public ModelUploadProfilePictureData getData() {
        return modelUploadProfilePictureData;
    }

    /**
     * Status is a primitive int, so an absent status reads as 0.
     */
    public int getStatus() {
        return status;
    }
}
