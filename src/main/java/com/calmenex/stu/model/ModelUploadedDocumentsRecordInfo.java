/*
 * Groups uploaded documents by category as Gson reads them from a "recordInfo" object:
 * english_test_score, education, other, passport and work_experience, each mapped onto its own
 * type. Getters hand back the parsed objects unchanged, and any category whose key is absent stays
 * null, so each one needs a null check before use.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsETS;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsEducation;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsOther;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsPassport;
import com.calmenex.stu.mod.uploaded_documents.ModelUploadedDocumentsWorkExperience;

import com.google.gson.annotations.SerializedName;

public class ModelUploadedDocumentsRecordInfo {
    /**
     * The JSON key english_test_score fills this field, and its getter is getEnglishTestScore
     * rather than a name built from the field.
     */
    @SerializedName("english_test_score")
    private ModelUploadedDocumentsETS modelUploadedDocumentsETS;
    @SerializedName("education")
    private ModelUploadedDocumentsEducation modelUploadedDocumentsEducation;
    @SerializedName("other")
    private ModelUploadedDocumentsOther modelUploadedDocumentsOther;
    @SerializedName("passport")
    private ModelUploadedDocumentsPassport modelUploadedDocumentsPassport;
    @SerializedName("work_experience")
    private ModelUploadedDocumentsWorkExperience modelUploadedDocumentsWorkExperience;

    public ModelUploadedDocumentsEducation getEducation() {
        return modelUploadedDocumentsEducation;
    }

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
