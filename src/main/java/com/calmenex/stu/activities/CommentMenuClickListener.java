/*
 * Opens the comment popup menu anchored at the tapped view, inflating menu_popup_community_comment
 * with the Comments activity as context. Item taps go to a MenuItemClickListener, which reaches
 * back to the activity through this listener's comments field.
 */
package com.calmenex.stu.activities;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.R;

public final class CommentMenuClickListener implements View.OnClickListener {

    public final Comments comments;

    public CommentMenuClickListener(Comments comments) {this.comments = comments;}

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(comments, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup_community_comment, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }

}
