/*
 * Shows a searchable list of countries with flags in a popup on the Filter activity, which is the
 * app's screen class and not android.widget.Filter. The list passed in is the one displayed, and
 * CountryFilter rewrites it in place from a snapshot of all countries taken at construction. A
 * search runs performFiltering off the main thread. publishResults then replaces the rows, shows
 * or hides the activity's noDataText and redraws. A tap on a row goes to CountryClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class CountryAdapter3 extends RecyclerView.Adapter {

    public final CountryFilter filter;
    public final Activity activity;
    public final List<ModelSP1CollegeCountriesDataRecordInfo> countries;
    /**
     * Full set of countries copied at construction. Every search filters this copy, so the shown
     * list can shrink and then grow back.
     */
    public final ArrayList<ModelSP1CollegeCountriesDataRecordInfo> filteredCountries;

    /**
     * The list must be non-null and mutable, since it is copied here and cleared by
     * publishResults.
     */
    public CountryAdapter3(Filter activity, ArrayList<ModelSP1CollegeCountriesDataRecordInfo> countries) {
        filter = new CountryFilter(this);
        this.activity = activity;
        this.countries = countries;
        filteredCountries = new ArrayList<>(countries);
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelSP1CollegeCountriesDataRecordInfo country = countries.get(position);
        CountryViewHolder viewHolder = (CountryViewHolder) holder;

        // The flag image is fetched by Picasso with no completion callback.
        Picasso.get().load(country.getImageUrl2()).into(viewHolder.flag, null);
        viewHolder.name.setText(country.getCountryName());

        // Each bind attaches a new listener holding the country now in this row, because rows are
        // recycled.
        viewHolder.container.setOnClickListener(new CountryClickListener(this, country));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false));
    }

    /**
     * Fully qualified because the activity class is also named Filter.
     */
    public final class CountryFilter extends android.widget.Filter {

        public final CountryAdapter3 adapter;

        public CountryFilter(CountryAdapter3 adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<ModelSP1CollegeCountriesDataRecordInfo> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0)
                filteredList.addAll(filteredCountries);
            else {
                // Example: "IND" becomes "ind" and matches both "India" and "Indonesia".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ModelSP1CollegeCountriesDataRecordInfo country : filteredCountries) {
                    // Names are lower-cased before the substring test, as the pattern is.
                    if (country.getCountryName().toLowerCase().contains(filterPattern))
                        filteredList.add(country);
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The displayed list is cleared and refilled before the
            // empty-state text is chosen from its new size.
            countries.clear();
            countries.addAll((List) results.values);

            if (countries.size() == 0) {
                ((Filter) activity).noDataText.setVisibility(View.VISIBLE);
                ((Filter) activity).noDataText.setText("No country is available with this name.");
            } else
                ((Filter) activity).noDataText.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }

    public final static class CountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final ImageView flag;
        public final TextView name;

        public CountryViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.llCountrySelector);
            flag = itemView.findViewById(R.id.ivItemCountrySelector);
            name = itemView.findViewById(R.id.tvItemCountrySelector);
        }
    }
}
