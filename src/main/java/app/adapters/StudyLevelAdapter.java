/*
 * Shows study levels for the Filter screen in rows that reuse the popup selector layout, and
 * offers search through a StudyLevelFilter. Two lists are kept: levels is what the rows display
 * and the filter rewrites in place, while allLevel is a copy taken at construction that the filter
 * searches. Each row gets a StudyLevelClickListener holding its level.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class StudyLevelAdapter extends RecyclerView.Adapter<StudyLevelAdapter.StudyLevelViewHolder> {
    public final Activity activity;
    public final List<ModelFilterStudyLevelsRecordInfo> levels;
    public final ArrayList allLevel;
    public final StudyLevelFilter filter;

    public StudyLevelAdapter(Filter activity, ArrayList levels) {
        // The filter is created before the fields below are set. This works because
        // StudyLevelFilter's constructor only stores the adapter and reads levels and allLevel
        // later, when filtering.
        this.filter = new StudyLevelFilter(this);
        this.activity = activity;
        // levels is the caller's own list, so when the filter clears and refills it, the caller's
        // list changes too.
        this.levels = levels;
        // This is a snapshot copy: items added to the caller's list after construction are not in
        // allLevel, so searches cannot find them.
        this.allLevel = new ArrayList<>(levels);
    }

    @Override
    public int getItemCount() {
        List<ModelFilterStudyLevelsRecordInfo> list = this.levels;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(StudyLevelViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position indexes the filtered list, so after a search it refers to the matching subset,
        // not the full set.
        ModelFilterStudyLevelsRecordInfo level = this.levels.get(position);
        String name = level.getName();
        holder.label.setText(name);
        StudyLevelClickListener listener = new StudyLevelClickListener(this, level);
        holder.container.setOnClickListener(listener);
    }

    @Override
    public final StudyLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_popup_state_selector, parent, false);
        return new StudyLevelViewHolder(view);
    }

    public static final class StudyLevelViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView label;

        public StudyLevelViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.llItemStateSelector);
            TextView label = itemView.findViewById(R.id.tvItemStateSelector);
            this.container = container;
            this.label = label;

        }
    }
}
