package com.calmenex.stu.mod.de1.getReactions;

import ld.b_2;

/**
 * A {@link RecordInfoItem} class deals with the recordInfo item.
 */
public class RecordInfoItem {

    @b_2("reaction_emoji")
    private String reactionEmoji;

    @b_2("id")
    private int id;

    @b_2("reaction")
    private String reaction;

    /**
     * A primitive boolean, so an unassigned value reads as false; it is read through isIsSelected.
     */
    @b_2("is_selected")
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
