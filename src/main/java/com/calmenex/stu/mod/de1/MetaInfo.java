/*
 * Gson-mapped paging block of thirteen integer values describing page numbers, offsets and record
 * totals for one page of records. Nothing is computed here: each getter returns exactly what the
 * JSON carried, and no code checks that the values agree with one another.
 */
package com.calmenex.stu.mod.de1;

import com.google.gson.annotations.SerializedName;

public class MetaInfo {
    /**
     * Every field is a primitive int, so a missing key or a JSON null leaves 0, and callers cannot
     * tell an absent value from a real 0. A non-numeric value makes Gson throw while parsing.
     */
    @SerializedName("pageFirstOffset")
    private int pageFirstOffset;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("previousPage")
    private int previousPage;

    @SerializedName("offset")
    private int offset;

    @SerializedName("page")
    private int page;

    @SerializedName("allRecords")
    private int allRecords;

    @SerializedName("pageLastOffset")
    private int pageLastOffset;

    @SerializedName("firstPage")
    private int firstPage;

    @SerializedName("total")
    private int total;

    @SerializedName("lastPage")
    private int lastPage;

    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("pageRecords")
    private int pageRecords;

    public int getPageFirstOffset(){
        return pageFirstOffset;
    }

    public int getPerPage(){
        return perPage;
    }

    public int getPreviousPage(){
        return previousPage;
    }

    public int getOffset(){
        return offset;
    }

    public int getPage(){
        return page;
    }

    public int getAllRecords(){
        return allRecords;
    }

    public int getPageLastOffset(){
        return pageLastOffset;
    }

    public int getFirstPage(){
        return firstPage;
    }

    public int getTotal(){
        return total;
    }

    public int getLastPage(){
        return lastPage;
    }

    public int getNextPage(){
        return nextPage;
    }

    public int getTotalPages(){
        return totalPages;
    }

    public int getPageRecords(){
        return pageRecords;
    }
}
