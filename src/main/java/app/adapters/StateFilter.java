/*
 * Filters the state popup of StateSelectorAdapter2 by name, the same way the country filter works.
 * A background pass builds a matching list from the adapter's allStates snapshot. The UI-thread
 * publish step refills the live states list, updates the hosting screen's no-data text and
 * redraws.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StateFilter extends Filter {

    public final StateSelectorAdapter2 adapter;

    public StateFilter(StateSelectorAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        List filteredList = new ArrayList();
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(this.adapter.allStates);
        } else {
            String filterPattern = constraint.toString().toLowerCase().trim();
            Iterator it = this.adapter.allStates.iterator();
            while (it.hasNext()) {
                ModelLoginCountriesDataRecordInfo state = (ModelLoginCountriesDataRecordInfo) it.next();
                // State records use the login country model, so a state's name is read through
                // getCountryName. Matching is a trimmed, lower-cased substring test, and a null or
                // empty query keeps every state.
                if (state.getCountryName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(state);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.states.clear();
        this.adapter.states.addAll((List) results.values);

        // Any activity whose toString() contains "Filter" is treated as the Filter screen. Every
        // other activity is cast to Welcome, so hosting this adapter anywhere else throws
        // ClassCastException.
        if (this.adapter.activity.toString().contains("Filter")) {
            if (this.adapter.states.size() == 0) {
                ((com.calmenex.stu.activities.Filter) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((com.calmenex.stu.activities.Filter) this.adapter.activity).noDataText.setText("No state is available with this name.");
            } else {
                ((com.calmenex.stu.activities.Filter) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else {
            if (this.adapter.states.size() == 0) {
                ((Welcome) this.adapter.activity).popupNoDataView.setVisibility(View.VISIBLE);
                ((Welcome) this.adapter.activity).popupNoDataView.setText("No state is available with this name.");
            } else {
                ((Welcome) this.adapter.activity).popupNoDataView.setVisibility(View.GONE);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
