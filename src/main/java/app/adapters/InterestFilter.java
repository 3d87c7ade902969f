/*
 * Search filter behind InterestAdapter. Android's Filter runs performFiltering off the UI thread,
 * where it collects matching interests from allItems into a new list. publishResults runs on the
 * UI thread: it swaps those results into the displayed interestList, shows or hides the Filter
 * activity's noDataText, and rebinds.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InterestFilter extends Filter {
    public final InterestAdapter adapter;

    public InterestFilter(InterestAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * interestList is cleared and refilled in place because the adapter draws from it. The context
     * cast cannot fail, since the adapter's constructor only accepts that activity type.
     */
    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        InterestAdapter adapter = this.adapter;
        adapter.interestList.clear();
        adapter.interestList.addAll((List) filterResults.values);
        if (adapter.interestList.size() == 0) {
            ((com.calmenex.stu.activities.Filter) adapter.context).noDataText.setVisibility(View.VISIBLE);
            ((com.calmenex.stu.activities.Filter) adapter.context).noDataText.setText("No interest is available with this name.");
        } else {
            ((com.calmenex.stu.activities.Filter) adapter.context).noDataText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override // android.widget.Filter
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        InterestAdapter adapter = this.adapter;
        // A null or empty query shows everything. Trimming happens after this test, so an
        // all-space query turns into "" and, because every string contains "", also keeps every
        // item.
        if (charSequence != null && charSequence.length() != 0) {
            String lowerCase = charSequence.toString().toLowerCase().trim();
            Iterator<ModelSP2InterestsDataRecordInfo> it = adapter.allItems.iterator();
            while (it.hasNext()) {
                ModelSP2InterestsDataRecordInfo modelSP2InterestsDataRecordInfo = it.next();
                // Matches when the lowercased name contains the lowercased, trimmed query.
                if (modelSP2InterestsDataRecordInfo.getInterestName().toLowerCase().contains(lowerCase)) {
                    arrayList.add(modelSP2InterestsDataRecordInfo);
                }
            }
        } else {
            arrayList.addAll(adapter.allItems);
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }
}
