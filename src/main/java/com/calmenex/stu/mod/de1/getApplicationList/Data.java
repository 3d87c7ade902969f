package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import ld.b_2;

/**
 * This Data shape is for the application list only. It shares its name with the Data classes in
 * addComments and createPost.
 */
public class Data{

	/**
	 * The element type is left as Object, so callers must inspect each filter entry.
	 */
	@b_2("filtersInfo")
	private List<Object> filtersInfo;

	@b_2("metaInfo")
	private MetaInfo metaInfo;

	@b_2("recordsInfo")
	private List<RecordsInfoItem> recordsInfo;

	@b_2("tabsInfo")
	private TabsInfo tabsInfo;

	@b_2("userInfo")
	private UserInfo userInfo;

	/**
	 * Every list getter hands back the stored list itself, not a copy. Changes through it alter
	 * this object, and it is null when absent.
	 */
	public List<Object> getFiltersInfo(){
		return filtersInfo;
	}

	public MetaInfo getMetaInfo(){
		return metaInfo;
	}

	public List<RecordsInfoItem> getRecordsInfo(){
		return recordsInfo;
	}

	public TabsInfo getTabsInfo(){
		return tabsInfo;
	}

	public UserInfo getUserInfo(){
		return userInfo;
	}
}
