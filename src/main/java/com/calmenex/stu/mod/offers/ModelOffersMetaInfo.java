/*
 * Holds paging figures that Gson reads from a JSON object, one int per key named in each
 * @SerializedName, and exposes them through getters with no setters. Nothing here derives one
 * figure from another, so totalPages is whatever the server sent rather than a value computed from
 * total and perPage.
 */
package com.calmenex.stu.mod.offers;

import com.google.gson.annotations.SerializedName;

public class ModelOffersMetaInfo {

    @SerializedName("page")
    private int page;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("offset")
    private int offset;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("previousPage")
    private int previousPage;

    /**
     * A missing "nextPage" key leaves this at the int default 0, which looks the same as a sent 0,
     * so an absent key cannot be told apart from a zero here.
     */
    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("lastPage")
    private int lastPage;

    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("pageRecords")
    private int pageRecords;

    /**
     * allRecords and total come from separate keys and are never compared in this class.
     */
    @SerializedName("allRecords")
    private int allRecords;

    @SerializedName("total")
    private int total;

    @SerializedName("totalPages")
    private int totalPages;

    public int getAllRecords() {
        return allRecords;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public int getPageFirstOffset() {
        return pageFirstOffset;
    }

    public int getPageLastOffset() {
        return pageLastOffset;
    }

    public int getPageRecords() {
        return pageRecords;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
