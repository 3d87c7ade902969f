/*
 * Lists institution names in a RecyclerView and narrows them by a name search; it can be hosted by
 * more than one activity. institutions is the caller's list: it is bound to rows and refilled in
 * place by each search. filteredInstitutions is a construction-time copy that every search reads
 * from, so a shorter query widens results again. InstitutionNameFilter matches lowercased names
 * against the trimmed, lowercased query. publishResults then picks which host's empty-state text
 * to update from the host's class name and redraws all rows. Each bound row gets an
 * InstitutionClickListener carrying its record.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelNewApplicationInstitutionRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class InstitutionAdapter extends RecyclerView.Adapter<InstitutionAdapter.InstitutionViewHolder> {

    /**
     * Its class name decides which empty-state view publishResults updates; a host with no
     * matching branch gets only the list redraw.
     */
    public final Activity activity;

    public final List<ModelNewApplicationInstitutionRecordInfo> institutions;

    /**
     * Snapshot that searches read from, so each pass filters the full list rather than the
     * previous result.
     */
    public final ArrayList<ModelNewApplicationInstitutionRecordInfo> filteredInstitutions;

    public final InstitutionNameFilter filter = new InstitutionNameFilter(this);

    public InstitutionAdapter(final AppCompatActivity activity, final ArrayList<ModelNewApplicationInstitutionRecordInfo> institutions) {

        this.activity = activity;
        this.institutions = institutions;
        this.filteredInstitutions = new ArrayList<>(institutions);

    }

    @NonNull
    @Override
    public InstitutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new InstitutionViewHolder(ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final InstitutionViewHolder content, final int position) {

        final ModelNewApplicationInstitutionRecordInfo info = this.institutions.get(position);

        final String name =  info.getName();
        content.nameText.setText(name);
        content.container.setOnClickListener(new InstitutionClickListener(this, info));

    }

    @Override
    public int getItemCount() {

        return this.institutions != null ? this.institutions.size() : 0;

    }

    /**
     * Holds the views of an institution row.
     */
    public static final class InstitutionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row container.
         */
        public final LinearLayout container;
        /**
         * The Text view name.
         */
        public final TextView nameText;

        /**
         * Instantiates a new institution view holder.
         *
         * @param itemView the item view
         */
        public InstitutionViewHolder(final View itemView) {

            super(itemView);

            this.container = itemView.findViewById(R.id.llItemStateSelector);

            this.nameText = itemView.findViewById(R.id.tvItemStateSelector);

        }
    }

    public static final class InstitutionNameFilter extends android.widget.Filter {

        private final InstitutionAdapter adapter;

        public InstitutionNameFilter(InstitutionAdapter adapter) {
            super();

            this.adapter = adapter;

        }

        @Override
        public FilterResults performFiltering(final CharSequence constraints) {

            final List<ModelNewApplicationInstitutionRecordInfo> filteredList;

            filteredList = new ArrayList<>();

            // A null or empty query returns every institution from the snapshot; a query of only
            // spaces trims to "" and also matches all.
            if(constraints == null || constraints.length() == 0) {

                filteredList.addAll(this.adapter.filteredInstitutions);

            } else {

                // For example, "North " becomes "north" and matches "North College", since names
                // are lowercased too.
                final String filterPattern = constraints.toString().toLowerCase().trim();

                for(final ModelNewApplicationInstitutionRecordInfo item : this.adapter.filteredInstitutions)
                    if(item.getName().toLowerCase().contains(filterPattern))
                        filteredList.add(item);

            }

            final FilterResults results = new FilterResults();

            results.values = filteredList;

            return results;

        }

        @Override
        public void publishResults(final CharSequence constraints, final FilterResults results) {

            this.adapter.institutions.clear();
            this.adapter.institutions.addAll((List<ModelNewApplicationInstitutionRecordInfo>) results.values);

            // Object.toString starts with the activity's fully qualified class name, so these
            // substring checks pick the host by class name. Filter is tested first, so any class
            // whose name contains Filter takes this branch and is cast to Filter.
            if(this.adapter.activity.toString().contains("Filter")) {
                if (this.adapter.institutions.size() == 0) {
                    ((Filter) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                    ((Filter) this.adapter.activity).noDataText.setText("No institute is available with this name.");
                } else {
                    ((Filter) this.adapter.activity).noDataText.setVisibility(View.GONE);
                }
            } else if(!this.adapter.activity.toString().contains("GICAccount")) {
                // Hosts whose names match none of these checks are likewise left without an
                // empty-state update.
                if(this.adapter.activity.toString().contains("AddNewApplication3")) {
                    if (this.adapter.institutions.size() == 0) {
                        ((AddNewApplication3) this.adapter.activity).emptyMessage.setVisibility(View.VISIBLE);
                        ((AddNewApplication3) this.adapter.activity).emptyMessage.setText("No institute is available with this name.");
                    } else {
                        ((AddNewApplication3) this.adapter.activity).emptyMessage.setVisibility(View.GONE);
                    }
                }
            }

            // Runs after every search, whatever the host.
            this.adapter.notifyDataSetChanged();

        }

    }
}
