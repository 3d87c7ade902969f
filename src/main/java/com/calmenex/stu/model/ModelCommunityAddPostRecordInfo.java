/*
 * One name and id pair from the add-post records; an absent id reads as 0.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelCommunityAddPostRecordInfo {
    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    public int getId(){
        return id;
    }

    public String getName(){
        return name;
    }


}
