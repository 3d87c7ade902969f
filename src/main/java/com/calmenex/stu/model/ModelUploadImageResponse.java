package com.calmenex.stu.model;

import ld.b_2;

/**
 * No setters or constructor, so the fields stay null or 0 unless filled externally.
 */
public class ModelUploadImageResponse {
    @b_2("data")
    private ModelUploadImageData modelUploadImageData;
    @b_2("status")
    private int status;

    public ModelUploadImageData getData() {
        return modelUploadImageData;
    }
    public int getStatus() {
        return status;
    }
}
