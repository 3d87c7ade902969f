/*
 * Shows countries in a searchable list inside the community post screen and lets the user pick
 * one. Rows are drawn from items. On each search, CountryFilter rebuilds items from a copy of the
 * starting list, then refreshes the rows and the screen's status text. A tap on a row hands that
 * country to CountrySelectClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter2 extends RecyclerView.Adapter {

    // Variable section
    public final Activity activity;
    /**
     * This is the very list passed to the constructor, not a copy, so filtering clears and refills
     * the caller's list as well.
     */
    public final List<ModelLoginCountriesDataRecordInfo> items;
    /**
     * Snapshot of the full list taken at construction; every search reads from it, so entries
     * dropped from items by one search come back in the next.
     */
    public final ArrayList originalItems;
    /**
     * Built during field initialisation, before the constructor body runs; that order is harmless
     * because the filter only stores the adapter reference.
     */
    public final CountryFilter filter = new CountryFilter(this);

    // CountryAdapter2 Section
    public CountryAdapter2(AddCommunityPost activity, ArrayList originalItems) {
        this.activity = activity;
        this.items = originalItems;
        this.originalItems = new ArrayList(originalItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CountryViewHolder
                (ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CountryViewHolder vH = (CountryViewHolder) holder;
        ModelLoginCountriesDataRecordInfo local = items.get(position);
        Picasso.get().load(local.getImageUrl2()).into(vH.flagImage, null);
        vH.nameText.setText(local.getCountryName());
        // A new listener bound to this row's country is set on each bind, so a recycled row never
        // keeps the previous country.
        vH.container.setOnClickListener(new CountrySelectClickListener(this, local));

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives a count of 0 instead of an exception.
        return items != null ? items.size() : 0;
    }

    // ViewHolder for the CountryAdapter2
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        // Variable section
        public final ImageView flagImage;
        public final TextView nameText;
        public final LinearLayout container;

        // CountryViewHolder Section
        public CountryViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.llCountrySelector);
            flagImage = itemView.findViewById(R.id.ivItemCountrySelector);
            nameText = itemView.findViewById(R.id.tvItemCountrySelector);

        }

    }

    // CountryFilter section
    public final class CountryFilter extends Filter {

        // Variable Section
        private final CountryAdapter2 adapter;

        // CountryFilter Section
        public CountryFilter(CountryAdapter2 adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList tempList = new ArrayList<>();
            // Null or empty text shows the whole starting list. Text made only of spaces is not
            // empty, but it trims to "" and every name contains "", so it also shows every
            // country.
            if (constraint == null || constraint.length() == 0) {
                tempList.addAll(adapter.originalItems);
            } else {
                // Matching is case-insensitive and by substring: typing "IND " gives "ind", which
                // matches both "India" and "Indonesia".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Object object : adapter.originalItems) {
                    ModelLoginCountriesDataRecordInfo country = (ModelLoginCountriesDataRecordInfo) object;
                    // The name is lowercased before the test, as the pattern is.
                    if (country.getCountryName().toLowerCase().contains(filterPattern)) {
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

            // Filter calls publishResults on the main thread, which is why items and the status
            // view are changed here rather than in performFiltering.
            adapter.items.clear();
            adapter.items.addAll((List) results.values);
            // An empty result shows the status text with the no-country message; any other result
            // hides it again.
            if (adapter.items.size() == 0) {
                ((AddCommunityPost) adapter.activity).statusText.setVisibility(View.VISIBLE);
                ((AddCommunityPost) adapter.activity).statusText.setText("No country is available with this name.");
            } else {
                ((AddCommunityPost) adapter.activity).statusText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }

    }

}
