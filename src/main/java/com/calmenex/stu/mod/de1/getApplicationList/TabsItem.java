package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * hasSubTabs is stored on its own and is not derived from subTabs. Check the list itself before
 * iterating over it.
 */
public class TabsItem{

	/**
	 * An int count that reads 0 when unset.
	 */
	@b_2("apps")
	private int apps;

	@b_2("hasSubTabs")
	private boolean hasSubTabs;

	@b_2("isActive")
	private boolean isActive;

	@b_2("label")
	private String label;

	@b_2("name")
	private String name;

	@b_2("subTabs")
	private List<Object> subTabs;

	@b_2("uniqueString")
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
