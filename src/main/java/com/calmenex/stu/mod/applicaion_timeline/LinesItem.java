package com.calmenex.stu.mod.applicaion_timeline;

import ld.SerializedName;

/**
 * Holds one line's class string; same shape as applications.LinesItem.
 */
public class LinesItem{

	@SerializedName("line_class")
	private String lineClass;

	public String getLineClass(){
		return lineClass;
	}
}
