package com.calmenex.stu.model;

import com.calmenex.stu.mod.profile_picture.FileSize;

import ld.b_2;

/**
 * Image sizes are primitive int, so an unset dimension reads as 0 and cannot be told from a real
 * zero.
 */
public class ModelUploadProfilePictureRecordInfo {
    @b_2("file_ext")
    private String fileExt;
    @b_2("file_name")
    private String fileName;
    @b_2("file_path")
    private String filePath;
    @b_2("file_size")
    private FileSize fileSize;
    @b_2("file_url")
    private String fileUrl;
    @b_2("image_height")
    private int imageHeight;
    @b_2("image_width")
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
    /**
     * FileSize is a separate type rather than a number and may be null.
     */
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
