/*
 * Lists open intakes as plain text rows, one per item, with no click handling.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.mod.programs.ModelDashOpenIntake;

import java.util.List;

import app.util.ViewInflater;

public final class IntakeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ModelDashOpenIntake> intakes;

    /**
     * Takes a raw List, so the element type is not checked here. A wrong type fails with a
     * ClassCastException only when a row is bound.
     */
    public IntakeAdapter3(List intakes) {
        this.intakes = intakes;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return this.intakes != null ? this.intakes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModelDashOpenIntake intake = intakes.get(position);
        IntakeViewHolder viewHolder = (IntakeViewHolder) holder;

        // The name and year are joined with one space. A null name shows as the text "null"
        // because of string concatenation.
        viewHolder.intakeText.setText(
                (intake.getIntakeName() + " " + intake.getIntakeYear())
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntakeViewHolder(
                ViewInflater.inflate(
                        parent,
                        R.layout.item_open_intakes,
                        parent,
                        false
                )
        );
    }

    public final static class IntakeViewHolder extends RecyclerView.ViewHolder {

        public final TextView intakeText;

        public IntakeViewHolder(View itemView) {
            super(itemView);

            intakeText = itemView.findViewById(R.id.tvItemOpenIntake);
        }
    }
}
