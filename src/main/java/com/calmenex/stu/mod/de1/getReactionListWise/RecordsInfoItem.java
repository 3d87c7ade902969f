package com.calmenex.stu.mod.de1.getReactionListWise;

import ld.b_2;

/**
 * A {@link RecordsInfoItem} class deals with the recordsInfo item.
 */
public class RecordsInfoItem {

    /**
     * No constructor and no setters: unassigned ints read 0 and strings null. reactionId and id
     * are separate ints that nothing here links.
     */
    @b_2("reaction_id")
    private int reactionId;

    @b_2("reaction")
    private String reaction;

    @b_2("user")
    private String user;

    @b_2("created_at")
    private String createdAt;

    @b_2("offset")
    private int offset;

    @b_2("id")
    private int id;

    @b_2("profile_picture")
    private String profilePicture;

    @b_2("role")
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
