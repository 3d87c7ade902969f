/*
 * Wraps a list of ModelUploadImageRecordInfo. The field is final, but the list object is the
 * caller's, so later changes to it show here.
 */
package com.calmenex.stu.model;

import java.util.List;

public class BodySaveUploadedDocuments {

    private final List<ModelUploadImageRecordInfo> studentFiles;

    public BodySaveUploadedDocuments(List<ModelUploadImageRecordInfo> studentFiles) {
        this.studentFiles = studentFiles;
    }

    public List<ModelUploadImageRecordInfo> getStudentFiles() {
        return studentFiles;
    }
}
