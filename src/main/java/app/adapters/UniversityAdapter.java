/*
 * Shows up to five universities on the main screen, each row with its logo, name and a program
 * count label. Tapping a row opens a ProgramFilterMenuListener popup for that university. That
 * listener casts the adapter's activity to MainActivity, so the tap works only when that screen
 * hosts this adapter.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

import java.util.List;

public final class UniversityAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<ModelDashStuUniRecordsInfo> universities;

    /**
     * The list is taken unchecked and kept by reference, so its elements must be
     * ModelDashStuUniRecordsInfo records, or binding fails on the cast of the element read by get.
     */
    public UniversityAdapter(FragmentActivity fragmentActivity, List list) {
        this.activity = fragmentActivity;
        this.universities = list;
    }

    @Override
    public int getItemCount() {
        // Shows at most five universities
        return this.universities != null ? Math.min(this.universities.size(), 5) : 0;
    }

    public final static class UniversityHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout itemLayout;
        public final ImageView logoView;
        public final TextView nameView, interestView;

        public UniversityHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.rlItemUniversities);
            this.logoView = itemView.findViewById(R.id.iv);
            this.nameView = itemView.findViewById(R.id.tvApd_collegeName);
            this.interestView = itemView.findViewById(R.id.tvSp2Interest);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UniversityHolder holder = (UniversityHolder) viewHolder;

        ModelDashStuUniRecordsInfo university = this.universities.get(i);

        // A null logo shows the hint colour instead of starting a load.
        if (university.getLogo() != null) {
            Picasso.get().load(university.getLogo()).into(holder.logoView, null);
        } else {
            holder.logoView.setImageResource(R.color.hint);
        }
        holder.nameView.setText(university.getInstitutionName());

        // Example: a program count of 12 gives the label "Course 12+".
        String programCount = "Course " + university.getProgramCount() + "+";
        holder.interestView.setText(programCount);

        // A new listener per bind keeps the popup tied to the university this recycled row now
        // shows.
        ProgramFilterMenuListener programFilterMenuListener = new ProgramFilterMenuListener(this, university);
        holder.itemLayout.setOnClickListener(programFilterMenuListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UniversityHolder(ViewInflater.inflate(viewGroup, R.layout.item_universities, viewGroup, false));
    }
}
