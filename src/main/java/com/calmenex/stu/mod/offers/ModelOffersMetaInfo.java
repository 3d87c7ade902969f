package com.calmenex.stu.mod.offers;

import ld.JsonKey;

/**
 * Paging details as sent with an offers list. Nothing here computes or cross-checks them, for
 * example that totalPages fits total and perPage, so read each value as given.
 */
public class ModelOffersMetaInfo {

    @JsonKey("page")
    private int page;

    @JsonKey("perPage")
    private int perPage;

    @JsonKey("offset")
    private int offset;

    @JsonKey("firstPage")
    private int firstPage;

    /**
     * A missing neighbour page cannot be null in an int. An absent key leaves Java's default 0,
     * which looks the same as a real 0.
     */
    @JsonKey("previousPage")
    private int previousPage;

    @JsonKey("nextPage")
    private int nextPage;

    @JsonKey("lastPage")
    private int lastPage;

    @JsonKey("pageFirstOffset")
    private int pageFirstOffset;

    @JsonKey("pageLastOffset")
    private int pageLastOffset;

    @JsonKey("pageRecords")
    private int pageRecords;

    @JsonKey("allRecords")
    private int allRecords;

    @JsonKey("total")
    private int total;

    @JsonKey("totalPages")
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
