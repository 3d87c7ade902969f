/*
 * One staff assignment inside an application record, holding the assigned user's id and type and
 * the row's own id.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import com.google.gson.annotations.SerializedName;

public class AssignedStaffItem{

	@SerializedName("assigned_user_id")
	private int assignedUserId;

	@SerializedName("assigned_user_type")
	private String assignedUserType;

	@SerializedName("id")
	private int id;

	/**
	 * Declared as Object, so Gson accepts any JSON shape: null stays null, text becomes a String
	 * and an object becomes a map.
	 */
	@SerializedName("profile_picture")
	private Object profilePicture;

	public int getAssignedUserId(){
		return assignedUserId;
	}

	public String getAssignedUserType(){
		return assignedUserType;
	}

	public int getId(){
		return id;
	}

	public Object getProfilePicture(){
		return profilePicture;
	}
}
