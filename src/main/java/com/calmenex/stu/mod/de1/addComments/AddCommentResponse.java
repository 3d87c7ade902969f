/*
 * Gson binds the reply to an add-comment call here: a status integer plus a nested Data payload
 * from this same package.
 */
package com.calmenex.stu.mod.de1.addComments;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse{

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
