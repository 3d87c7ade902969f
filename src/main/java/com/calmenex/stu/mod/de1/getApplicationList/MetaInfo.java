/*
 * Paging figures for one page of application records, each an int read by Gson from the matching
 * camel-case key. A key the reply omits, or sends as null, leaves its field at 0, so a real 0
 * cannot be told apart from an absent value.
 */
package com.calmenex.stu.mod.de1.getApplicationList;

import com.google.gson.annotations.SerializedName;

public class MetaInfo{

	@SerializedName("allRecords")
	private int allRecords;

	@SerializedName("firstPage")
	private int firstPage;

	@SerializedName("lastPage")
	private int lastPage;

	/**
	 * nextPage and previousPage are stored exactly as sent; nothing here derives them from page,
	 * firstPage or lastPage or clamps them to a range.
	 */
	@SerializedName("nextPage")
	private int nextPage;

	@SerializedName("offset")
	private int offset;

	@SerializedName("page")
	private int page;

	/**
	 * pageFirstOffset, pageLastOffset and pageRecords are independent keys, so pageRecords is not
	 * computed from the two offsets.
	 */
	@SerializedName("pageFirstOffset")
	private int pageFirstOffset;

	@SerializedName("pageLastOffset")
	private int pageLastOffset;

	@SerializedName("pageRecords")
	private int pageRecords;

	@SerializedName("perPage")
	private int perPage;

	@SerializedName("previousPage")
	private int previousPage;

	@SerializedName("total")
	private int total;

	@SerializedName("totalPages")
	private int totalPages;

	public int getAllRecords(){
		return allRecords;
	}

	public int getFirstPage(){
		return firstPage;
	}

	public int getLastPage(){
		return lastPage;
	}

	public int getNextPage(){
		return nextPage;
	}

	public int getOffset(){
		return offset;
	}

	public int getPage(){
		return page;
	}

	public int getPageFirstOffset(){
		return pageFirstOffset;
	}

	public int getPageLastOffset(){
		return pageLastOffset;
	}

	public int getPageRecords(){
		return pageRecords;
	}

	public int getPerPage(){
		return perPage;
	}

	public int getPreviousPage(){
		return previousPage;
	}

	public int getTotal(){
		return total;
	}

	public int getTotalPages(){
		return totalPages;
	}
}
