/*
 * Shows a popup menu for one comment row when its menu button is tapped. On the report item it
 * shows a progress dialog and asks the hosting Comments screen to report that comment by id.
 * CommentsAdapter creates one listener per bound row, carrying that row's record and the adapter
 * whose activity hosts the popup.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.Comments;
import com.calmenex.stu.mod.de1.getComment.RecordsInfoItem;

public final class CommentMenuListener implements View.OnClickListener {
    
    public final CommentsAdapter adapter;
    public final RecordsInfoItem item;
    
    public CommentMenuListener(CommentsAdapter adapter, RecordsInfoItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(this.adapter.activity, v);
        popup.getMenuInflater().inflate(R.menu.menu_popup_community_comment, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The menu item parameter shadows the field of the same name, so the record is
                // reached through CommentMenuListener.this.item. The item is chosen by comparing
                // its visible title text, and any other item returns false.
                if (item.getTitle().equals("Report Comment")) {
                    AppEngine.showProgressDialog(4000, CommentMenuListener.this.adapter.activity, "Reporting...");
                    Comments act = (Comments) CommentMenuListener.this.adapter.activity;
                    act.reportComment(CommentMenuListener.this.item.getId());
                    return true;
                }
                return false;
            }
        });
        popup.show();
    }
}
