package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

/**
 * Holds only a list of id and name records, which is returned uncopied.
 */
public class ModelCommunityAddPostData {
    @b_2("recordsInfo")
    private List<ModelCommunityAddPostRecordInfo> recordsInfo;

    public List<ModelCommunityAddPostRecordInfo> getRecordsInfo(){
        return recordsInfo;
    }

}
