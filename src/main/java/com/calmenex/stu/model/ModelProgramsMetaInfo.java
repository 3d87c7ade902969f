/*
 * Paging details for a program list, each value read by Gson into a plain int. Since every field
 * is a primitive, a key that is absent or null in the JSON reads as 0. A missing "previousPage" or
 * "nextPage" therefore cannot be told apart from a real 0. The class does no arithmetic: totals,
 * page counts and offsets are returned exactly as sent, and nothing checks, for example, that page
 * lies between firstPage and lastPage.
 */
package com.calmenex.stu.model;

public class ModelProgramsMetaInfo {

    @com.google.gson.annotations.SerializedName("previousPage")
    private int previousPage;
    @com.google.gson.annotations.SerializedName("nextPage")
    private int nextPage;
    @com.google.gson.annotations.SerializedName("firstPage")
    private int firstPage;
    @com.google.gson.annotations.SerializedName("lastPage")
    private int lastPage;
    @com.google.gson.annotations.SerializedName("page")
    private int page;
    @com.google.gson.annotations.SerializedName("total")
    private int total;
    @com.google.gson.annotations.SerializedName("totalPages")
    private int totalPages;
    /**
     * "allRecords" is a separate key from "total", and each getter returns its own field
     * unchanged.
     */
    @com.google.gson.annotations.SerializedName("allRecords")
    private int allRecords;
    @com.google.gson.annotations.SerializedName("offset")
    private int offset;
    @com.google.gson.annotations.SerializedName("pageRecords")
    private int pageRecords;
    /**
     * The first and last offsets on the current page, taken from the JSON rather than computed
     * from page and perPage.
     */
    @com.google.gson.annotations.SerializedName("pageFirstOffset")
    private int pageFirstOffset;
    @com.google.gson.annotations.SerializedName("pageLastOffset")
    private int pageLastOffset;
    @com.google.gson.annotations.SerializedName("perPage")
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
