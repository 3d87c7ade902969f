/*
 * One notification as Gson parses it: title, content, creation time, an offset, an id and a read
 * flag.
 */
package com.calmenex.stu.model;

public class ModelNotificationsRecordInfoItem {

    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("content")
    private String content;
    /**
     * Kept as the raw "created_at" string; no date parsing happens here.
     */
    @com.google.gson.annotations.SerializedName("created_at")
    private String createdAt;
    /**
     * The "offset" value as an int; a missing key reads as 0.
     */
    @com.google.gson.annotations.SerializedName("offset")
    private int offset;
    @com.google.gson.annotations.SerializedName("id")
    private int id;
    /**
     * A real boolean, unlike the 0/1 ints used for flags in several other models, so the JSON must
     * send true or false here.
     */
    @com.google.gson.annotations.SerializedName("read_status")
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
