package com.calmenex.stu.model;

import ld.JsonName;

public class ModelApplicationConversationsResponse {
    @JsonName("status")
    private int status;
    /**
     * getData returns null unless this field is assigned. Check it before reading further.
     */
    @JsonName("data")
    private ModelApplicationConversationsData modelApplicationConversationsData;

    public ModelApplicationConversationsData getData() {
        return modelApplicationConversationsData;
    }

    public int getStatus() {
        return status;
    }
}
