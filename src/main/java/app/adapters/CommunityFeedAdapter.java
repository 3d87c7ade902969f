/*
 * Binds community posts (RecordsInfoItem) into rows of item_community_following for both the feed
 * and the following tab. onBindViewHolder fills the avatar and texts from the item and attaches
 * four listener objects, each holding this adapter and the item, so the click handling lives in
 * those classes. Which tab owns the list is shown by which of firstTab and secondTab is set, and a
 * non-null secondTab hides the row menu. items is read by position on every bind, so callers
 * change that list and then notify this adapter.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.fragments.CommunityFeedFragment;
import com.calmenex.stu.fragments.CommunityFollowingFragment;
import com.calmenex.stu.mod.de1.RecordsInfoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class CommunityFeedAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The caller's list is kept as given, not copied. getItemCount treats null as empty, so with a
     * null list onBindViewHolder is never reached and items.get is never called.
     */
    public final List<RecordsInfoItem> items;
    public final CommunityFeedFragment firstTab;
    public final CommunityFollowingFragment secondTab;

    public CommunityFeedAdapter(FragmentActivity activity,List<RecordsInfoItem> items, CommunityFeedFragment firstTab, CommunityFollowingFragment secondTab) {
        this.activity = activity;
        this.items = items;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses this one layout whatever viewType is, so the cast in onBindViewHolder
        // always finds a FeedViewHolder.
        View view = ViewInflater.inflate(parent, R.layout.item_community_following, parent, false);

        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {

        FeedViewHolder viewHolder = (FeedViewHolder) holder;
        RecordsInfoItem item = items.get(position);


        Picasso.get().load(item.getProfilePicture()).into(viewHolder.avatar, null);
        viewHolder.nameText.setText(item.getUser());
        viewHolder.timeText.setText(AppEngine.timeAgo(item.getCreatedAt()));
        viewHolder.messageText.setText(item.getContent());
        // Counts are joined to the label as ints, e.g. a helpful count of 3 gives "3 Find
        // Helpful".
        viewHolder.helpfulText.setText(item.getHelpfulCount() + " Find Helpful");
        viewHolder.commentsText.setText(item.getCommentCount() + " Comments");
        // Exactly one of likeButton and likedButton is shown, chosen by isHelpful. Both are set on
        // every bind because a recycled row still has the previous item's visibility.
        if (item.isHelpful()) {
                viewHolder.likedButton.setVisibility(View.VISIBLE);
                viewHolder.likeButton.setVisibility(View.GONE);
        } else {
                viewHolder.likeButton.setVisibility(View.VISIBLE);
                viewHolder.likedButton.setVisibility(View.GONE);
        }
        // Only a following-tab adapter hides the report menu. With secondTab null nothing is
        // changed here, so the menu keeps the visibility the view already has.
        if (secondTab != null)
            viewHolder.menuButton.setVisibility(View.GONE);
        // Listeners are created on each bind so each one captures the item now at this position.
        // The two like listeners also get the holder.
        viewHolder.menuButton.setOnClickListener(new ReportPostClickListener(this, item));
        viewHolder.likeButton.setOnClickListener(new RecordClickListener(this, item, viewHolder));
        viewHolder.likedButton.setOnClickListener(new RecordClickListener2(this, item, viewHolder));
        viewHolder.commentsButton.setOnClickListener(new CommentsClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameText;
        public final TextView timeText;
        public final ImageButton menuButton;
        public final TextView messageText;
        public final TextView helpfulText;
        public final TextView commentsText;
        public final ImageButton likeButton;
        public final ImageButton likedButton;
        public final ImageButton commentsButton;

        public FeedViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivItemCommunityAllFeeds);
            nameText = itemView.findViewById(R.id.tvCommunityAllFeeds_name);
            timeText = itemView.findViewById(R.id.tvCommunityAllFeeds_time);
            menuButton = itemView.findViewById(R.id.ibCommunityMenu);
            messageText = itemView.findViewById(R.id.tvCommunityAllFeeds_msg);
            likeButton = itemView.findViewById(R.id.ibLike);
            likedButton = itemView.findViewById(R.id.ibLiked);
            commentsButton = itemView.findViewById(R.id.ibComments);
            helpfulText = itemView.findViewById(R.id.tvHelpful);
            commentsText = itemView.findViewById(R.id.tvComments);
        }
    }
}
