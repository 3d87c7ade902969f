/*
 * One display line under a StatusesItem, carrying only its line_class string.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import com.google.gson.annotations.SerializedName;

public class LinesItem{

	@SerializedName("line_class")
	private String lineClass;

	public String getLineClass(){
		return lineClass;
	}
}
