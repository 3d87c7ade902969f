/*
 * Top-level reply to a create-post call, read by Gson into a status code and the createPost Data
 * payload.
 */
package com.calmenex.stu.mod.de1.createPost;

import com.google.gson.annotations.SerializedName;

public class CreatePostResponse{

	@SerializedName("data")
	private Data data;

	@SerializedName("status")
	private int status;

	public Data getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
