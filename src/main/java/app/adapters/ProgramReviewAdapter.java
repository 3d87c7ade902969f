/*
 * Renders the programs chosen for a new application on the review screen, one card per program.
 * Each card shows a course number, name, first-campus fees, duration, intake and ets value. The
 * programs list is shared with RemoveProgramClickListener, which deletes from it and mirrors the
 * result into AppEngine.newApplicationPrograms. The host must be a ReviewApplication, because
 * every bind reads its intakeYear.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlBuilder;
import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.ReviewApplication;
import com.calmenex.stu.mod.add_application.CampusesEncodedItem;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class ProgramReviewAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelNewApplicationProgramRecordInfo> programs;

    public ProgramReviewAdapter(Activity activity, List<ModelNewApplicationProgramRecordInfo> list) {
        this.activity = activity;
        this.programs = list;
    }

    @Override
    public int getItemCount() {
        List<ModelNewApplicationProgramRecordInfo> list = this.programs;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        ModelNewApplicationProgramRecordInfo item = this.programs.get(i);
        // Passing i + 1 makes numbering start at one, so the label depends on the row's place and
        // must rebind after a removal above it.
        String courseLabel = UrlBuilder.concat("Course ", i + 1);
        holder.courseLabel.setText(courseLabel);
        String programName = item.getName();
        holder.nameView.setText(programName);
        // Fees come from the first campus only. A program with an empty campus list shows
        // blank fees.
        List<?> campuses = item.getCampusesEncoded();
        CampusesEncodedItem campus = campuses.isEmpty() ? null : (CampusesEncodedItem) campuses.get(0);
        // The empty-string prefix turns the fee into text, so setText receives a String and not an
        // int that would be read as a resource id.
        String tuitionFee = campus == null ? "" : "" + campus.getTuitionFee();
        holder.tuitionFeeView.setText(tuitionFee);
        // Duration is shown in months; for example, 24 becomes "24 Months".
        String duration = item.getDuration() + " Months";
        holder.durationView.setText(duration);
        String applicationFee = campus == null ? "" : "" + campus.getApplicationFee();
        holder.applicationFeeView.setText(applicationFee);
        // The cast throws ClassCastException if the adapter was built with any other activity.
        String intakeYear = ((ReviewApplication) this.activity).intakeYear;
        holder.intakeView.setText(intakeYear);
        String ets = "" + item.getEts();
        holder.etsView.setText(ets);
        // The listener keeps the holder, not i, so it removes whatever position the row holds when
        // tapped.
        RemoveProgramClickListener removeListener = new RemoveProgramClickListener(this, holder);
        holder.removeButton.setOnClickListener(removeListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_review_application, parent, false);
        return new ProgramViewHolder(itemView);
    }

    /**
     * Holds the views of one review card, looked up once when the row is inflated.
     */
    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final TextView courseLabel;
        public final TextView nameView;
        public final FloatingActionButton removeButton;
        public final TextView tuitionFeeView;
        public final TextView durationView;
        public final TextView applicationFeeView;
        public final TextView intakeView;
        public final TextView etsView;

        public ProgramViewHolder(View view) {
            super(view);
            this.courseLabel = view.findViewById(R.id.tvItemRa_course);
            this.removeButton = view.findViewById(R.id.fabItemRa_cross);
            this.nameView = view.findViewById(R.id.tvItemRa_courseName);
            this.tuitionFeeView = view.findViewById(R.id.tvItemRa_tuitionFee);
            this.durationView = view.findViewById(R.id.tvItemRa_duration);
            this.applicationFeeView = view.findViewById(R.id.tvItemRa_applicationFee);
            this.intakeView = view.findViewById(R.id.tvItemRa_intake);
            this.etsView = view.findViewById(R.id.tvItemRa_ets);
        }
    }
}
