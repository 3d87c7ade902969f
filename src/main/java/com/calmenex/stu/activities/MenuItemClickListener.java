/*
 * Handles taps in the comment popup. The item titled "Report Comment" shows a progress dialog,
 * asks Comments to report its commentId, and returns true to mark the tap handled. Any other item
 * returns false.
 */
package com.calmenex.stu.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.AppEngine;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final CommentMenuClickListener menuListener;

    public MenuItemClickListener(CommentMenuClickListener menuListener) {this.menuListener = menuListener;}

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Matching is by the displayed title, so changing that title in the menu resource stops
        // this branch from running.
        if (item.getTitle().equals("Report Comment")) {
            AppEngine.showProgressDialog(4000, menuListener.comments, "Reporting...");
            menuListener.comments.reportComment(menuListener.comments.commentId);
            return true;
        }
        return false;
    }

}
