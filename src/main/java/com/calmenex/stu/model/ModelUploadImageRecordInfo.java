/*
 * Describes one uploaded file as reported back: database id, storage path, URL, names, extension,
 * size and category, all read from the reply by key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUploadImageRecordInfo {

    @SerializedName("db_file_id")
    private int dbFileId;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("file_ext")
    private String fileExt;

    @SerializedName("file_url")
    private String fileUrl;

    /**
     * given_name and file_name come from separate keys and are returned independently.
     */
    @SerializedName("given_name")
    private String givenName;

    /**
     * file_size is an int, so a size above Integer.MAX_VALUE or a fractional number makes Gson
     * throw while parsing.
     */
    @SerializedName("file_size")
    private int fileSize;

    @SerializedName("file_category")
    private String fileCategory;

    @SerializedName("file_name")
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
