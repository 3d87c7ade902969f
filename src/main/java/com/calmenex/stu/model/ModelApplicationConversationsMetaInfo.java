/*
 * Receives paging metadata for the conversations list from JSON through Gson, as thirteen int
 * fields each tied to its key by @SerializedName and read by a getter. Nothing here derives or
 * cross-checks one value from another. totalPages, for example, is whatever the JSON supplies, not
 * total divided by perPage.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationConversationsMetaInfo {

    /**
     * A key absent from the JSON leaves its field at 0, which looks the same as a real count of
     * zero.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("page")
    private int page;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("offset")
    private int offset;

    @SerializedName("pageRecords")
    private int pageRecords;

    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("allRecords")
    private int allRecords;

    /**
     * firstPage, nextPage, previousPage and lastPage are plain ints, so a missing page can only
     * show up as some number in the reply or the default 0.
     */
    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("previousPage")
    private int previousPage;

    @SerializedName("lastPage")
    private int lastPage;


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
