package com.calmenex.stu.model;

import ld.b_2;

/**
 * Times and dates are kept as raw strings; nothing here parses or validates them.
 */
public class ModelWebinarRecordsInfo {
    @b_2("country")
    private String country;
    /**
     * Both flag image formats are kept, and either may be null on its own.
     */
    @b_2("country_flag_png")
    private String countryFlagPng;
    @b_2("country_flag_svg")
    private String countryFlagSvg;
    @b_2("country_id")
    private int countryId;
    @b_2("created_at")
    private String createdAt;
    @b_2("created_by")
    private int createdBy;
    @b_2("created_user_type")
    private String createdUserType;
    /**
     * Deleted is an int, not a boolean, so read it by value.
     */
    @b_2("deleted")
    private int deleted;
    @b_2("from_time")
    private String fromTime;
    @b_2("id")
    private int id;
    /**
     * isCompleted, isCurrent and isUpcoming are Strings, not booleans, so compare their text
     * rather than test truth.
     */
    @b_2("isCompleted")
    private String isCompleted;
    @b_2("isCurrent")
    private String isCurrent;
    @b_2("isUpcoming")
    private String isUpcoming;
    @b_2("name")
    private String name;
    @b_2("offset")
    private int offset;
    @b_2("status")
    private String status;
    @b_2("to_time")
    private String toTime;
    /**
     * updatedAt is typed Object, so check its runtime type before any cast.
     */
    @b_2("updated_at")
    private Object updatedAt;
    @b_2("webinar_at")
    private String webinarAt;
    @b_2("webinar_link")
    private String webinarLink;
    @b_2("webinar_type")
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
