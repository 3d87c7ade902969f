/*
 * Filters the strings that OptionAdapter shows. performFiltering keeps every string from the full
 * snapshot whose lowercase form contains the trimmed lowercase query. publishResults copies that
 * result into the adapter's displayed list and refreshes all rows.
 */
package app.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OptionFilter extends Filter {
    private final OptionAdapter adapter;

    public OptionFilter(OptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        List filteredList = new ArrayList();
        OptionAdapter adapter = this.adapter;
        // A null or empty query restores the whole list. A query of only spaces trims to an empty
        // string, which every option contains, so it also restores all.
        if (query == null || query.length() == 0) {
            filteredList.addAll(adapter.filteredOptions);
        } else {
            String lowerQuery = query.toString().toLowerCase().trim();
            Iterator it = adapter.filteredOptions.iterator();
            while (it.hasNext()) {
                String optionString = (String) it.next();
                if (optionString.toLowerCase().contains(lowerQuery)) {
                    filteredList.add(optionString);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence query, FilterResults results) {
        OptionAdapter adapter = this.adapter;
        adapter.options.clear();
        adapter.options.addAll((List) results.values);
        adapter.notifyDataSetChanged();
    }
}
