/*
 * Shows selectable program names in a popup list on AddNewApplication3 and owns a ProgramFilter
 * for searching them. programs is the caller's list, which the filter changes in place.
 * allPrograms is a copy made at construction, and the filter searches it. selectionMode is passed
 * through to each row's ProgramSelectListener, which uses it to pick which of the screen's
 * selector fields a tap fills.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class ProgramSelectAdapter extends RecyclerView.Adapter {
    public final ProgramFilter filter;
    public final List<ModelNewApplicationProgramRecordInfo> programs;
    public final ArrayList allPrograms;
    public final Activity activity;
    public final int selectionMode;

    public ProgramSelectAdapter(AddNewApplication3 activity1, ArrayList data, int mode) {
        // The filter is created before the other fields are assigned. ProgramFilter's constructor
        // only stores the reference, so those fields are not read yet.
        this.filter = new ProgramFilter(this);
        activity = activity1;
        programs = data;
        selectionMode = mode;
        // The copy preserves the full list while the filter clears and refills programs.
        allPrograms = new ArrayList<>(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);
        return new StateSelectorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StateSelectorViewHolder stateSelectorViewHolder = (StateSelectorViewHolder) holder;

        ModelNewApplicationProgramRecordInfo data = programs.get(position);
        String programName = data.getName();
        stateSelectorViewHolder.label.setText(programName);

        // A new listener per bind carries this adapter's selectionMode and activity, together with
        // the bound program.
        ProgramSelectListener programSelectListener = new ProgramSelectListener(this, data);
        stateSelectorViewHolder.layout.setOnClickListener(programSelectListener);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return programs != null ? programs.size() : 0;
    }


    public static final class StateSelectorViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView label;

        public StateSelectorViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.llItemStateSelector);
            label = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }


}
