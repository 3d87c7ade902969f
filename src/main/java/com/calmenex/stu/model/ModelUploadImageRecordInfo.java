package com.calmenex.stu.model;

import ld.b_2;

public class ModelUploadImageRecordInfo {

    @b_2("db_file_id")
    private int dbFileId;

    /**
     * filePath and fileUrl are separate strings; neither is built from the other here.
     */
    @b_2("file_path")
    private String filePath;

    @b_2("file_ext")
    private String fileExt;

    @b_2("file_url")
    private String fileUrl;

    @b_2("given_name")
    private String givenName;

    /**
     * An int caps the size at 2,147,483,647 in whatever unit is used, and an unset size reads as
     * 0.
     */
    @b_2("file_size")
    private int fileSize;

    @b_2("file_category")
    private String fileCategory;

    @b_2("file_name")
    private String fileName;

    public int getDbFileId() {
        return dbFileId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getGivenName() {
        return givenName;
    }
}
