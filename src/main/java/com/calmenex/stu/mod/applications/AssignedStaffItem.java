/*
 * Gson model of one staff assignment: the assigned user's id and type plus its own id, with both
 * ids reading 0 when their keys are absent.
 */
package com.calmenex.stu.mod.applications;

import com.google.gson.annotations.SerializedName;

public class AssignedStaffItem{

	@SerializedName("assigned_user_id")
	private int assignedUserId;

	@SerializedName("assigned_user_type")
	private String assignedUserType;

	@SerializedName("id")
	private int id;

	public int getAssignedUserId(){
		return assignedUserId;
	}

	public String getAssignedUserType(){
		return assignedUserType;
	}

	public int getId(){
		return id;
	}
}
