/*
 * Holds one per-user reaction record. Gson fills the non-final fields by reflection through the
 * default constructor, and the getters return them unchanged, so missing keys read as null for
 * strings and 0 for ints; unlike the comment item, it declares no constructor of its own.
 */
package com.calmenex.stu.mod.de1.getReactionListWise;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link RecordsInfoItem} class deals with the recordsInfo item.
 */
public class RecordsInfoItem {

    /**
     * reactionId and id come from separate keys, reaction_id and id, and nothing here links the
     * two values.
     */
    @SerializedName("reaction_id")
    private int reactionId;

    @SerializedName("reaction")
    private String reaction;

    @SerializedName("user")
    private String user;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("offset")
    private int offset;

    @SerializedName("id")
    private int id;

    @SerializedName("profile_picture")
    private String profilePicture;

    @SerializedName("role")
    private String role;

    public int getReactionId() {
        return reactionId;
    }

    public String getReaction() {
        return reaction;
    }

    public String getUser() {
        return user;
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

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRole() {
        return role;
    }
}
