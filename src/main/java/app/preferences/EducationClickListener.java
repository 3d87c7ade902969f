/*
 * Moves the single choice of EducationSelectAdapter to the clicked row. When the adapter has a
 * fragment, it also stores the clicked record's name and id as the second qualification in
 * AppEngine.
 */
package app.preferences;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;

public final class EducationClickListener implements View.OnClickListener {
    public final EducationSelectAdapter adapter;
    public final EducationSelectAdapter.SelectViewHolder holder;
    public final ModelSP3EducationDataRecordInfo info;

    public EducationClickListener(EducationSelectAdapter adapter, EducationSelectAdapter.SelectViewHolder holder, ModelSP3EducationDataRecordInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(final View view) {
        final EducationSelectAdapter adapter = this.adapter;
        // Restore and refresh the previously selected row
        if(adapter.selectedPosition > -1) {
            // A selectedPosition of -1 means nothing is chosen yet. notifyItemChanged rebinds the
            // old row on a later layout pass, by which time setPrefQualification2 has moved to the
            // new name when a fragment is set, so that row then draws its radio button.
            adapter.fullList.set(adapter.selectedPosition, adapter.selectedInfo);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        final EducationSelectAdapter.SelectViewHolder holder = this.holder;
        holder.radioButton.setVisibility(View.GONE);
        holder.checkedIcon.setVisibility(View.VISIBLE);
        // The clicked row is switched to the checked look directly instead of waiting for a
        // rebind.
        adapter.selectedPosition = holder.getAdapterPosition();
        final ModelSP3EducationDataRecordInfo info = this.info;
        adapter.selectedInfo = info;
        if(adapter.fragment != null) {
            String eduName = info.getEducationName();
            int id = info.getId();
            int firstIndex = EducationFragment2.FIRST_INDEX;
            if(eduName != null) {
                AppEngine.setPrefQualification2 = eduName;
                AppEngine.setPrefQualification2Id = id;
            }
        }
    }
}
