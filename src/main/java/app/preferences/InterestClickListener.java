/*
 * Moves the interest selection to the tapped row. It first rebinds the previously selected
 * position so that row's check icon is redrawn. It then shows the check on the tapped holder and
 * stores the new position and item on InterestAdapter. The interest's name and id go to AppEngine,
 * and also to the SPInterest activity when the adapter has no fragment callback.
 */
package app.preferences;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPInterest;

public final class InterestClickListener implements View.OnClickListener {

    public final InterestAdapter adapter;
    public final InterestAdapter.InterestViewHolder holder;
    public final ModelSP2InterestsDataRecordInfo interest;

    public InterestClickListener(InterestAdapter adapter,
                                 InterestAdapter.InterestViewHolder holder,
                                 ModelSP2InterestsDataRecordInfo interest) {
        this.adapter = adapter;
        this.holder = holder;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        // A value of -1 means nothing is selected yet. Otherwise notifyItemChanged makes
        // onBindViewHolder redraw that row from the AppEngine preference.
        if (adapter.selectedPosition > -1) {
            adapter.displayedInterests.set(adapter.selectedPosition,
                    adapter.selectedItem);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        // The check is shown on the tapped row at once rather than waiting for a rebind.
        holder.checkedIcon.setVisibility(View.VISIBLE);

        // The position is read at click time, so it reflects the row's current place in the
        // adapter.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.selectedItem = interest;

        if (adapter.callback != null) {
            String selectedInterest = interest.getInterestName();
            int selectedInterestId = interest.getId();
            // A null interest name keeps the earlier AppEngine interest and id.
            if (selectedInterest != null) {
                AppEngine.setPrefInterest = selectedInterest;
                AppEngine.setPrefInterestId = selectedInterestId;
            }
        } else {
            // With no fragment callback the adapter's activity must be an SPInterest, or this cast
            // throws. Its fields are set even when the name is null.
            SPInterest spInterest = (SPInterest) adapter.activity;
            String selectedInterest = interest.getInterestName();
            int selectedInterestId = interest.getId();
            spInterest.selectedArea = selectedInterest;
            spInterest.interestId = selectedInterestId;
            if (selectedInterest != null) {
                AppEngine.setPrefInterest = selectedInterest;
                AppEngine.setPrefInterestId = selectedInterestId;
            }
        }
    }
}
