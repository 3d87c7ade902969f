/*
 * Gson model carrying a single line_class string, used by StatusesItem for its lines list.
 */
package com.calmenex.stu.mod.applications;

import com.google.gson.annotations.SerializedName;

public class LinesItem{

	@SerializedName("line_class")
	private String lineClass;

	public String getLineClass(){
		return lineClass;
	}
}
