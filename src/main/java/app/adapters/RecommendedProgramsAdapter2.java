/*
 * Binds recommended program records to cards and narrows them by a program-name search. Each card
 * shows a logo loaded with Picasso or a placeholder colour, the program, institution and country
 * names, the first campus's tuition fee or N/A, and the duration. It also shows one of two heart
 * buttons, chosen by whether AppEngine.favouriteProgramsList holds a matching entry. Card, heart
 * and alternate-heart taps go to ProgramClickListener2, ShortlistClickListener2 and
 * UnshortlistClickListener4, each given this adapter and the record. The filter reads the
 * construction-time snapshot filteredPrograms and refills programs in place, with no empty-state
 * message.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.fragments.AllProgramsFragment;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedProgramsAdapter2 extends RecyclerView.Adapter<RecommendedProgramsAdapter2.ProgramViewHolder> {

    public final Context context;

    /**
     * The caller's list itself; filtering clears and refills it, so the caller sees the filtered
     * contents.
     */
    public final List<ModelDashStuRecommendedProgramsRecordsInfo> programs;

    /**
     * Copy taken in the constructor that every search pass reads from.
     */
    public final ArrayList<ModelDashStuRecommendedProgramsRecordsInfo> filteredPrograms;

    public final Activity activity;

    public final AllProgramsFragment fragment;

    /**
     * Instantiates a new Recommended programs adapter.
     *
     * @param context  the activity
     * @param programs the records infos
     * @param fragment the fragment
     */
    public RecommendedProgramsAdapter2(final FragmentActivity context, final List<ModelDashStuRecommendedProgramsRecordsInfo> programs, final AllProgramsFragment fragment) {

        this.context = context;
        this.programs = programs;
        this.activity = context;
        this.filteredPrograms = new ArrayList<>(programs);
        this.fragment = fragment;

    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        return new ProgramViewHolder(ViewInflater.inflate(parent, R.layout.item_program_recom, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ProgramViewHolder content, final int position) {

        final ModelDashStuRecommendedProgramsRecordsInfo info = this.programs.get(position);
        // A hasLogo of 0 shows a flat colour resource instead of fetching; any other value loads
        // the logo URL.
        if(info.getHasLogo() == 0) {
            content.logo.setImageResource(R.color.hintApp);
        } else {
            // Loaded asynchronously with no callback, so load failures are not reported here.
            Picasso.get().load(info.getLogo()).into(content.logo, null);
        }
        final String name = info.getProgramName();
        content.programNameText.setText(name);
        content.intakeText.setText(info.getInstitutionName());
        content.countryText.setText(info.getCountryName());
        try {
            final String fee;
            // A missing or empty campus list gives N/A. Otherwise only the first campus's fee is
            // shown, and a null fee also becomes N/A.
            if(info.getCampusDetails() == null || info.getCampusDetails().isEmpty()) {
                fee = null;
            } else {
                fee = ((ModelDashCampusDetails) info.getCampusDetails().get(0)).getTuitionFee();
            }
            content.statusText.setText(fee != null ? fee : "N/A");
        } catch (final IndexOutOfBoundsException | NullPointerException exception) {
            content.statusText.setText("N/A");
        }
        content.durationText.setText(info.getDuration());
        // With no favourites list loaded, every program shows the plain heart, as if not
        // shortlisted.
        if(AppEngine.favouriteProgramsList != null) {
            // Both buttons' visibility is set on every bind, because holders are recycled and
            // could still show a previous program's heart state.
            if(AppEngine.favouriteProgramsList.stream().anyMatch(new MatchPredicate(1, info))) {
                content.heartButton.setVisibility(View.GONE);
                content.heartButtonAlt.setVisibility(View.VISIBLE);
            } else {
                content.heartButtonAlt.setVisibility(View.GONE);
                content.heartButton.setVisibility(View.VISIBLE);
            }
        } else {
            content.heartButtonAlt.setVisibility(View.GONE);
            content.heartButton.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on each bind, so each captures this row's record and, for the
        // hearts, this holder.
        content.root.setOnClickListener(new ProgramClickListener2(this, info));
        content.heartButton.setOnClickListener(new ShortlistClickListener2(this, info, content));
        content.heartButtonAlt.setOnClickListener(new UnshortlistClickListener4(this, info, content));

    }

    @Override
    public int getItemCount() {

        return this.programs != null ? this.programs.size() : 0;

    }

    final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(final CharSequence constraints) {

            final List<ModelDashStuRecommendedProgramsRecordsInfo> filteredList;

            filteredList = new ArrayList<>();

            // A null or empty query shows the whole snapshot; a query of only spaces trims to ""
            // and matches every name.
            if(constraints == null || constraints.length() == 0) {

                filteredList.addAll(RecommendedProgramsAdapter2.this.filteredPrograms);

            } else {

                // The query is lowercased and trimmed, and names are lowercased. For example,
                // "Data " becomes "data" and matches "Master of Data Science".
                final String filterPattern = constraints.toString().toLowerCase().trim();

                for(final ModelDashStuRecommendedProgramsRecordsInfo item : RecommendedProgramsAdapter2.this.filteredPrograms) {
                    if(item.getProgramName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }

            }

            final FilterResults results = new FilterResults();

            results.values = filteredList;

            return results;

        }

        @Override
        public void publishResults(final CharSequence constraints, final FilterResults results) {

            // Replaces the bound list in place, then redraws all rows; no empty-state view is
            // updated.
            RecommendedProgramsAdapter2.this.programs.clear();
            RecommendedProgramsAdapter2.this.programs.addAll((List<ModelDashStuRecommendedProgramsRecordsInfo>) results.values);

            RecommendedProgramsAdapter2.this.notifyDataSetChanged();
        }
    };

    /**
     * The type Recommended program view holder.
     */
    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Text view college logo.
         */
        public final ImageView logo;

        public final TextView programNameText;
        /**
         * Shows the institution name.
         */
        public final TextView intakeText;

        /**
         * Card root, which receives the ProgramClickListener2 on each bind.
         */
        public final RelativeLayout root;

        /**
         * After binding, exactly one of the two is visible: heartButton when the program is not in
         * the favourites list, heartButtonAlt when it is.
         */
        public final ImageButton heartButton;
        public final ImageButton heartButtonAlt;

        /**
         * Shows the country name.
         */
        public final TextView countryText;
        /**
         * Shows the tuition fee.
         */
        public final TextView statusText;
        /**
         * The Text view course duration.
         */
        public final TextView durationText;

        /**
         * Instantiates a new Recommended program view holder.
         *
         * @param itemView the itemView
         */
        public ProgramViewHolder(final View itemView) {

            super(itemView);

            this.root = itemView.findViewById(R.id.relativeLayout);

            this.heartButton = itemView.findViewById(R.id.ibHeart);

            this.heartButtonAlt = itemView.findViewById(R.id.ibHeart2);

            this.logo = itemView.findViewById(R.id.ivItemProgramRecom);

            final TextView idText = itemView.findViewById(R.id.tvIADetail_id);

            this.programNameText = itemView.findViewById(R.id.tvApd_programName);

            this.intakeText = itemView.findViewById(R.id.tvIADetail_intake);

            this.countryText = itemView.findViewById(R.id.ivItemProgramRecomCountry);

            this.statusText = itemView.findViewById(R.id.civItemAa_status);

            this.durationText = itemView.findViewById(R.id.ivItemProgramRecomDuration);

        }
    }
}
