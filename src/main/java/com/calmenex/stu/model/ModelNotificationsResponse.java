package com.calmenex.stu.model;

/**
 * Response wrapper for notifications.
 */
public class ModelNotificationsResponse {

    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelNotificationsData modelNotificationsData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelNotificationsData getData() {
        return modelNotificationsData;
    }

}
