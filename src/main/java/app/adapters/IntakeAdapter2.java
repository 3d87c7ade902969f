/*
 * Shows a list of intake records in a RecyclerView, one text row per record. It inflates the same
 * item_intakes row used for campuses; each view holder finds its text view once, and
 * onBindViewHolder writes the intake value for its position. The list is kept by reference, not
 * copied, so changes to it show only after the adapter is notified.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;

import java.util.List;

public final class IntakeAdapter2 extends RecyclerView.Adapter<IntakeAdapter2.IntakeViewHolder> {
    public final List<ModelDashIntakeDetails> intakes;

    public IntakeAdapter2(List<ModelDashIntakeDetails> intakes) {
        this.intakes = intakes;
    }

    @NonNull
    @Override
    public final IntakeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new IntakeViewHolder(ViewInflater.inflate(parent, R.layout.item_intakes, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final IntakeViewHolder holder, int position) {
        ModelDashIntakeDetails record = intakes.get(position);

        holder.intakeView.setText(record.getIntake());
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows instead of causing a failure.
        return (intakes != null) ? intakes.size() : 0;
    }

    public static final class IntakeViewHolder extends RecyclerView.ViewHolder {
        public final TextView intakeView;

        public IntakeViewHolder(View view) {
            super(view);

            this.intakeView = view.findViewById(R.id.tvItemIntakes);
        }
    }

}
