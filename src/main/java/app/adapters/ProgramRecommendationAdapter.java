/*
 * Lists recommended programs with a logo, name, institution, country, first-campus tuition,
 * duration and a heart toggle. onBindViewHolder checks the shared AppEngine.favouriteProgramsList
 * to decide which of two heart buttons shows. It then attaches per-row listeners: the row goes to
 * ProgramClickListener, and the two hearts go to the shortlist and unshortlist listeners. Those
 * listeners receive this adapter, the program and the holder, so they can swap the hearts and
 * reach activity and fragment. programs is the caller's list and allPrograms is a copy made at
 * construction.
 */
package app.adapters;

import android.app.Activity;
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

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.fragments.RecommendedProgramsFragment;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class ProgramRecommendationAdapter extends RecyclerView.Adapter {
    public final ArrayList allPrograms;
    public final List<ModelDashStuRecommendedProgramsRecordsInfo> programs;
    public final RecommendedProgramsFragment fragment;
    public final Activity activity;

    public ProgramRecommendationAdapter(FragmentActivity activity1, List data, RecommendedProgramsFragment fragment1) {
        // The filter is built but not kept anywhere
        new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                List filteredList = new ArrayList<ModelDashStuRecommendedProgramsRecordsInfo>();

                if (constraint == null || constraint.length() == 0) {

                    // Reads allPrograms because publishResults clears programs before refilling
                    // it.
                    filteredList.addAll(allPrograms);

                } else {
                    // Example: " Nursing " becomes "nursing" and matches "BSc Nursing".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelDashStuRecommendedProgramsRecordsInfo course : (ArrayList<ModelDashStuRecommendedProgramsRecordsInfo>) allPrograms) {
                        if (course.getProgramName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(course);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                programs.clear();
                programs.addAll((List) results.values);

                notifyDataSetChanged();
            }
        };
        activity = activity1;
        programs = data;
        fragment = fragment1;
        // The copy keeps the original entries when programs, the caller's own list, is cleared and
        // refilled in place.
        allPrograms = new ArrayList<>(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_program_recom, parent, false);
        return new ProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
        ModelDashStuRecommendedProgramsRecordsInfo program = programs.get(position);

        // A getHasLogo value of 0 shows a plain hint colour instead of starting a network load.
        // Any other value loads getLogo with Picasso.
        if (program.getHasLogo() == 0) {
            programViewHolder.logo.setImageResource(R.color.hintApp);
        } else {
            Picasso.get()
                    .load(program.getLogo())
                    .into(programViewHolder.logo, null);
        }
        programViewHolder.programName.setText(program.getProgramName());
        programViewHolder.institutionName.setText(program.getInstitutionName());
        programViewHolder.countryName.setText(program.getCountryName());

        // Tuition comes from the first campus entry only. A missing or empty campus list, or a
        // null fee, shows "N/A". The catch also shows "N/A" if reading the fee raises an index or
        // null error.
        try {
            String tuition;
            if (program.getCampusDetails() != null && !program.getCampusDetails().isEmpty()) {
                tuition = ((ModelDashCampusDetails) program.getCampusDetails().get(0)).getTuitionFee();
            }
            else {
                tuition = null;
            }

            programViewHolder.tuitionFee.setText(tuition != null ? tuition : "N/A");
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            programViewHolder.tuitionFee.setText("N/A");
        }
        programViewHolder.duration.setText(program.getDuration());

        // A null favourites list counts as not favourited. Exactly one heart is made visible:
        // heartButtonAlt when any favourite matches the predicate, heartButton otherwise. Both are
        // set on every bind because holders are recycled.
        if (AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.stream().anyMatch(new ProgramMatchPredicate(2, program))) {
            programViewHolder.heartButton.setVisibility(View.GONE);
            programViewHolder.heartButtonAlt.setVisibility(View.VISIBLE);
        } else {
            programViewHolder.heartButtonAlt.setVisibility(View.GONE);
            programViewHolder.heartButton.setVisibility(View.VISIBLE);
        }

        // New listeners are built on each bind, so each one captures the program now at this
        // position rather than one from an earlier bind.
        ProgramClickListener programClickListener = new ProgramClickListener(this, program);
        programViewHolder.container.setOnClickListener(programClickListener);

        programViewHolder.heartButton.setOnClickListener(new ShortlistClickListener(this, program, programViewHolder));
        programViewHolder.heartButtonAlt.setOnClickListener(new UnshortlistClickListener(this, program, programViewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return programs != null ? programs.size() : 0;
    }

    /**
     * Finds the row's views once per inflation, using the IDs in item_program_recom.
     */
    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final ImageView logo;
        public final TextView programName;
        public final TextView institutionName;
        public final TextView countryName;
        public final TextView tuitionFee;
        public final TextView duration;
        public final ImageButton heartButton;
        public final ImageButton heartButtonAlt;

        public ProgramViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.relativeLayout);
            heartButton = itemView.findViewById(R.id.ibHeart);
            heartButtonAlt = itemView.findViewById(R.id.ibHeart2);
            logo = itemView.findViewById(R.id.ivItemProgramRecom);
            // Looked up but not used
            TextView idView = itemView.findViewById(R.id.tvIADetail_id);
             programName = itemView.findViewById(R.id.tvApd_programName);
            institutionName = itemView.findViewById(R.id.tvIADetail_intake);
            countryName = itemView.findViewById(R.id.ivItemProgramRecomCountry);
            tuitionFee = itemView.findViewById(R.id.civItemAa_status);
            duration = itemView.findViewById(R.id.ivItemProgramRecomDuration);

        }
    }
}
