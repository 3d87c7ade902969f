package com.calmenex.stu.model;

import java.util.List;

/**
 * One offer entry.
 */
public class ModelOffersRecordInfo {

    @ld.b_2("id")
    private int id;
    @ld.b_2("title")
    private String title;
    @ld.b_2("summary")
    private String summary;
    @ld.b_2("content")
    private String content;
    @ld.b_2("imageUrl")
    private String imageUrl;
    /**
     * Dates are raw strings. Nothing here parses or orders them, so comparing them needs parsing
     * first.
     */
    @ld.b_2("created_at")
    private String createdAt;
    @ld.b_2("display_type")
    private String displayType;
    @ld.b_2("link_url")
    private String linkUrl;
    @ld.b_2("from_date")
    private String fromDate;
    @ld.b_2("to_date")
    private String toDate;
    /**
     * May be null. Its entries are plain strings.
     */
    @ld.b_2("sentTo")
    private List<String> sentTo;
    /**
     * Defaults to 0 when unfilled.
     */
    @ld.b_2("offset")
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
