package com.calmenex.stu.mod.uploaded_documents;

import com.calmenex.stu.model.ModelUploadedDocumentsFiles;

import java.util.List;

import ld.b_2;

/**
 * Nothing here keeps filesCount equal to the size of files, so read them separately.
 */
public class ModelUploadedDocumentsOther {
    @b_2("files") private List<ModelUploadedDocumentsFiles> files;
    @b_2("filesCount") private int filesCount;

    public List<ModelUploadedDocumentsFiles> getFiles() {
        return files;
    }

    public int getFilesCount() {
        return filesCount;
    }
}
