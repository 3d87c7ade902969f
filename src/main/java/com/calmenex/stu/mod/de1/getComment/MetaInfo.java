/*
 * Maps the paging block of a comment listing onto int fields through Gson's SerializedName keys;
 * nothing here computes or checks a value, and each getter just returns what was parsed. A key
 * missing from the JSON leaves its field at 0, so a 0 cannot be told apart from an absent value.
 */
package com.calmenex.stu.mod.de1.getComment;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link MetaInfo} class deals with the metaInfo field.
 */
public class MetaInfo {

    /**
     * Every field is an int, so a non-whole number such as 2.5, or one outside the int range,
     * makes Gson fail the whole parse instead of truncating it.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("lastPage")
    private int lastPage;

    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("previousPage")
    private int previousPage;

    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("pageRecords")
    private int pageRecords;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("offset")
    private int offset;

    @SerializedName("page")
    private int page;

    @SerializedName("allRecords")
    private int allRecords;

    /**
     * total, pageRecords and allRecords come from separate keys; nothing here compares them with
     * the size of the recordsInfo list in Data.
     */
    public int getTotal() {
        return total;
    }

    public int getPerPage() {
        return perPage;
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

    public int getPreviousPage() {
        return previousPage;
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

    public int getTotalPages() {
        return totalPages;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public int getAllRecords() {
        return allRecords;
    }
}
