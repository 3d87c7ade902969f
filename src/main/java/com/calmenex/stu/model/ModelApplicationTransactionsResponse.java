package com.calmenex.stu.model;

import ld.b_2;

/**
 * Wrapper pairing a status int with the payload. getData reads the field annotated "data", not a
 * field named data.
 */
public class ModelApplicationTransactionsResponse {
    @b_2("data")
    private ModelApplicationTransactionsData modelApplicationTransactionsData;

    @b_2("status")
    private int status;

    public ModelApplicationTransactionsData getData(){
        return modelApplicationTransactionsData;
    }

    public int getStatus(){
        return status;
    }

}
