package com.calmenex.stu.mod.de1;

import ld.b_2;

/**
 * All paging values are plain ints kept exactly as given. Nothing here checks that the page
 * numbers, offsets and totals agree with each other. An absent value reads as 0 and cannot be told
 * apart from a real zero.
 */
public class MetaInfo {
    @b_2("pageFirstOffset")
    private int pageFirstOffset;

    @b_2("perPage")
    private int perPage;

    @b_2("previousPage")
    private int previousPage;

    @b_2("offset")
    private int offset;

    @b_2("page")
    private int page;

    @b_2("allRecords")
    private int allRecords;

    @b_2("pageLastOffset")
    private int pageLastOffset;

    @b_2("firstPage")
    private int firstPage;

    @b_2("total")
    private int total;

    @b_2("lastPage")
    private int lastPage;

    @b_2("nextPage")
    private int nextPage;

    @b_2("totalPages")
    private int totalPages;

    @b_2("pageRecords")
    private int pageRecords;

    /**
     * Getters return the raw stored values; nothing is derived or recomputed.
     */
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
