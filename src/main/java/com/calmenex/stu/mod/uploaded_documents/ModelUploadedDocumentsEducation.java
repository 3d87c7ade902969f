/*
 * Gson fills this holder with a files list and a count that is sent separately.
 */
package com.calmenex.stu.mod.uploaded_documents;

import com.calmenex.stu.model.ModelUploadedDocumentsFiles;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelUploadedDocumentsEducation {
    @SerializedName("files") private List<ModelUploadedDocumentsFiles> files;
    /**
     * Not computed from files, so it stays 0 when the key is absent, even if files has items.
     */
    @SerializedName("filesCount") private int filesCount;

    public List<ModelUploadedDocumentsFiles> getFiles() {
        return files;
    }

    public int getFilesCount() {
        return filesCount;
    }
}
