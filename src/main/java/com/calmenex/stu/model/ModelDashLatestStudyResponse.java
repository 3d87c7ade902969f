package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

/**
 * Annotated "Response" with a capital R. Unlike the other response wrappers, it has no status
 * field.
 */
public class ModelDashLatestStudyResponse {
    @b_2("Response")
    private List<ModelDashLatestStudyResponseList> response;

    public List<ModelDashLatestStudyResponseList> getResponse(){
        return response;
    }
}
