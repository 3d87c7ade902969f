/*
 * Fills latest-study cards from a list of post-style records. Each card gets the featured image
 * through Picasso, a title and excerpt converted from rendered HTML into styled text, and a date
 * rewritten by AppEngine.formatDate. A tap is handled by LatestStudyClickListener, which receives
 * the holder and the already formatted date so it can open the detail screen.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;

import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class LatestStudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<ModelDashLatestStudyResponseList> studies;

    public static final class StudyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final RelativeLayout container;
        public final TextView date;
        public final TextView title;
        public final TextView excerpt;

        public StudyViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.rlLs_base);
            this.image = (ImageView) view.findViewById(R.id.iv);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.excerpt = (TextView) view.findViewById(R.id.tvMsg);
            this.date = (TextView) view.findViewById(R.id.tvTimeStamp);
        }
    }

    public LatestStudyAdapter(androidx.fragment.app.FragmentActivity context, List<ModelDashLatestStudyResponseList> list) {
        this.context = context;
        this.studies = list;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at five whatever the list holds, so binding reads studies at
        // positions 0 to 4.
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StudyViewHolder holder = (StudyViewHolder) viewHolder;
        Picasso.get().load(this.studies.get(i).getFeaturedImageUrl()).into(holder.image, null);
        holder.title.setText(Html.fromHtml(this.studies.get(i).getTitle().getRendered(), 63));
        holder.excerpt.setText(Html.fromHtml(this.studies.get(i).getExcerpt().getRendered(), 63));
        // The GMT date string is parsed with the first pattern and rendered with the second (day,
        // short month, year). The same text is shown on the card and passed on to the detail
        // screen.
        String formatDate = AppEngine.formatDate("yyyy-MM-dd'T'HH:mm:ss", "d MMM yyyy", this.studies.get(i).getDateGmt());
        holder.date.setText(formatDate);
        // The listener gets the holder rather than the position, so it can look the position up at
        // the moment of the click.
        holder.container.setOnClickListener(new LatestStudyClickListener(this, holder, formatDate));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StudyViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_latest_study, viewGroup, false));
    }
}
