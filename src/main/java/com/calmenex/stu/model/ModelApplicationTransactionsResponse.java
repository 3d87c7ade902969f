/*
 * Wraps a transaction listing reply: Gson fills the "data" object and the integer "status" code,
 * leaving null or 0 when a key is missing.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTransactionsResponse {
    @SerializedName("data")
    private ModelApplicationTransactionsData modelApplicationTransactionsData;

    @SerializedName("status")
    private int status;

    public ModelApplicationTransactionsData getData(){
        return modelApplicationTransactionsData;
    }

    public int getStatus(){
        return status;
    }

}
