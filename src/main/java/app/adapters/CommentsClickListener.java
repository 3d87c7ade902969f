/*
 * Opens the Comments screen for one community feed post when its comment control is tapped.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.Comments;
import com.calmenex.stu.mod.de1.RecordsInfoItem;

public final class CommentsClickListener implements View.OnClickListener {

    public final CommunityFeedAdapter adapter;
    public final RecordsInfoItem item;

    public CommentsClickListener(CommunityFeedAdapter adapter, RecordsInfoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent commentsIntent = new Intent(new Intent(adapter.activity, Comments.class));
        commentsIntent.putExtra("url", item.getCommentsUrl().replace("https://backend.example/", ""));
        commentsIntent.putExtra("model", item);
        adapter.activity.startActivity(commentsIntent);
    }
}
