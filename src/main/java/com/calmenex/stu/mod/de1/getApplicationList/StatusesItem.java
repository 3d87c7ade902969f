package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * One step in a record's status trail. Every string here may be null.
 */
public class StatusesItem{

	/**
	 * actual and estimated are plain strings. inTime is a separate flag and is not computed from
	 * them.
	 */
	@b_2("actual")
	private String actual;

	@b_2("estimated")
	private String estimated;

	@b_2("has_color")
	private boolean hasColor;

	@b_2("in_time")
	private boolean inTime;

	/**
	 * A boolean here, unlike the int isHold in RecordsInfoItem.
	 */
	@b_2("is_hold")
	private boolean isHold;

	/**
	 * Returned as stored, not copied, and null when absent.
	 */
	@b_2("lines")
	private List<LinesItem> lines;

	@b_2("main_class")
	private String mainClass;

	@b_2("remarks")
	private String remarks;

	@b_2("status")
	private String status;

	@b_2("status_short")
	private String statusShort;

	@b_2("testing_color")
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
