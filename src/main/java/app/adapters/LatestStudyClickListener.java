/*
 * Builds an Intent for LatestStudyViewAll2 with four extras: the featured image URL, the title's
 * rendered HTML, the content's rendered HTML and the date text formatted at bind time.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.LatestStudyViewAll2;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;

import java.util.List;

/**
 * Opens the detail screen for one latest-study card. The index comes from holder.getAdapterPosition() at click time
 * and is read separately for each extra.
 */
public final class LatestStudyClickListener implements View.OnClickListener {
    public final LatestStudyAdapter.StudyViewHolder holder;
    public final LatestStudyAdapter adapter;
    public final String uiDate;

    public LatestStudyClickListener(LatestStudyAdapter adapter, LatestStudyAdapter.StudyViewHolder holder, String uiDate) {
        this.adapter = adapter;
        this.holder = holder;
        this.uiDate = uiDate;
    }

    @Override
    public final void onClick(View view) {
        LatestStudyAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, LatestStudyViewAll2.class);
        List studies = adapter.studies;
        LatestStudyAdapter.StudyViewHolder holder = this.holder;
        intent.putExtra("imageUrl", ((ModelDashLatestStudyResponseList) studies.get(holder.getAdapterPosition())).getFeaturedImageUrl());
        // Title and content are sent as raw rendered HTML, whereas the card converts them with
        // Html.fromHtml before showing them.
        intent.putExtra("title", ((ModelDashLatestStudyResponseList) adapter.studies.get(holder.getAdapterPosition())).getTitle().getRendered());
        intent.putExtra("content", ((ModelDashLatestStudyResponseList) adapter.studies.get(holder.getAdapterPosition())).getContent().getRendered());
        // The date was formatted once when the card was bound, so the detail screen shows exactly
        // the card's text.
        intent.putExtra("uiDate", this.uiDate);
        // The activity is started from the adapter's context, the FragmentActivity given to the
        // adapter.
        adapter.context.startActivity(intent);
    }
}
