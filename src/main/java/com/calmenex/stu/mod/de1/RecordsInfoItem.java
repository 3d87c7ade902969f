/*
 * One feed record as Gson reads it from JSON: author name, role and picture, the text, creation
 * time, comment link and count, plus a helpful flag and count. Implementing Serializable lets an
 * instance pass through Java serialization. Most fields are final and set by the constructor,
 * while isHelpful and helpfulCount are not final and get no constructor argument.
 */
package com.calmenex.stu.mod.de1;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RecordsInfoItem implements Serializable {
    @SerializedName("offset")
    private final int offset;

    @SerializedName("commentsUrl")
    private final String commentsUrl;

    /**
     * The constructor does not set this or helpfulCount, so a hand-built object holds false here
     * and 0 there.
     */
    @SerializedName("isHelpful")
    private boolean isHelpful;

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("profile_picture")
    private final String profilePicture;

    @SerializedName("role")
    private final String role;

    @SerializedName("id")
    private final int id;

    @SerializedName("user")
    private final String user;

    @SerializedName("content")
    private final String content;

    @SerializedName("helpfulCount")
    private int helpfulCount;

    @SerializedName("commentCount")
    private final int commentCount;

    /**
     * Takes nine of the eleven values. With no no-argument constructor, Gson builds instances
     * without calling this one and fills every field, final ones included, straight from the JSON.
     */
    public RecordsInfoItem(String role, int offset, String commentsUrl, String createdAt, String profilePicture, int id, String user, String content, int commentCount) {
        this.role = role;
        this.offset = offset;
        this.commentsUrl = commentsUrl;
        this.createdAt = createdAt;
        this.profilePicture = profilePicture;
        this.id = id;
        this.user = user;
        this.content = content;
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentsUrl() {
        return commentsUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getHelpfulCount(){
        return helpfulCount;
    }

    public int getId() {
        return id;
    }

    public int getOffset(){
        return offset;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRole() {
        return role;
    }

    public String getUser() {
        return user;
    }

    public boolean isHelpful(){
        return isHelpful;
    }
}
