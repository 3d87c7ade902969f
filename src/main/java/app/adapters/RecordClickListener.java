/*
 * Sends a like for one community feed post when its view is tapped. It calls likePost on the
 * adapter's firstTab when that is set, and on secondTab otherwise, passing the post id, the value
 * 1 and the row's position.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.mod.de1.RecordsInfoItem;

public final class RecordClickListener implements View.OnClickListener
{
    public final CommunityFeedAdapter communityFeedAdapter;
    public final RecordsInfoItem feedItemRecord;
    public final CommunityFeedAdapter.FeedViewHolder viewHolder;

    public RecordClickListener(CommunityFeedAdapter adapter, RecordsInfoItem record, CommunityFeedAdapter.FeedViewHolder viewHolder) {
        this.communityFeedAdapter = adapter;
        this.feedItemRecord = record;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.communityFeedAdapter.firstTab!=null) {
            // The position is read at tap time, so it reflects any moves since the row was bound.
            this.communityFeedAdapter.firstTab.likePost(this.feedItemRecord.getId(), 1, this.viewHolder.getAdapterPosition());
        } else {
            this.communityFeedAdapter.secondTab.likePost(this.feedItemRecord.getId(), 1, this.viewHolder.getAdapterPosition());
        }
    }

}
