/*
 * Holds the paging numbers sent with a webinar list, as Gson reads them from "metaInfo": record
 * counts, page numbers and offsets. Nothing here computes or checks them; every getter returns the
 * raw int. Any key the JSON lacks reads as 0, which looks the same as a real zero.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelWebinarMetaInfo {
    @SerializedName("allRecords")
    private int allRecords;
    @SerializedName("firstPage")
    private int firstPage;
    @SerializedName("lastPage")
    private int lastPage;
    /**
     * Page pointers are plain ints with no separate "none" value, so a missing next or previous
     * page can only show through whatever number the server sends.
     */
    @SerializedName("nextPage")
    private int nextPage;
    @SerializedName("offset")
    private int offset;
    @SerializedName("page")
    private int page;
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
