/*
 * Handles a tap on a shortlisted program row. While the screen's selection mode is active, the tap
 * toggles the row's checkbox, keeps selectedCount in step and redraws the selection display,
 * allowing at most three selected rows. Outside selection mode the tap opens the program's
 * details.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.ProgramDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

public final class ProgramItemClickListener implements View.OnClickListener {

    // Variable section
    public final ShortlistedProgAdapter.ShortlistedProgHolder holder;
    public final ShortlistedProgAdapter adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    // ProgramItemClickListener Section
    public ProgramItemClickListener(ShortlistedProgAdapter.ShortlistedProgHolder holder, ShortlistedProgAdapter adapter, ModelDashStuRecommendedProgramsRecordsInfo program) {
        this.holder = holder;
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        if (adapter.shortlistedScreen.actionModeActive) {
            // At the limit of 3 only unchecking is allowed. Tapping a checked row unchecks it and
            // the count drops to 2; tapping an unchecked row leaves it unchanged and shows an info
            // toast.
            if (adapter.shortlistedScreen.selectedCount == 3) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    if (holder.checkBox.isChecked()) {
                        adapter.shortlistedScreen.selectedCount++;
                    } else {
                        adapter.shortlistedScreen.selectedCount--;
                    }
                    adapter.shortlistedScreen.updateSelectionUi(null);
                } else {
                    AppEngine.showToast(adapter.activity, "info", "You can only select up to 3 items at a time.");
                }
            } else {
                // Below the limit the tap simply flips the box: with 1 row selected, checking
                // another makes the count 2.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                if (holder.checkBox.isChecked()) {
                    adapter.shortlistedScreen.selectedCount++;
                } else {
                    adapter.shortlistedScreen.selectedCount--;
                }
                adapter.shortlistedScreen.updateSelectionUi(null);
            }
        } else {
            // The program is passed through the shared AppEngine.selectedProgram field rather than
            // an intent extra, so it is set before the details activity starts.
            AppEngine.selectedProgram = program;
            adapter.context.startActivity(new Intent(adapter.context, ProgramDetails.class));
        }
    }

}
