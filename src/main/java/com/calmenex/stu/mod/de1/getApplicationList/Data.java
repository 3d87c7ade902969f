/*
 * Body of the application-list reply, grouping paging figures, the page's application rows, tab
 * counts and the requesting user's details. Gson fills each field by its JSON key, and any key
 * absent from the reply leaves its field null.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * Elements are untyped, so each filter arrives as a Gson map, list or scalar rather than as a
	 * typed object.
	 */
	@SerializedName("filtersInfo")
	private List<Object> filtersInfo;

	@SerializedName("metaInfo")
	private MetaInfo metaInfo;

	@SerializedName("recordsInfo")
	private List<RecordsInfoItem> recordsInfo;

	@SerializedName("tabsInfo")
	private TabsInfo tabsInfo;

	@SerializedName("userInfo")
	private UserInfo userInfo;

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
