/*
 * Displays a list of campus records in a RecyclerView, one row per record, showing only each
 * campus name. onCreateViewHolder inflates the shared item_intakes row layout and wraps it in a
 * CampusViewHolder, which looks up its text view once per inflated row. onBindViewHolder then
 * fills that view for the given position. The list is held by reference, so changes to it show
 * only after the adapter is notified.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;

import java.util.List;

public final class CampusAdapter extends RecyclerView.Adapter<CampusAdapter.CampusViewHolder> {
    public final List<ModelDashCampusDetails> campuses;

    public CampusAdapter(List<ModelDashCampusDetails> campuses) {
        this.campuses = campuses;
    }

    @NonNull
    @Override
    public final CampusViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new CampusViewHolder(ViewInflater.inflate(parent, R.layout.item_intakes, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final CampusViewHolder holder, int position) {
        ModelDashCampusDetails record = campuses.get(position);

        holder.nameView.setText(record.getCampusName());
    }

    @Override
    public final int getItemCount() {
        // A null list is reported as zero rows, so the RecyclerView never asks to bind a position
        // from it.
        return (campuses != null) ? campuses.size() : 0;
    }

    public static final class CampusViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public CampusViewHolder(View view) {
            super(view);

            this.nameView = view.findViewById(R.id.tvItemIntakes);
        }
    }

}
