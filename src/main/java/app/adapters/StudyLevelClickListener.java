/*
 * Applies the study level picked in the Filter activity's popup. It sets or clears the
 * studyLevelId search parameter, reloads programs, labels the button with the level's name and
 * closes the popup.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;

public final class StudyLevelClickListener implements View.OnClickListener {
    public final ModelFilterStudyLevelsRecordInfo level;
    public final StudyLevelAdapter adapter;

    public StudyLevelClickListener(StudyLevelAdapter studyLevelAdapter, ModelFilterStudyLevelsRecordInfo modelFilterStudyLevelsRecordInfo) {
        this.adapter = studyLevelAdapter;
        this.level = modelFilterStudyLevelsRecordInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The "All" entry removes the parameter instead of storing an id, so no studyLevelId is
        // present when programs are refreshed.
        if (this.level.getName().equals("All")) {
            ((Filter) this.adapter.activity).filterParams.remove("studyLevelId");
        } else {
            ((Filter) this.adapter.activity).filterParams.put("studyLevelId", this.level.getId());
        }
        ((Filter) this.adapter.activity).refreshPrograms();
        ((Filter) this.adapter.activity).searchEditText.clearFocus();
        ((Filter) this.adapter.activity).studyLevelButton.setText(this.level.getName());
        ((Filter) this.adapter.activity).popupWindow.dismiss();
    }
}
