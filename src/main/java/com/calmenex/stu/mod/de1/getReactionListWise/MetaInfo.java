package com.calmenex.stu.mod.de1.getReactionListWise;

import ld.b_2;

/**
 * A {@link MetaInfo} class deals with the metaInfo field.
 */
public class MetaInfo {

    /**
     * Every field is a primitive int with no setter, so any count, page or offset left unassigned
     * reads as 0.
     */
    @b_2("total")
    private int total;

    @b_2("perPage")
    private int perPage;

    @b_2("firstPage")
    private int firstPage;

    @b_2("lastPage")
    private int lastPage;

    /**
     * A 0 here cannot be told apart from an unassigned value, and nothing in this class checks
     * page against firstPage, lastPage or totalPages.
     */
    @b_2("nextPage")
    private int nextPage;

    @b_2("previousPage")
    private int previousPage;

    @b_2("pageFirstOffset")
    private int pageFirstOffset;

    @b_2("pageLastOffset")
    private int pageLastOffset;

    @b_2("pageRecords")
    private int pageRecords;

    @b_2("totalPages")
    private int totalPages;

    @b_2("offset")
    private int offset;

    @b_2("page")
    private int page;

    @b_2("allRecords")
    private int allRecords;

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
