/*
 * Root object for the application-list reply: a status integer and the getApplicationList Data
 * body.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import com.google.gson.annotations.SerializedName;

public class GetApplicationList{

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
