/*
 * One tab of the application list, with its app count, label, name, active flag, unique string and
 * untyped sub-tabs. hasSubTabs arrives as its own flag and is not derived from whether subTabs is
 * empty.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabsItem{

	/**
	 * apps falls back to 0 when the key is absent or null.
	 */
	@SerializedName("apps")
	private int apps;

	@SerializedName("hasSubTabs")
	private boolean hasSubTabs;

	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("label")
	private String label;

	@SerializedName("name")
	private String name;

	/**
	 * Sub-tab elements are untyped, so each one arrives as a Gson map or scalar.
	 */
	@SerializedName("subTabs")
	private List<Object> subTabs;

	@SerializedName("uniqueString")
	private String uniqueString;

	public int getApps(){
		return apps;
	}

	public boolean isHasSubTabs(){
		return hasSubTabs;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public String getLabel(){
		return label;
	}

	public String getName(){
		return name;
	}

	public List<Object> getSubTabs(){
		return subTabs;
	}

	public String getUniqueString(){
		return uniqueString;
	}
}
