/*
 * Holds the pagination counters that come with a transaction listing. Gson fills them by
 * reflection from the JSON keys named in each @SerializedName, since the class has no constructor
 * or setters. Every field is a primitive int, so a key that is absent or sent as JSON null leaves
 * 0, and callers cannot tell that apart from a real zero.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTransactionsMetaInfo {
    /**
     * The annotation text, not the Java field name, must match the JSON key: renaming the field is
     * harmless, but editing this string silently leaves the value at 0.
     */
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
