/*
 * Details of the user the list was fetched for: ids, type and group, name, picture, last login
 * time and organisation id, plus a separate primary user id, type and group. Gson fills each field
 * from its snake_case key, leaving ints 0, booleans false and references null when a key is
 * absent.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfo{

	@SerializedName("has_multiple_logins")
	private boolean hasMultipleLogins;

	@SerializedName("is_primary_login")
	private boolean isPrimaryLogin;

	@SerializedName("last_login")
	private String lastLogin;

	/**
	 * logins is untyped, so each element arrives as a Gson map or scalar, and the list is not
	 * checked against has_multiple_logins.
	 */
	@SerializedName("logins")
	private List<Object> logins;

	@SerializedName("org_id")
	private int orgId;

	@SerializedName("primary_user_group")
	private String primaryUserGroup;

	/**
	 * primary_user_id and user_id are read independently; this class never falls back from one to
	 * the other.
	 */
	@SerializedName("primary_user_id")
	private int primaryUserId;

	@SerializedName("primary_user_type")
	private String primaryUserType;

	@SerializedName("profile_picture")
	private String profilePicture;

	@SerializedName("user_group")
	private String userGroup;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("user_name")
	private String userName;

	@SerializedName("user_type")
	private String userType;

	/**
	 * user_type and utype are two distinct keys, stored separately with no link between them.
	 */
	@SerializedName("utype")
	private String utype;

	public boolean isHasMultipleLogins(){
		return hasMultipleLogins;
	}

	public boolean isIsPrimaryLogin(){
		return isPrimaryLogin;
	}

	public String getLastLogin(){
		return lastLogin;
	}

	public List<Object> getLogins(){
		return logins;
	}

	public int getOrgId(){
		return orgId;
	}

	public String getPrimaryUserGroup(){
		return primaryUserGroup;
	}

	public int getPrimaryUserId(){
		return primaryUserId;
	}

	public String getPrimaryUserType(){
		return primaryUserType;
	}

	public String getProfilePicture(){
		return profilePicture;
	}

	public String getUserGroup(){
		return userGroup;
	}

	public int getUserId(){
		return userId;
	}

	public String getUserName(){
		return userName;
	}

	public String getUserType(){
		return userType;
	}

	public String getUtype(){
		return utype;
	}
}
