/*
 * Handles a tap on an education row by selecting that qualification and opening its percentage
 * field for input. The selection state lives on the adapter's EducationFragment when there is one,
 * and otherwise on the SPQualification activity. Either way the previous row is rebound first. The
 * tapped row then swaps its radio button for a check icon and a focused percentage field. The
 * qualification's name and id go to AppEngine, and the marks are reset to zero.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPQualification;

public final class QualificationClickListener implements View.OnClickListener {


    public final EducationAdapter adapter;
    public final EducationAdapter.EducationViewHolder holder;
    public final ModelSP3EducationDataRecordInfo qualification;

    public QualificationClickListener(EducationAdapter adapter,
                                      EducationAdapter.EducationViewHolder holder,
                                      ModelSP3EducationDataRecordInfo qualification) {
        this.adapter = adapter;
        this.holder = holder;
        this.qualification = qualification;
    }

    @Override
    public void onClick(View v) {
        // fragment and edFrag hold the same reference. A null value means the host is an
        // SPQualification activity, and every later step takes the activity branch.
        EducationFragment fragment = adapter.fragment;
        EducationFragment edFrag = adapter.fragment;
        Activity qualifActivity = adapter.activity;

        // Clear the previously selected row before selecting this one
        if (fragment != null) {
            // A value of -1 means nothing is selected yet. Otherwise the tapped holder's
            // percentage text is cleared and the old position is rebound.
            if (edFrag.selectedPosition > -1) {
                holder.percentageInput.getText().clear();
                adapter.notifyItemChanged(edFrag.selectedPosition);
            }
        } else {
            // In the activity branch the index is read from SPQualification, and null is passed to
            // its setMarks before the rebind.
            if (((SPQualification) qualifActivity).selectedIndex > -1) {
                holder.percentageInput.getText().clear();
                ((SPQualification) qualifActivity).setMarks(null);
                adapter.notifyItemChanged(((SPQualification) qualifActivity).selectedIndex);
            }
        }

        // The radio button, check icon and input change only on this holder. Other rows change
        // only when they are rebound.
        holder.radioButton.setVisibility(View.GONE);
        holder.checkedIcon.setVisibility(View.VISIBLE);
        holder.percentageInput.setVisibility(View.VISIBLE);
        // Focus moves to the percentage field so the user can type marks straight after choosing.
        holder.percentageInput.requestFocus();

        ModelSP3EducationDataRecordInfo selected = qualification;

        if (edFrag != null) {
            // The position is taken from the holder at click time and stored on the fragment
            // together with the chosen record.
            edFrag.selectedPosition = holder.getAdapterPosition();
            edFrag.selectedInfo = selected;
            String selectedQualification = selected.getEducationName();
            int selectedQualificationId = selected.getId();
            // A null name leaves the AppEngine qualification unchanged, but the marks below are
            // still reset.
            if (selectedQualification != null) {
                AppEngine.setPrefQualification1 = selectedQualification;
                AppEngine.setPrefQualification1Id = selectedQualificationId;
            }
            // This evaluates to 0.0f, so a newly chosen qualification starts with zero marks until
            // the user enters a value.
            AppEngine.setPrefQualification1Marks = Float
                    .parseFloat("0");
        } else {
            ((SPQualification) qualifActivity).selectedIndex = holder.getAdapterPosition();
            ((SPQualification) qualifActivity).selectedRecord = selected;
            // Activity branch: the index and record were stored on SPQualification just above, and
            // the name and id are copied there as well, even when the name is null.
            String selectedQualification = selected.getEducationName();
            int selectedQualificationId = selected.getId();
            ((SPQualification) qualifActivity).selectedQualification =
                    selectedQualification;
            ((SPQualification) qualifActivity).qualificationId =
                    selectedQualificationId;
            if (selectedQualification != null) {
                AppEngine.setPrefQualification1 = selectedQualification;
                AppEngine.setPrefQualification1Id = selectedQualificationId;
            }

            ((SPQualification) qualifActivity).setMarks("0");
        }
    }
}
