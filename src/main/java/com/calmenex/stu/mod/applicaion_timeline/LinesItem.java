/*
 * Gson model carrying a single line_class string, which getLineClass returns unchanged.
 */
package com.calmenex.stu.mod.applicaion_timeline;

import com.google.gson.annotations.SerializedName;

public class LinesItem{

	@SerializedName("line_class")
	private String lineClass;

	public String getLineClass(){
		return lineClass;
	}
}
