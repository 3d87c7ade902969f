package com.calmenex.stu.mod.de1.getApplicationList;

import ld.b_2;

/**
 * Top-level wrapper for the application list. status defaults to 0 and data to null.
 */
public class GetApplicationList{

	@b_2("data")
	private Data data;

	@b_2("status")
	private int status;

	public Data getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
