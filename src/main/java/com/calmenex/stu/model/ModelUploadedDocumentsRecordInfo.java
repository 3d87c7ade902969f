package com.calmenex.stu.model;

import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsETS;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsEducation;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsOther;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsPassport;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsWorkExperience;

import ld.b_2;

/**
 * Each of the five document groups is a separate field, and any of them may be null, so check each
 * before use.
 */
public class ModelUploadedDocumentsRecordInfo {
    @b_2("english_test_score")
    private ModelUploadedDocumentsETS modelUploadedDocumentsETS;
    @b_2("education")
    private ModelUploadedDocumentsEducation modelUploadedDocumentsEducation;
    @b_2("other")
    private ModelUploadedDocumentsOther modelUploadedDocumentsOther;
    @b_2("passport")
    private ModelUploadedDocumentsPassport modelUploadedDocumentsPassport;
    @b_2("work_experience")
    private ModelUploadedDocumentsWorkExperience modelUploadedDocumentsWorkExperience;

    public ModelUploadedDocumentsEducation getEducation() {
        return modelUploadedDocumentsEducation;
    }

    /**
     * The field is named ETS, but the getter and annotation say english test score; all three
     * refer to the same object.
     */
    public ModelUploadedDocumentsETS getEnglishTestScore() {
        return modelUploadedDocumentsETS;
    }

    public ModelUploadedDocumentsOther getOther() {
        return modelUploadedDocumentsOther;
    }

    public ModelUploadedDocumentsPassport getPassport() {
        return modelUploadedDocumentsPassport;
    }

    public ModelUploadedDocumentsWorkExperience getWorkExperience() {
        return modelUploadedDocumentsWorkExperience;
    }
}
