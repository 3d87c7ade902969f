package com.calmenex.stu.model;

import ld.JsonName;

/**
 * Holds paging counters as given. There are no setters and no check that page, perPage, total and
 * totalPages agree. Every field is an int, so an unassigned value reads as 0, which looks the same
 * as a real zero count or page.
 */
public class ModelApplicationConversationsMetaInfo {

    @JsonName("total")
    private int total;

    @JsonName("page")
    private int page;

    @JsonName("perPage")
    private int perPage;

    @JsonName("totalPages")
    private int totalPages;

    @JsonName("offset")
    private int offset;

    @JsonName("pageRecords")
    private int pageRecords;

    @JsonName("pageFirstOffset")
    private int pageFirstOffset;

    @JsonName("pageLastOffset")
    private int pageLastOffset;

    @JsonName("allRecords")
    private int allRecords;

    @JsonName("firstPage")
    private int firstPage;

    @JsonName("nextPage")
    private int nextPage;

    @JsonName("previousPage")
    private int previousPage;

    @JsonName("lastPage")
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
