/*
 * Applies a chosen interest to the Filter screen's program search. The entry named All drops the
 * disciplineId parameter, and any other entry stores its id. Then the program list is refreshed,
 * search focus cleared, the button relabelled and the popup closed.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

public final class InterestClickListener implements View.OnClickListener {

    public final InterestAdapter owner;

    public final ModelSP2InterestsDataRecordInfo interest;

    public InterestClickListener(
            final InterestAdapter                  owner,
            final ModelSP2InterestsDataRecordInfo   interest
    ) {

        this.owner = owner;

        this.interest = interest;

    }

    @Override
    public void onClick(View v) {

        // Exact, case-sensitive match on the display name; an entry spelled differently is treated
        // as a real discipline.
        if (this.interest.getInterestName().equals("All")) {
            ((Filter) this.owner.context).filterParams.remove(
                    "disciplineId");
        } else {
            ((Filter) this.owner.context).filterParams
                    .put("disciplineId", this.interest
                            .getId());
        }

        ((Filter) this.owner.context).refreshPrograms();

        ((Filter) this.owner.context).searchEditText.clearFocus();

        ((Filter) this.owner.context).interestButton.setText(this.interest.getInterestName());
        ((Filter) this.owner.context).popupWindow.dismiss();

    }
}
