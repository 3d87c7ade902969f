/*
 * Searches the study levels of a StudyLevelAdapter by name and pushes the matches into the
 * adapter's displayed list. performFiltering builds a fresh list from allLevel. publishResults
 * then clears levels, copies the result in, toggles the Filter screen's noDataText and refreshes
 * the adapter. android.widget.Filter runs performFiltering on a worker thread and publishResults
 * on the UI thread, so the displayed list is only modified on the UI thread.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class StudyLevelFilter extends Filter {
    public final StudyLevelAdapter adapter;

    public StudyLevelFilter(StudyLevelAdapter composite) {
        this.adapter = composite;
    }

    @Override public final FilterResults performFiltering(CharSequence constraint) {
        List<ModelFilterStudyLevelsRecordInfo> filteredList = new ArrayList<>();
        StudyLevelAdapter studyLevelAdapter = this.adapter;
        // A null or empty query returns every level from allLevel, which restores the full list.
        if (constraint != null) {
            if (constraint.length() != 0) {
                // Matching is case-insensitive and by substring after trimming, so " bach "
                // matches "Bachelor". A query of only spaces has a nonzero length but trims to "",
                // which matches every level.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ModelFilterStudyLevelsRecordInfo item : (ArrayList<ModelFilterStudyLevelsRecordInfo>) studyLevelAdapter.allLevel) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            } else {
                filteredList.addAll((ArrayList<ModelFilterStudyLevelsRecordInfo>) studyLevelAdapter.allLevel);
            }
        } else {
            filteredList.addAll((ArrayList<ModelFilterStudyLevelsRecordInfo>) studyLevelAdapter.allLevel);
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override public final void publishResults(CharSequence constraint, FilterResults results) {
        StudyLevelAdapter studyLevelAdapter = this.adapter;
        List<ModelFilterStudyLevelsRecordInfo> list = studyLevelAdapter.levels;
        // Clearing is safe because results.values is the new list from performFiltering, not
        // levels itself.
        list.clear();
        Object values = results.values;
        list.addAll((List) values);
        // The activity is cast to the Filter screen to reach noDataText, so this adapter can only
        // be hosted there.
        if (studyLevelAdapter.levels.size() == 0) {
            ((com.calmenex.stu.activities.Filter) studyLevelAdapter.activity).noDataText.setVisibility(View.VISIBLE);
            ((com.calmenex.stu.activities.Filter) studyLevelAdapter.activity).noDataText.setText("No study level is available with this name.");
        } else {
            ((com.calmenex.stu.activities.Filter) studyLevelAdapter.activity).noDataText.setVisibility(View.GONE);
        }
        studyLevelAdapter.notifyDataSetChanged();
    }
}
