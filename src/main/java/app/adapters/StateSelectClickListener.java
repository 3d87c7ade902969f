/*
 * Writes the tapped record's name into the post screen's topic selector and its id into
 * categoryId, then clears focus from the post input and dismisses the category popup. The casts
 * hold because StateAdapter's constructor only accepts an AddCommunityPost.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.model.ModelCommunityAddPostRecordInfo;

public final class StateSelectClickListener implements View.OnClickListener {

    // Variable section
    public final StateAdapter adapter;
    public final ModelCommunityAddPostRecordInfo state;

    // StateSelectClickListener Section
    public StateSelectClickListener(StateAdapter adapter, ModelCommunityAddPostRecordInfo state) {
        this.adapter = adapter;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        ((AddCommunityPost) adapter.activity).topicSelector.setText(state.getName());
        ((AddCommunityPost) adapter.activity).categoryId = state.getId();
        ((AddCommunityPost) adapter.activity).postInput.clearFocus();
        ((AddCommunityPost) adapter.activity).categoryPopup.dismiss();
    }

}
