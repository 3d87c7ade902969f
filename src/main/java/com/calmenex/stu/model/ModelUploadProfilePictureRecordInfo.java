/*
 * Describes one uploaded file as Gson fills it from a "fileInfo" JSON object: extension, name,
 * path, URL, size and pixel dimensions, each returned as read with no checks.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.profile_picture.FileSize;

import com.google.gson.annotations.SerializedName;

public class ModelUploadProfilePictureRecordInfo {
    @SerializedName("file_ext")
    private String fileExt;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("file_size")
    private FileSize fileSize;
    @SerializedName("file_url")
    private String fileUrl;
    /**
     * Missing height or width keys leave these ints at 0, not null.
     */
    @SerializedName("image_height")
    private int imageHeight;
    @SerializedName("image_width")
    private int imageWidth;

    public String getFileExt() {
        return fileExt;
    }
    public String getFileName() {
        return fileName;
    }
    public String getFilePath() {
        return filePath;
    }
    public FileSize getFileSize() {
        return fileSize;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public int getImageHeight() {
        return imageHeight;
    }
    public int getImageWidth() {
        return imageWidth;
    }
}
