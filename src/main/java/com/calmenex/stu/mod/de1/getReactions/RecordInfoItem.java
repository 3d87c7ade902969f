/*
 * Holds one reaction option, its reactionEmoji string, id, reaction name and selection state, each
 * copied by Gson from the matching key.
 */
package com.calmenex.stu.mod.de1.getReactions;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link RecordInfoItem} class deals with the recordInfo item.
 */
public class RecordInfoItem {

    @SerializedName("reaction_emoji")
    private String reactionEmoji;

    @SerializedName("id")
    private int id;

    @SerializedName("reaction")
    private String reaction;

    /**
     * Read from is_selected; a missing key leaves it false, and the getter is named isIsSelected.
     */
    @SerializedName("is_selected")
    private boolean isSelected;

    public String getReactionEmoji() {
        return reactionEmoji;
    }

    public int getId() {
        return id;
    }

    public String getReaction() {
        return reaction;
    }

    public boolean isIsSelected() {
        return isSelected;
    }
}
