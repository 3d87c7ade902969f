package com.calmenex.stu.model;

import ld.b_2;

/**
 * All paging values are primitive int, so unset ones read as 0. A 0 in nextPage or previousPage
 * cannot be told from a real page 0.
 */
public class ModelWebinarMetaInfo {
    @b_2("allRecords")
    private int allRecords;
    @b_2("firstPage")
    private int firstPage;
    @b_2("lastPage")
    private int lastPage;
    @b_2("nextPage")
    private int nextPage;
    /**
     * This offset is separate from the per-record offset in ModelWebinarRecordsInfo.
     */
    @b_2("offset")
    private int offset;
    @b_2("page")
    private int page;
    @b_2("pageFirstOffset")
    private int pageFirstOffset;
    @b_2("pageLastOffset")
    private int pageLastOffset;
    @b_2("pageRecords")
    private int pageRecords;
    @b_2("perPage")
    private int perPage;
    @b_2("previousPage")
    private int previousPage;
    @b_2("total")
    private int total;
    @b_2("totalPages")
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
