/*
 * Shows a searchable list of country records in popup rows, one name per row. The constructor
 * copies the incoming list into filteredCountries as a fixed snapshot. The countries list stays
 * the live one that CitySelectorFilter clears and refills, and binding reads only that list.
 * Tapping a row hands this adapter and the row's record to FormCountryClickListener.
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

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

/**
 * Country picker list for the form screens. The visible list is filtered by CitySelectorFilter.
 */
public final class CountrySelectorAdapter extends RecyclerView.Adapter {

    /**
     * This runs before the constructor body but only stores the reference. The filter reads the
     * lists later, after they are set.
     */
    public final CitySelectorFilter filter = new CitySelectorFilter(this);

    public final Activity activity;
    /**
     * This is the same list object the caller passed in, so the filter's clear and addAll also
     * change the caller's list.
     */
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    public final ArrayList filteredCountries;

    public CountrySelectorAdapter(AppCompatActivity activity, ArrayList countries) {
        this.activity = activity;
        this.countries = countries;

        // A shallow copy of the starting records. Filtering always searches this copy, so entries
        // cleared from countries can come back.
        this.filteredCountries = new ArrayList(countries);
    }



    @Override
    public final int getItemCount() {
        List<ModelLoginCountriesDataRecordInfo> countries = this.countries;
        if (countries != null)
            return countries.size();
        else
            return 0;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        ModelLoginCountriesDataRecordInfo country = countries.get(position);
        String countryName = country.getCountryName();
        holder.nameText.setText(countryName);
        // A new listener per bind makes a recycled row report the record now at this position.
        holder.itemLayout.setOnClickListener(new FormCountryClickListener(this, country));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);
        return new CountryViewHolder(view);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout itemLayout;
        public final TextView nameText;

        public CountryViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItemStateSelector);
            nameText = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }
}
