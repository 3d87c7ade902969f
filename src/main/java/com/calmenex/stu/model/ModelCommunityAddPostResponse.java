package com.calmenex.stu.model;

import ld.b_2;

/**
 * Status code plus the list payload. The getter is getData, not named after the field.
 */
public class ModelCommunityAddPostResponse {
    @b_2("data")
    private ModelCommunityAddPostData modelCommunityAddPostData;

    @b_2("status")
    private int status;

    public ModelCommunityAddPostData getData(){
        return modelCommunityAddPostData;
    }

    public int getStatus(){
        return status;
    }

}
