/*
 * One step in an application's status trail: estimated and actual values as strings, timing and
 * hold flags, style class names, remarks and a list of LinesItem entries. Absent keys leave
 * booleans false and references null.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StatusesItem{

	/**
	 * actual and estimated are plain strings; nothing here compares them to set in_time, which
	 * arrives as its own flag.
	 */
	@SerializedName("actual")
	private String actual;

	@SerializedName("estimated")
	private String estimated;

	@SerializedName("has_color")
	private boolean hasColor;

	@SerializedName("in_time")
	private boolean inTime;

	/**
	 * Here is_hold is a boolean, whereas the record-level is_hold in RecordsInfoItem is an int, so
	 * the same key needs different handling in the two classes.
	 */
	@SerializedName("is_hold")
	private boolean isHold;

	@SerializedName("lines")
	private List<LinesItem> lines;

	@SerializedName("main_class")
	private String mainClass;

	@SerializedName("remarks")
	private String remarks;

	@SerializedName("status")
	private String status;

	@SerializedName("status_short")
	private String statusShort;

	@SerializedName("testing_color")
	private String testingColor;

	public String getActual(){
		return actual;
	}

	public String getEstimated(){
		return estimated;
	}

	public boolean isHasColor(){
		return hasColor;
	}

	public boolean isInTime(){
		return inTime;
	}

	public boolean isIsHold(){
		return isHold;
	}

	public List<LinesItem> getLines(){
		return lines;
	}

	public String getMainClass(){
		return mainClass;
	}

	public String getRemarks(){
		return remarks;
	}

	public String getStatus(){
		return status;
	}

	public String getStatusShort(){
		return statusShort;
	}

	public String getTestingColor(){
		return testingColor;
	}
}
