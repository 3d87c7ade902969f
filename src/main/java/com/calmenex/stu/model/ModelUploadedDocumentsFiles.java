package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded file of a document category; url is where the file is served.
 */
public class ModelUploadedDocumentsFiles {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
