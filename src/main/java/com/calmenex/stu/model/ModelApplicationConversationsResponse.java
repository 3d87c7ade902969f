/*
 * Wraps a conversations reply as an int status plus its data object; getData returns null when the
 * JSON has no data key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationConversationsResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private ModelApplicationConversationsData modelApplicationConversationsData;

    public ModelApplicationConversationsData getData() {
        return modelApplicationConversationsData;
    }

    public int getStatus() {
        return status;
    }
}
