package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * Describes the logged-in user. The user's own ids and types are kept apart from the primary ones,
 * and both id ints read 0 when unset.
 */
public class UserInfo{

	@b_2("has_multiple_logins")
	private boolean hasMultipleLogins;

	@b_2("is_primary_login")
	private boolean isPrimaryLogin;

	@b_2("last_login")
	private String lastLogin;

	/**
	 * Elements are untyped Objects, and the list may be null even when hasMultipleLogins is true.
	 */
	@b_2("logins")
	private List<Object> logins;

	@b_2("org_id")
	private int orgId;

	@b_2("primary_user_group")
	private String primaryUserGroup;

	@b_2("primary_user_id")
	private int primaryUserId;

	@b_2("primary_user_type")
	private String primaryUserType;

	@b_2("profile_picture")
	private String profilePicture;

	@b_2("user_group")
	private String userGroup;

	@b_2("user_id")
	private int userId;

	@b_2("user_name")
	private String userName;

	@b_2("user_type")
	private String userType;

	/**
	 * Kept exactly as named, separate from userType.
	 */
	@b_2("utype")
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
