/*
 * Gson model of one attached file: its name, extension, path and URL, its image dimensions, and a
 * size wrapped in a nested FileSize object.
 */
package com.calmenex.stu.mod.conversation;

import com.google.gson.annotations.SerializedName;

public class AttachedFilesItem{

	/**
	 * file_size is a JSON object, not a bare number, so the value sits one level down in
	 * FileSize.getSize().
	 */
	@SerializedName("file_size")
	private FileSize fileSize;

	@SerializedName("file_path")
	private String filePath;

	@SerializedName("image_height")
	private int imageHeight;

	@SerializedName("image_width")
	private int imageWidth;

	@SerializedName("file_url")
	private String fileUrl;

	@SerializedName("file_name")
	private String fileName;

	@SerializedName("file_ext")
	private String fileExt;

	public FileSize getFileSize(){
		return fileSize;
	}

	public String getFilePath(){
		return filePath;
	}

	public int getImageHeight(){
		return imageHeight;
	}

	public int getImageWidth(){
		return imageWidth;
	}

	public String getFileUrl(){
		return fileUrl;
	}

	public String getFileName(){
		return fileName;
	}

	public String getFileExt(){
		return fileExt;
	}
}
