/*
 * One offer as Gson parses it. All text, links and dates stay plain strings, the recipients come
 * as a list of strings and the position is an int "offset". Nothing is validated or converted, so
 * an absent key leaves a field null, or 0 for the ints.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelOffersRecordInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("summary")
    private String summary;
    @com.google.gson.annotations.SerializedName("content")
    private String content;
    @com.google.gson.annotations.SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The raw "created_at" text, not parsed into a date.
     */
    @com.google.gson.annotations.SerializedName("created_at")
    private String createdAt;
    /**
     * Kept as the raw "display_type" string; this class does not check it against any fixed set of
     * values.
     */
    @com.google.gson.annotations.SerializedName("display_type")
    private String displayType;
    @com.google.gson.annotations.SerializedName("link_url")
    private String linkUrl;
    /**
     * "from_date" and "to_date" stay strings, so any comparison between them needs parsing
     * elsewhere.
     */
    @com.google.gson.annotations.SerializedName("from_date")
    private String fromDate;
    @com.google.gson.annotations.SerializedName("to_date")
    private String toDate;
    /**
     * The "sentTo" array as strings; null if the key is absent.
     */
    @com.google.gson.annotations.SerializedName("sentTo")
    private List<String> sentTo;
    /**
     * The "offset" value; a missing key reads as 0.
     */
    @com.google.gson.annotations.SerializedName("offset")
    private int offset;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public List<String> getSentTo() {
        return sentTo;
    }

    public int getOffset() {
        return offset;
    }
}
