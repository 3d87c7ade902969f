package com.calmenex.stu.model;

/**
 * One notification entry.
 */
public class ModelNotificationsRecordInfoItem {

    @ld.b_2("title")
    private String title;
    @ld.b_2("content")
    private String content;
    /**
     * Kept as a raw string. No date parsing happens here.
     */
    @ld.b_2("created_at")
    private String createdAt;
    /**
     * Defaults to 0 when unfilled, the same as a real zero.
     */
    @ld.b_2("offset")
    private int offset;
    @ld.b_2("id")
    private int id;
    /**
     * Defaults to false, so an unfilled entry looks unread.
     */
    @ld.b_2("read_status")
    private boolean readStatus;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getOffset() {
        return offset;
    }

    public int getId() {
        return id;
    }

    public boolean isReadStatus() {
        return readStatus;
    }
}
