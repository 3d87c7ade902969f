/*
 * Reads the top-level key "Response", with a capital R, into a list; key matching is
 * case-sensitive, so "response" would leave it null.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashLatestStudyResponse {
    @SerializedName("Response")
    private List<ModelDashLatestStudyResponseList> response;

    public List<ModelDashLatestStudyResponseList> getResponse(){
        return response;
    }
}
