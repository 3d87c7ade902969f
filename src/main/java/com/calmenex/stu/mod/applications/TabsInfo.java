/*
 * Gson wrapper whose only content is the tabs array, read as a list of TabsItem.
 */
package com.calmenex.stu.mod.applications;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabsInfo{

	@SerializedName("tabs")
	private List<TabsItem> tabs;

	public List<TabsItem> getTabs(){
		return tabs;
	}
}
