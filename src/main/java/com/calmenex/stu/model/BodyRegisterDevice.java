/*
 * Immutable request registering a device by id, token and type. The constructor sets all three
 * final Strings once, and afterwards they are only read.
 */
package com.calmenex.stu.model;

public class BodyRegisterDevice {

    private final String deviceId;
    private final String deviceToken;
    private final String deviceType;

    public BodyRegisterDevice(String deviceId, String deviceToken, String deviceType) {
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
