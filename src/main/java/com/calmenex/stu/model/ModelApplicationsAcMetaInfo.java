/*
 * Carries the pagination counters for the applications listing, using the same thirteen JSON keys
 * as the transactions metadata class and filled the same way by Gson. Nothing here computes one
 * counter from another; each value is whatever the payload holds, and a missing key reads as 0.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationsAcMetaInfo {
    @SerializedName("page")
    private int page;

    @SerializedName("total")
    private int total;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("allRecords")
    private int allRecords;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("previousPage")
    private int previousPage;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("lastPage")
    private int lastPage;

    /**
     * Each value must be a whole JSON number within int range; a fractional or out-of-range number
     * makes Gson throw for the whole parse instead of clamping.
     */
    @SerializedName("offset")
    private int offset;

    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("pageRecords")
    private int pageRecords;

    public int getAllRecords(){
        return allRecords;
    }

    public int getFirstPage(){
        return firstPage;
    }

    public int getLastPage(){
        return lastPage;
    }

    public int getNextPage(){
        return nextPage;
    }

    public int getOffset(){
        return offset;
    }

    public int getPage(){
        return page;
    }

    public int getPageFirstOffset(){
        return pageFirstOffset;
    }

    public int getPageLastOffset(){
        return pageLastOffset;
    }

    public int getPageRecords(){
        return pageRecords;
    }

    public int getPerPage(){
        return perPage;
    }

    public int getPreviousPage(){
        return previousPage;
    }

    public int getTotal(){
        return total;
    }

    public int getTotalPages(){
        return totalPages;
    }
}
