package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import app.adapters.StateAdapter;

/**
 * Opens a searchable topic popup just below the topic selector.
 */
public final class TopicSelectorClickListener implements View.OnClickListener {
    public final AddCommunityPost post;

    public TopicSelectorClickListener(AddCommunityPost post) {
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens until the topics are loaded and non-empty.
        if (post.topics != null && !post.topics.isEmpty()) {
            post.topicSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
            post.categoryPopup = new PopupWindow(post);
            View contentView = post.getLayoutInflater().inflate(R.layout.custom_popup2, null);
            post.categoryPopup.setContentView(contentView);
            post.categoryPopup.setBackgroundDrawable(new ColorDrawable(-1));
            post.categoryPopup.setOutsideTouchable(true);
            post.categoryPopup.setFocusable(true);
            post.categoryPopup.setElevation(5.0f);
            post.categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is as wide as the selector.
            post.categoryPopup.setWidth(post.topicSelector.getWidth());

            int[] locations = new int[2];
            post.topicSelector.getLocationOnScreen(locations);
            int x = locations[0];
            int y = locations[1];
            // The popup sits just below the selector. Example: selector top at y=400 and a clicked
            // view 120 tall place the popup at y=520.
            y += v.getHeight();

            post.postInput = contentView.findViewById(R.id.etSelect);
            post.statusText = contentView.findViewById(R.id.tvSelect_noData);
            post.postInput.setHint("Search Topic");
            post.postInput.requestFocus();

            androidx.recyclerview.widget.RecyclerView recyclerView = contentView.findViewById(R.id.rvSelect);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(post, LinearLayout.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            StateAdapter adapter = new StateAdapter(post, post.topics);

            // The popup is shown before the adapter is attached.
            post.categoryPopup.showAtLocation(v,
                    Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(adapter);

            AddCommunityPost.hideKeyboard(post);

            // Every edit filters the topic list through the adapter.
            post.postInput.addTextChangedListener(new TopicSearchWatcher(adapter));

            ImageView topicSelectorArrow = post.findViewById(R.id.ivAcp_topicSelector);
            // The arrow animates from down to up on open. The drawable must be an
            // AnimatedVectorDrawable, or the cast throws.
            topicSelectorArrow.setImageResource(R.drawable.avd_down_to_up);
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) topicSelectorArrow.getDrawable();
            animatedVectorDrawable.start();

            // Dismissing the popup plays the reverse arrow animation.
            post.categoryPopup.setOnDismissListener(new ArrowDismissListener(topicSelectorArrow));
        }
    }
}
