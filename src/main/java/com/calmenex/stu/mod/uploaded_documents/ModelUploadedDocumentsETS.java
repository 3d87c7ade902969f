/*
 * Gson maps this group of uploaded files together with a count read from filesCount.
 */
package com.calmenex.stu.mod.uploaded_documents;

import com.calmenex.stu.model.ModelUploadedDocumentsFiles;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelUploadedDocumentsETS {
    @SerializedName("files") private List<ModelUploadedDocumentsFiles> files;
    /**
     * Taken as sent, not from files.size(), so the two can disagree; a missing key leaves 0.
     */
    @SerializedName("filesCount") private int filesCount;

    public List<ModelUploadedDocumentsFiles> getFiles() {
        return files;
    }

    public int getFilesCount() {
        return filesCount;
    }
}
