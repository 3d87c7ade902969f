package com.calmenex.stu.mod.de1.getApplicationList;

import ld.b_2;

/**
 * Holds only a line_class string and nothing more.
 */
public class LinesItem{

	@b_2("line_class")
	private String lineClass;

	public String getLineClass(){
		return lineClass;
	}
}
