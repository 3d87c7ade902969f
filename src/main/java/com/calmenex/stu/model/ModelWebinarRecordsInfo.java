/*
 * Describes one webinar entry as Gson reads it from the recordsInfo list: country and flag image
 * links, timing, link and type, audit fields and several state flags. Values keep their JSON
 * shapes, with no date or flag parsing, so any interpretation of them happens outside this class.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelWebinarRecordsInfo {
    @SerializedName("country")
    private String country;
    @SerializedName("country_flag_png")
    private String countryFlagPng;
    @SerializedName("country_flag_svg")
    private String countryFlagSvg;
    @SerializedName("country_id")
    private int countryId;
    /**
     * Timestamps are kept as raw strings; any date parsing or time-zone handling happens
     * elsewhere.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private int createdBy;
    @SerializedName("created_user_type")
    private String createdUserType;
    /**
     * deleted is read as an int, while the three is* flags and status below are strings.
     */
    @SerializedName("deleted")
    private int deleted;
    @SerializedName("from_time")
    private String fromTime;
    @SerializedName("id")
    private int id;
    /**
     * These flags are kept as Strings, not booleans, so any check on them has to compare text.
     */
    @SerializedName("isCompleted")
    private String isCompleted;
    @SerializedName("isCurrent")
    private String isCurrent;
    @SerializedName("isUpcoming")
    private String isUpcoming;
    @SerializedName("name")
    private String name;
    @SerializedName("offset")
    private int offset;
    @SerializedName("status")
    private String status;
    @SerializedName("to_time")
    private String toTime;
    /**
     * Typed Object, so Gson fills this with whatever JSON shape arrives, such as a String, a
     * Double or null; getUpdatedAt returns it uncast.
     */
    @SerializedName("updated_at")
    private Object updatedAt;
    @SerializedName("webinar_at")
    private String webinarAt;
    @SerializedName("webinar_link")
    private String webinarLink;
    @SerializedName("webinar_type")
    private String webinarType;

    public String getCountry() {
        return country;
    }

    public String getCountryFlagPng() {
        return countryFlagPng;
    }

    public String getCountryFlagSvg() {
        return countryFlagSvg;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedUserType() {
        return createdUserType;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getId() {
        return id;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public String getIsUpcoming() {
        return isUpcoming;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    public String getStatus() {
        return status;
    }

    public String getToTime() {
        return toTime;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public String getWebinarAt() {
        return webinarAt;
    }

    public String getWebinarLink() {
        return webinarLink;
    }

    public String getWebinarType() {
        return webinarType;
    }
}
