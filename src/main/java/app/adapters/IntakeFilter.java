/*
 * Name search for IntakeAdapter, built on Android's Filter. performFiltering runs off the UI
 * thread and builds a fresh match list from the adapter's full copy, allItems. publishResults runs
 * on the UI thread and replaces the shown intakeList with that list. Only publishResults touches
 * the displayed list, sets the empty message and triggers a rebind.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationIntakeRecordsInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntakeFilter extends Filter {
    public final IntakeAdapter adapter;

    public IntakeFilter(IntakeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.widget.Filter
    public final FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        IntakeAdapter adapter = this.adapter;
        // A null or empty query yields every item. The query is trimmed only after this test, so a
        // query of spaces becomes "" and matches every name through contains. For example, " SPR"
        // becomes "spr" and keeps a name like "Spring Intake".
        if (charSequence != null && charSequence.length() != 0) {
            String lowerCase = charSequence.toString().toLowerCase().trim();
            Iterator<ModelNewApplicationIntakeRecordsInfo> it = adapter.allItems.iterator();
            while (it.hasNext()) {
                ModelNewApplicationIntakeRecordsInfo modelNewApplicationIntakeRecordsInfo = it.next();
                // A name matches when its lowercase form contains the lowercased, trimmed query.
                if (modelNewApplicationIntakeRecordsInfo.getName().toLowerCase().contains(lowerCase)) {
                    arrayList.add(modelNewApplicationIntakeRecordsInfo);
                }
            }
        } else {
            arrayList.addAll(adapter.allItems);
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        IntakeAdapter adapter = this.adapter;
        // The list is cleared and refilled in place because it is the same list object the adapter
        // binds from.
        adapter.intakeList.clear();
        adapter.intakeList.addAll((List) filterResults.values);
        // The empty message is updated only when the activity's toString names AddNewApplication3
        // and not GICAccount, which is the case the casts below depend on.
        if (!adapter.context.toString().contains("GICAccount") && adapter.context.toString().contains("AddNewApplication3")) {
            if (adapter.intakeList.size() == 0) {
                ((AddNewApplication3) adapter.context).emptyMessage.setVisibility(View.VISIBLE);
                ((AddNewApplication3) adapter.context).emptyMessage.setText("No intake is available with this name.");
            } else {
                ((AddNewApplication3) adapter.context).emptyMessage.setVisibility(View.GONE);
            }
        }
        // This runs last so the rebind sees both the final list and the final message state.
        adapter.notifyDataSetChanged();
    }
}
