/*
 * Shows the user's shortlisted programs. Each row has a logo, name, institution, country, the
 * first campus's tuition fee and the duration, plus a checkbox, a heart button and click and
 * long-click handling. onBindViewHolder reads the ShortlistedProg screen's actionModeActive flag
 * to show or hide each checkbox. It also wires new listener objects on every bind, giving each
 * this adapter and, where needed, the holder, the record and the position.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.ShortlistedProg;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

import java.util.List;

public final class ShortlistedProgAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final Context context;
    public final ShortlistedProg shortlistedScreen;
    public final List<ModelDashStuRecommendedProgramsRecordsInfo> programs;

    public ShortlistedProgAdapter(Context context, ShortlistedProg shortlistedScreen,
                                  List<ModelDashStuRecommendedProgramsRecordsInfo> programs) {
        this.context = context;
        // The same context is kept twice, once cast to Activity, so the constructor throws
        // ClassCastException unless it is given an Activity.
        this.activity = (Activity) context;
        this.shortlistedScreen = shortlistedScreen;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return this.programs != null ? this.programs.size() : 0;
    }

    public final static class ShortlistedProgHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout itemLayout;
        public final CheckBox checkBox;
        public final ImageButton heartButton;
        public final ImageView logoView;
        public final TextView programNameView;
        public final TextView institutionView;
        public final TextView countryView;
        public final TextView feeView;
        public final TextView durationView;

        public ShortlistedProgHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.rlItemShortlistedProg);
            this.checkBox = itemView.findViewById(R.id.cbItemShortlistedProg);
            ImageButton heartButton1 = itemView.findViewById(R.id.ibItemShortlistedProgHeart);
            ImageButton heartButton2 = itemView.findViewById(R.id.ibItemShortlistedProgHeart2);
            this.heartButton = heartButton2;
            this.logoView = itemView.findViewById(R.id.ivItemShortlistedProg);
            TextView levelView = itemView.findViewById(R.id.tvItemShortlistedProgLevel);
            this.programNameView = itemView.findViewById(R.id.tvItemShortlistedProgName);
            this.institutionView = itemView.findViewById(R.id.ivItemShortlistedProgUni);
            this.countryView = itemView.findViewById(R.id.ivItemShortlistedProgCountry);
            this.feeView = itemView.findViewById(R.id.ivItemShortlistedProgFee);
            this.durationView = itemView.findViewById(R.id.ivItemShortlistedProgDuration);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShortlistedProgHolder holder = (ShortlistedProgHolder) viewHolder;

        ModelDashStuRecommendedProgramsRecordsInfo program = this.programs.get(position);

        // A hasLogo value of 0 shows a plain colour resource instead of loading an image; any
        // other value loads getLogo through Picasso.
        if (program.getHasLogo() == 0) {
            holder.logoView.setImageResource(R.color.hintApp);
        } else {
            Picasso.get().load(program.getLogo()).into(holder.logoView, null);
        }
        holder.programNameView.setText(program.getProgramName());
        holder.institutionView.setText(program.getInstitutionName());
        holder.countryView.setText(program.getCountryName());

        // The fee comes from the first campus entry only. The campus list must hold at least one
        // element, or get(0) throws IndexOutOfBoundsException.
        ModelDashCampusDetails campusData = (ModelDashCampusDetails) program.getCampusDetails().get(0);
        String fee = campusData.getTuitionFee();
        holder.feeView.setText(fee);

        holder.durationView.setText(program.getDuration());

        // Visibility is decided at bind time, so a change to actionModeActive shows on screen only
        // after rows are rebound, for example by notifyDataSetChanged.
        if (shortlistedScreen.actionModeActive) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Fresh listeners are created on every bind, so a recycled row never keeps handlers
        // pointing at the record it showed before.
        holder.checkBox.setOnClickListener(new ProgramCheckClickListener(this, holder));

        ProgramItemClickListener itemClickListener = new ProgramItemClickListener(holder, this, program);
        holder.itemLayout.setOnClickListener(itemClickListener);

        // The long-click listener gets only the adapter, not the row's record or holder.
        holder.itemLayout.setOnLongClickListener(new ShortlistLongClickListener(this));

        // The position is captured at bind time and handed to the listener together with the
        // record and the holder.
        UnshortlistClickListener3 unshortlistListener = new UnshortlistClickListener3(this, position, program, holder);
        holder.heartButton.setOnClickListener(unshortlistListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShortlistedProgHolder(ViewInflater.inflate(viewGroup, R.layout.item_shortlisted_prog, viewGroup, false));
    }
}
