/*
 * Handles a tap on a row of the text-only country list by moving the single check mark to that row
 * and recording the country as the chosen preference. It reads and writes the selection fields
 * that CountryTextAdapter exposes, selectedPosition and selectedItem, so each tap rebinds the row
 * that was marked before and then marks the new one. The chosen name and id are written to the
 * shared AppEngine fields. When the adapter has no fragment callback, they are also written to the
 * SPCountry activity.
 */
package app.preferences;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPCountry;

public final class CountryClickListener2 implements View.OnClickListener {

    public final CountryTextAdapter adapter;
    public final CountryTextAdapter.CountryTextViewHolder holder;
    public final ModelSP1CollegeCountriesDataRecordInfo country;

    public CountryClickListener2(CountryTextAdapter adapter,
                                 CountryTextAdapter.CountryTextViewHolder holder,
                                 ModelSP1CollegeCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.holder = holder;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        // A value of -1 means no row is selected yet. Otherwise the old item is written back and
        // its position is notified, so onBindViewHolder redraws that row's check state from the
        // AppEngine preference.
        if (adapter.selectedPosition > -1) {
            adapter.displayedCountries.set(adapter.selectedPosition,
                    adapter.selectedItem);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        // The tapped row shows its check drawable at once instead of waiting for a rebind.
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.drawable.ic_check, 0);
        // The position is read from the holder at click time, not captured at bind time, so it
        // matches the row's current place in the list.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.selectedItem = country;
        if (adapter.callback != null) {
            String selectedCountry = country.getCountryName();
            int selectedCountryId = country.getId();
            // A null name leaves the AppEngine preference unchanged, so the earlier country stays
            // the stored choice.
            if (selectedCountry != null) {
                AppEngine.setPrefCountry = selectedCountry;
                AppEngine.setPrefCountryId = selectedCountryId;
            }
            adapter.callback.countriesAdapter.notifyDataSetChanged();
        } else {
            // With no fragment callback the hosting activity must be an SPCountry, or this cast
            // throws ClassCastException. Its fields are set even when the name is null.
            SPCountry spCountry = (SPCountry) adapter.activity;
            String selectedCountry = country.getCountryName();
            int selectedCountryId = country.getId();
            spCountry.selectedCountry = selectedCountry;
            spCountry.selectedCountryId = selectedCountryId;
            if (selectedCountry != null) {
                AppEngine.setPrefCountry = selectedCountry;
                AppEngine.setPrefCountryId = selectedCountryId;
            }
            ((SPCountry) adapter.activity).countryAdapter.notifyDataSetChanged();
        }
    }
}
