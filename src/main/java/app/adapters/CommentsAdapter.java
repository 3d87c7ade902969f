/*
 * Binds a list of comment records to item_comments rows in a RecyclerView, each showing the
 * author's avatar, name, a relative time built by AppEngine.timeAgo and the text.
 * onCreateViewHolder inflates a row and caches its views in a CommentHolder, and onBindViewHolder
 * fills them. It also attaches a fresh CommentMenuListener, which reads this adapter's activity
 * field to open its popup and send the report.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.de1.getComment.RecordsInfoItem;

import de.hdodenhof.circleimageview.CircleImageView;
import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

import java.util.List;

public final class CommentsAdapter extends RecyclerView.Adapter {
    
    public final List<RecordsInfoItem> comments;
    public final Activity activity;
    
    public CommentsAdapter(Activity activity, List<RecordsInfoItem> comments) {
        this.activity = activity;
        this.comments = comments;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads the list directly, is
        // never asked to bind a row in that case.
        return this.comments != null ? this.comments.size() : 0;
    }
    
    public final static class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView timeView, messageView, nameView;
        public final CircleImageView avatar;
        public final ImageButton menuButton;
        
        public CommentHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.civItemComments);
            this.nameView = itemView.findViewById(R.id.tvItemComments_name);
            this.timeView = itemView.findViewById(R.id.tvItemComments_time);
            this.messageView = itemView.findViewById(R.id.tvItemComments_msg);
            this.menuButton = itemView.findViewById(R.id.ibCommunityMenu);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentHolder holder = (CommentHolder) viewHolder;
        RecordsInfoItem comment = this.comments.get(i);
        
        // Picasso loads the avatar asynchronously into the recycled view; null as the callback
        // means there is no success or failure hook.
        Picasso.get().load(comment.getProfilePicture()).into(holder.avatar, null);
        holder.nameView.setText(comment.getUser());
        String cmtTime = AppEngine.timeAgo(comment.getCreatedAt());
        holder.timeView.setText(cmtTime);
        holder.messageView.setText(comment.getContent());
        // A new listener on every bind ties the menu button to the comment this recycled row now
        // shows, replacing the listener of the row it showed before.
        CommentMenuListener menuListener = new CommentMenuListener(this, comment);
        holder.menuButton.setOnClickListener(menuListener);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CommentHolder(ViewInflater.inflate(viewGroup, R.layout.item_comments, viewGroup, false));
    }
}
