package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * Wraps only the tab list. getTabs returns null when it is absent.
 */
public class TabsInfo{

	@b_2("tabs")
	private List<TabsItem> tabs;

	public List<TabsItem> getTabs(){
		return tabs;
	}
}
