/*
 * Wraps the add-post reply, with Gson filling the "data" object and the integer "status", leaving
 * null or 0 when a key is missing.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelCommunityAddPostResponse {
    @SerializedName("data")
    private ModelCommunityAddPostData modelCommunityAddPostData;

    @SerializedName("status")
    private int status;

    public ModelCommunityAddPostData getData(){
        return modelCommunityAddPostData;
    }

    public int getStatus(){
        return status;
    }

}
