/*
 * Paging details decoded from a meta info object, with the same thirteen int keys as
 * ModelDashStuRecommendedProgramsMetaInfo but as a separate type, so a change to one does not
 * reach the other.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuUniMetaInfo {
    /**
     * Every field is a primitive int, so an absent key reads 0 rather than null.
     */
    @SerializedName("allRecords")
    private int allRecords;
    @SerializedName("firstPage")
    private int firstPage;
    @SerializedName("lastPage")
    private int lastPage;
    @SerializedName("nextPage")
    private int nextPage;
    @SerializedName("offset")
    private int offset;
    /**
     * page is stored as sent; nothing here keeps it between firstPage and lastPage.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;
    @SerializedName("pageLastOffset")
    private int pageLastOffset;
    /**
     * pageRecords is the count the response reports, not derived from the offsets.
     */
    @SerializedName("pageRecords")
    private int pageRecords;
    @SerializedName("perPage")
    private int perPage;
    @SerializedName("previousPage")
    private int previousPage;
    @SerializedName("total")
    private int total;
    /**
     * No value here is checked against another, for example totalPages against total and perPage.
     */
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
