/*
 * Gson model of pagination metadata for a notifications list: the current, first, last, next and
 * previous pages, the page size, offsets and record counts. All thirteen values are plain ints
 * copied straight from the JSON; nothing is derived here and no getter checks one value against
 * another.
 */
package com.calmenex.stu.mod.notifications;

import com.google.gson.annotations.SerializedName;

public class ModelNotificationsMetaInfo {

    @SerializedName("allRecords")
    private int allRecords;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("lastPage")
    private int lastPage;

    /**
     * A missing or null nextPage or previousPage leaves the field at 0, which reads the same as a
     * real page number 0.
     */
    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("offset")
    private int offset;

    @SerializedName("page")
    private int page;

    /**
     * The first and last offsets of the current page come straight from the response and are not
     * computed here from page and perPage.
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


    /*
     * GETTERS
     * */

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

    /**
     * Returns the page count as sent, not a value worked out here from total and perPage.
     */
    public int getTotalPages() {
        return totalPages;
    }

}
