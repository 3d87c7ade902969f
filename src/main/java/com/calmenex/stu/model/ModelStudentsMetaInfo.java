/*
 * Paging details for the students list, each an int copied straight from the reply; nothing here
 * computes them or checks them against each other.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelStudentsMetaInfo {

    /**
     * Any absent or null key leaves its field at 0, so a nextPage or previousPage of 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("pageRecords")
    private int pageRecords;

    @SerializedName("previousPage")
    private int previousPage;

    @SerializedName("lastPage")
    private int lastPage;

    @SerializedName("allRecords")
    private int allRecords;

    /**
     * This is the list-level offset; each student record also carries its own offset key.
     */
    @SerializedName("offset")
    private int offset;

    /**
     * total and allRecords come from separate keys and are returned independently; neither getter
     * derives one from the other.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("nextPage")
    private int nextPage;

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
