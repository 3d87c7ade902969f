/*
 * Applies a tapped intake to the Filter screen: it stores or clears intakeId in filterParams,
 * reloads programs, labels intakeButton and closes the popup. adapter.activity is cast to Filter
 * without a check, so this listener only works from that screen.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;

public final class IntakeClickListener implements View.OnClickListener {
    public final FilterIntakeAdapter adapter;
    public final ModelFilterIntakeRecordInfo intake;

    public IntakeClickListener(FilterIntakeAdapter adapter, ModelFilterIntakeRecordInfo intake) {
        this.adapter = adapter;
        this.intake = intake;
    }

    @Override
    public void onClick(View v) {
        // The "All" entry removes the key, so programs are no longer filtered by intake.
        if (intake.getName().equals("All"))
            ((Filter) adapter.activity).filterParams.remove("intakeId");
        else
            ((Filter) adapter.activity).filterParams.put("intakeId", intake.getId());

        ((Filter) adapter.activity).refreshPrograms();
        ((Filter) adapter.activity).searchEditText.clearFocus();
        ((Filter) adapter.activity).intakeButton.setText(intake.getName());
        ((Filter) adapter.activity).popupWindow.dismiss();
    }
}
