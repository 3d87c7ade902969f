/*
 * Holds one comment record from the recordsInfo list, read by Gson from keys such as
 * profile_picture and created_at. The class offers no setters, so callers only read values through
 * the getters, and createdAt stays a raw string that nothing here parses as a date.
 */
package com.calmenex.stu.mod.de1.getComment;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link RecordsInfoItem} class deals with the recordsInfo item.
 */
public class RecordsInfoItem {

    @SerializedName("content")
    private final String content;

    @SerializedName("user")
    private final String user;

    @SerializedName("id")
    private final int id;

    @SerializedName("profile_picture")
    private final String profilePicture;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("offset")
    private final int offset;

    @SerializedName("role")
    private final String role;

    /**
     * With no no-arg constructor, Gson allocates the object and writes the final fields by
     * reflection instead of calling this constructor, so it matters only when code creates an item
     * itself; its argument order runs from role to content, opposite to the field order.
     */
    public RecordsInfoItem(String role, int offset, String createdAt, String profilePicture, int id, String user, String content) {
        this.role = role;
        this.offset = offset;
        this.createdAt = createdAt;
        this.profilePicture = profilePicture;
        this.id = id;
        this.user = user;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getUser() {
        return user;
    }

    public int getId() {
        return id;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getOffset() {
        return offset;
    }

    public String getRole() {
        return role;
    }
}
