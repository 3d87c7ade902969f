/*
 * Sends an unlike request for a community feed post to whichever tab fragment owns the adapter.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.mod.de1.RecordsInfoItem;

public final class RecordClickListener2 implements View.OnClickListener {

    public final CommunityFeedAdapter.FeedViewHolder holder;
    public final CommunityFeedAdapter adapter;
    public final RecordsInfoItem item;

    public RecordClickListener2(CommunityFeedAdapter adapter, RecordsInfoItem item, CommunityFeedAdapter.FeedViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // firstTab is tried first, and secondTab is used only when firstTab is null. The position
        // is read at tap time, so it follows the row if items moved after binding.
        if (adapter.firstTab != null)
            adapter.firstTab.removeLike(item.getId(), 1, holder.getAdapterPosition());
        else
            adapter.secondTab.unlikePost(item.getId(), 1, holder.getAdapterPosition());
    }
}
