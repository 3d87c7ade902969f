/*
 * Lists country names in a selector popup, one row per entry in countries, with a
 * CountrySelectListener for each tapped record. The constructor keeps the caller's list as
 * countries, which CountryFilter clears and refills in place. It also copies that list into
 * filteredCountries, which the filter reads as the full set to search. The filter inspects the
 * activity reference to update the host screen's empty-state text.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    public final CountryFilter filter = new CountryFilter(this);
    /**
     * Keeps every country passed in at construction and is only read afterwards, so an empty query
     * can restore the full list. The constructor copy requires a non-null list.
     */
    public final ArrayList filteredCountries;

    public CountryAdapter(AppCompatActivity activity, ArrayList countryList) {
        this.activity = activity;
        this.countries = countryList;
        this.filteredCountries = new ArrayList(countryList);
    }

    @Override
    public int getItemCount() {
        List<ModelLoginCountriesDataRecordInfo> list = this.countries;
        // Counts the rows currently shown, which after filtering can be fewer than
        // filteredCountries.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        ModelLoginCountriesDataRecordInfo countryItem = this.countries.get(i);
        String countryName = countryItem.getCountryName();
        holder.label.setText(countryName);
        // A new listener per bind captures the record now at position i, so a rebind after
        // filtering points at the right country.
        CountrySelectListener listener = new CountrySelectListener(this, countryItem);
        holder.container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);
        return new CountryViewHolder(itemView);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView label;

        public CountryViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.llItemStateSelector);
            this.label = view.findViewById(R.id.tvItemStateSelector);
        }
    }
}
