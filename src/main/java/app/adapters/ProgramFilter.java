/*
 * Filters the program picker by name. Android runs performFiltering off the main thread and
 * publishResults on it. performFiltering keeps each entry of the adapter's full list whose
 * lowercased name contains the trimmed, lowercased query, or every entry when the query is null or
 * empty. publishResults replaces the visible list in place and toggles the empty message on the
 * hosting AddNewApplication3 screen.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class ProgramFilter extends Filter {

    public final ProgramSelectAdapter adapter;

    public ProgramFilter(ProgramSelectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        List filteredList = new ArrayList<ModelNewApplicationProgramRecordInfo>();

        if (constraint == null || constraint.length() == 0) {

            // Reads allPrograms, the copy taken when the adapter was built. programs itself is
            // cleared and refilled by publishResults.
            filteredList.addAll(this.adapter.allPrograms);

        } else {
            // Example: the query " Bio " becomes "bio" and matches a program named "Marine
            // Biology".
            String filterPattern = constraint.toString().toLowerCase().trim();

            for (ModelNewApplicationProgramRecordInfo course : (ArrayList<ModelNewApplicationProgramRecordInfo>) this.adapter.allPrograms) {
                if (course.getName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(course);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.programs.clear();
        this.adapter.programs.addAll((List) results.values);

        // An empty result shows the screen's empty message; any match hides it again.
        if (this.adapter.programs.size() == 0) {
            ((AddNewApplication3) this.adapter.activity).emptyMessage.setVisibility(View.VISIBLE);
            ((AddNewApplication3) this.adapter.activity).emptyMessage.setText("No programme is available with this name.");
        } else {
            ((AddNewApplication3) this.adapter.activity).emptyMessage.setVisibility(View.GONE);
        }

        // A full refresh is needed because the list contents were replaced wholesale.
        this.adapter.notifyDataSetChanged();
    }

}
