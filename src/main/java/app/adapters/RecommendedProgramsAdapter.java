/*
 * Binds recommended-program records into cards that show a logo, the program name and the country.
 * Each card has two heart buttons, and exactly one is visible. Which one shows depends on whether
 * any entry of the app-wide AppEngine.favouriteProgramsList passes ProgramIdPredicate for this
 * program. The card gets ProgramDetailsClickListener and the two hearts get AddToShortlistListener
 * and UnshortlistClickListener2. All three receive this adapter and the program, and the hearts
 * also receive the holder.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.fragments.DashboardUniversitiesFragment;

import java.util.List;

import app.util.ViewInflater;
import com.squareup.picasso.Picasso;

public final class RecommendedProgramsAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<ModelDashStuRecommendedProgramsRecordsInfo> programs;
    /**
     * Kept here for use by the click listeners, which get this adapter.
     */
    public final DashboardUniversitiesFragment fragment;

    public RecommendedProgramsAdapter(FragmentActivity activity, List programs, DashboardUniversitiesFragment fragment) {
        this.activity = activity;
        this.programs = programs;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        List<ModelDashStuRecommendedProgramsRecordsInfo> programs = this.programs;
        if (programs != null)
            return programs.size();
        else
            return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendedProgramViewHolder holder = (RecommendedProgramViewHolder) viewHolder;
        ModelDashStuRecommendedProgramsRecordsInfo program = programs.get(position);
        // A getHasLogo() of 0 fills the image with the hintApp color resource instead of loading
        // getLogo() through Picasso.
        if (program.getHasLogo() == 0) {
            holder.logoImage.setImageResource(R.color.hintApp);
        } else {
            // Picasso loads asynchronously into the view. The null callback means no success or
            // error handling here.
            Picasso.get().load(program.getLogo()).into(holder.logoImage, null);
        }
        holder.programNameText.setText(program.getProgramName());
        holder.countryNameText.setText(program.getCountryName());
        // A null favourites list counts as not favourited. Both hearts are set on every bind
        // because holders are recycled and would otherwise keep the previous row's state.
        if (AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.stream().anyMatch(new ProgramIdPredicate(program, 0))) {
            holder.heartButton.setVisibility(View.GONE);
            holder.heartButtonAlt.setVisibility(View.VISIBLE);
        } else {
            holder.heartButtonAlt.setVisibility(View.GONE);
            holder.heartButton.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt per bind so they act on this position's program and holder.
        holder.baseLayout.setOnClickListener(new ProgramDetailsClickListener(this, program));
        holder.heartButton.setOnClickListener(new AddToShortlistListener(this, program, holder));
        holder.heartButtonAlt.setOnClickListener(new UnshortlistClickListener2(this, program, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_recommended_programs, parent, false);
        return new RecommendedProgramViewHolder(view);
    }

    public static final class RecommendedProgramViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout baseLayout;
        public final ImageButton heartButton;
        public final ImageButton heartButtonAlt;
        public final ImageView logoImage;
        public final TextView programNameText;
        public final TextView countryNameText;

        /**
         * Only the fields are kept. The card view found first is not stored.
         */
        public RecommendedProgramViewHolder(View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.cvBase);
            baseLayout = itemView.findViewById(R.id.rlBase);
            heartButton = itemView.findViewById(R.id.ibHeart);
            heartButtonAlt = itemView.findViewById(R.id.ibHeart2);
            logoImage = itemView.findViewById(R.id.iv);
            // The view id says college name, but it receives the program name. The location view
            // receives the country name.
            programNameText = itemView.findViewById(R.id.tvApd_collegeName);
            countryNameText = itemView.findViewById(R.id.location);
        }
    }
}
