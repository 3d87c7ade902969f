/*
 * Opens a popup menu anchored to the tapped view of a community feed post and handles its report
 * entry. The menu is inflated from menu_popup_community_tab. Choosing the item titled "Report
 * Post" shows a progress dialog with a duration argument of 4000, then asks the adapter's firstTab
 * to report the post by its id.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.de1.RecordsInfoItem;

public final class ReportPostClickListener implements View.OnClickListener
{
    public final CommunityFeedAdapter communityFeedAdapter;
    public final RecordsInfoItem feedItemRecord;

    public ReportPostClickListener(CommunityFeedAdapter adapter, RecordsInfoItem record) {
        this.communityFeedAdapter = adapter;
        this.feedItemRecord = record;
    }

    @Override
    public final void onClick(final View v)
    {
        PopupMenu popupMenu = new PopupMenu(this.communityFeedAdapter.activity, v);

        popupMenu.getMenuInflater().inflate(R.menu.menu_popup_community_tab, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item)
            {
                // Items are matched by their visible title text, so renaming the menu entry stops
                // the report action. Returning true marks the click as handled; any other item
                // returns false.
                if (item.getTitle().equals("Report Post"))
                {
                    AppEngine.showProgressDialog(4000, communityFeedAdapter.activity, "Reporting...");

                    communityFeedAdapter.firstTab.reportPost(communityFeedAdapter.firstTab.getActivity(), feedItemRecord.getId());
                    return true;
                }

                return false;
            }
        });
        popupMenu.show();
    }

}
