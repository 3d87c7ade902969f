/*
 * Wraps the tabs list of the application-list reply; the list is null when the key is absent.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabsInfo{

	@SerializedName("tabs")
	private List<TabsItem> tabs;

	public List<TabsItem> getTabs(){
		return tabs;
	}
}
