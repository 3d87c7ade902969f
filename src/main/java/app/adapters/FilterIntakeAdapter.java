/*
 * Lists intake names in a RecyclerView and narrows them by a name search. items is the caller's
 * own list and is what rows are bound from. filteredItems is a copy taken at construction that
 * every search pass reads from, so a shorter query widens the results again. IntakeNameFilter
 * builds the matching list on the filter's worker thread. publishResults then refills items in
 * place, shows or hides the Filter activity's no-data text and redraws all rows. Each bound row
 * gets an IntakeClickListener carrying its record.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class FilterIntakeAdapter extends RecyclerView.Adapter<FilterIntakeAdapter.FilterIntakeViewHolder> {

    /**
     * Typed as Activity, but publishResults casts it to Filter, which the constructor's parameter
     * type guarantees.
     */
    public final Activity activity;

    /**
     * The same list object the caller passed in; filtering clears and refills it, so the caller
     * sees the filtered contents too.
     */
    public final List<ModelFilterIntakeRecordInfo> items;

    /**
     * Searched by each filter pass instead of items, which by then may hold only an earlier
     * result.
     */
    public final ArrayList<ModelFilterIntakeRecordInfo> filteredItems;

    public final IntakeNameFilter filter = new IntakeNameFilter(this);

    public FilterIntakeAdapter(
            final Filter                                    activity,
            final ArrayList<ModelFilterIntakeRecordInfo>    items
    ) {

        this.activity = activity;
        this.items = items;
        this.filteredItems = new ArrayList<>(items);

    }

    @NonNull
    @Override
    public FilterIntakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new FilterIntakeViewHolder(ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final FilterIntakeViewHolder content, final int position) {

        // Binds from items, so positions refer to the current filtered list.
        final ModelFilterIntakeRecordInfo info = this.items.get(position);

        final String name =  info.getName();
        content.nameText.setText(name);
        content.container.setOnClickListener(new IntakeClickListener(this, info));

    }

    @Override
    public int getItemCount() {

        return this.items != null ? this.items.size() : 0;

    }

    /**
     * Holds the views of an intake row.
     */
    public static final class FilterIntakeViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row container.
         */
        public final LinearLayout container;
        /**
         * The Text view name.
         */
        public final TextView nameText;

        /**
         * Instantiates a new intake view holder.
         *
         * @param itemView the item view
         */
        public FilterIntakeViewHolder(final View itemView) {

            super(itemView);

            this.container = itemView.findViewById(R.id.llItemStateSelector);

            this.nameText = itemView.findViewById(R.id.tvItemStateSelector);

        }
    }

    public static final class IntakeNameFilter extends android.widget.Filter {

        private final FilterIntakeAdapter adapter;

        public IntakeNameFilter(FilterIntakeAdapter adapter) {
            super();

            this.adapter = adapter;

        }

        @Override
        public FilterResults performFiltering(final CharSequence constraints) {

            final List<ModelFilterIntakeRecordInfo> filteredList;

            filteredList = new ArrayList<>();

            // A null or empty query restores every record from the snapshot.
            if(constraints == null || constraints.length() == 0) {

                filteredList.addAll(this.adapter.filteredItems);

            } else {

                // The query is lowercased and trimmed, and names are only lowercased. For example,
                // " AUT" becomes "aut" and matches "Autumn". A query of only spaces trims to "",
                // which every name contains, so all records pass.
                final String filterPattern = constraints.toString().toLowerCase().trim();

                for(final ModelFilterIntakeRecordInfo item : this.adapter.filteredItems)
                    if(item.getName().toLowerCase().contains(filterPattern))
                        filteredList.add(item);

            }

            final FilterResults results = new FilterResults();

            results.values = filteredList;

            return results;

        }

        @Override
        public void publishResults(final CharSequence constraints, final FilterResults results) {

            this.adapter.items.clear();
            this.adapter.items.addAll((List<ModelFilterIntakeRecordInfo>) results.values);

            // An empty result shows the no-data message on the Filter activity; any match hides
            // it.
            if(this.adapter.items.size() == 0) {
                ((Filter) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((Filter) this.adapter.activity).noDataText.setText("No intake is available with this name.");
            } else {
                ((Filter) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }

            // The whole list is redrawn, since its contents were replaced wholesale.
            this.adapter.notifyDataSetChanged();

        }

    }
}
