/*
 * Shows topics in a searchable list inside the community post screen and lets the user pick one.
 * On each search, StateFilter rebuilds the shown list from a copy of the starting list, then
 * refreshes the rows and the screen's status text. A tap on a row passes the record to
 * StateSelectClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.model.ModelCommunityAddPostRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class StateAdapter extends RecyclerView.Adapter {

    // Variable section
    public final Activity activity;
    /**
     * This is the same list object the constructor received, so filtering clears and refills the
     * caller's list too.
     */
    public final List<ModelCommunityAddPostRecordInfo> items;
    /**
     * Copy taken at construction that every search reads from, so entries removed from items by
     * one search return in the next.
     */
    public final ArrayList originalItems;
    /**
     * Created during field initialisation, before the constructor body; the filter only keeps the
     * adapter reference, so that order does not matter.
     */
    public final StateFilter filter = new StateFilter(this);

    // StateAdapter Section
    public StateAdapter(AddCommunityPost activity, ArrayList originalItems) {
        this.activity = activity;
        this.items = originalItems;
        this.originalItems = new ArrayList(originalItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new StateViewHolder
                (ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StateViewHolder vH = (StateViewHolder) holder;
        ModelCommunityAddPostRecordInfo local = items.get(position);
        vH.nameText.setText(local.getName());
        // A fresh listener is set on every bind, so a recycled row selects the record it now
        // shows, not an earlier one.
        vH.container.setOnClickListener(new StateSelectClickListener(this, local));

    }

    @Override
    public int getItemCount() {
        // A null list from the constructor yields 0 rows.
        return items != null ? items.size() : 0;
    }

    // ViewHolder for the StateAdapter
    public static final class StateViewHolder extends RecyclerView.ViewHolder {

        // Variable section
        public final TextView nameText;
        public final LinearLayout container;

        // StateViewHolder Section
        public StateViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.llItemStateSelector);
            nameText = itemView.findViewById(R.id.tvItemStateSelector);

        }

    }

    // StateFilter section
    public final class StateFilter extends Filter {

        // Variable Section
        private final StateAdapter adapter;

        // StateFilter Section
        public StateFilter(StateAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList tempList = new ArrayList<>();
            // Null or empty text restores every record. Text made only of spaces trims to "",
            // which every name contains, so it also shows them all.
            if (constraint == null || constraint.length() == 0) {
                tempList.addAll(adapter.originalItems);
            } else {
                // Matching is case-insensitive and by substring: "ENG" becomes "eng" and matches
                // both "English" and "Engineering".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Object object : adapter.originalItems) {
                    ModelCommunityAddPostRecordInfo country = (ModelCommunityAddPostRecordInfo) object;
                    // The name is lowercased before the contains test, as the pattern is.
                    if (country.getName().toLowerCase().contains(filterPattern)) {
                        tempList.add(country);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = tempList;
            return filterResults;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // Filter delivers publishResults on the main thread, so items and the status view are
            // changed here rather than in performFiltering.
            adapter.items.clear();
            adapter.items.addAll((List) results.values);
            // Zero matches shows the no-topic message; otherwise the status text is hidden again.
            if (adapter.items.size() == 0) {
                ((AddCommunityPost) adapter.activity).statusText.setVisibility(View.VISIBLE);
                ((AddCommunityPost) adapter.activity).statusText.setText("No topic is available with this name.");
            } else {
                ((AddCommunityPost) adapter.activity).statusText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();


        }

    }

}
