/*
 * Gson model of the nested file_size object, exposing its size as an int.
 */
package com.calmenex.stu.mod.conversation;

import com.google.gson.annotations.SerializedName;

public class FileSize{

	@SerializedName("size")
	private int size;

	public int getSize(){
		return size;
	}
}
