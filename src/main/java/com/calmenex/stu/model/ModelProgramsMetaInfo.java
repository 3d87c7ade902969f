package com.calmenex.stu.model;

/**
 * Paging values stored exactly as received. None is computed or checked against the others here.
 */
public class ModelProgramsMetaInfo {

    /**
     * Every field is an int defaulting to 0, so 0 also stands for an absent page number.
     */
    @ld.b_2("previousPage")
    private int previousPage;
    @ld.b_2("nextPage")
    private int nextPage;
    @ld.b_2("firstPage")
    private int firstPage;
    @ld.b_2("lastPage")
    private int lastPage;
    @ld.b_2("page")
    private int page;
    /**
     * Stored separately, so total, allRecords and pageRecords need not agree with each other.
     */
    @ld.b_2("total")
    private int total;
    @ld.b_2("totalPages")
    private int totalPages;
    @ld.b_2("allRecords")
    private int allRecords;
    @ld.b_2("offset")
    private int offset;
    @ld.b_2("pageRecords")
    private int pageRecords;
    @ld.b_2("pageFirstOffset")
    private int pageFirstOffset;
    @ld.b_2("pageLastOffset")
    private int pageLastOffset;
    /**
     * Not used here to derive totalPages or offsets. Any such math belongs to the caller.
     */
    @ld.b_2("perPage")
    private int perPage;

    public int getPreviousPage() {
        return previousPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getAllRecords() {
        return allRecords;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageRecords() {
        return pageRecords;
    }

    public int getPageFirstOffset() {
        return pageFirstOffset;
    }

    public int getPageLastOffset() {
        return pageLastOffset;
    }

    public int getPerPage() {
        return perPage;
    }
}
