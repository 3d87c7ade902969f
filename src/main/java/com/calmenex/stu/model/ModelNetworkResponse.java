package com.calmenex.stu.model;

/**
 * Response wrapper for the network tree.
 */
public class ModelNetworkResponse {

    @ld.b_2("data")
    private ModelNetworkData modelNetworkData;
    @ld.b_2("status")
    private int status;

    /**
     * Null when no payload was filled.
     */
    public ModelNetworkData getData() {
        return modelNetworkData;
    }

    public int getStatus() {
        return status;
    }
}
