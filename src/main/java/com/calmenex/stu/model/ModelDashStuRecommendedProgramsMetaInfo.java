package com.calmenex.stu.model;

import ld.b_2;

/**
 * Every paging value is stored as given and returned as is, and none is derived from another. With
 * total 45 and perPage 10, ceil(45 / 10) gives 5 pages, but totalPages returns whatever was
 * stored. Fields never set read as 0.
 */
public class ModelDashStuRecommendedProgramsMetaInfo {
    @b_2("allRecords")
    private int allRecords;
    @b_2("firstPage")
    private int firstPage;
    @b_2("lastPage")
    private int lastPage;
    @b_2("nextPage")
    private int nextPage;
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
