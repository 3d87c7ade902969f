/*
 * Handles a tap on a country tile in CountryImageAdapter. It puts the previously selected item
 * back into its old slot, shows the tapped holder's check image, and records that position and
 * item on the adapter before publishing the country name and id. When the adapter has a callback,
 * only the AppEngine globals change and the callback's other-countries list is refreshed.
 * Otherwise the SPCountry activity's selectedCountry fields are also set and its second-country
 * adapter is refreshed.
 */
package app.preferences;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPCountry;

public final class CountryClickListener implements View.OnClickListener {

    public final CountryImageAdapter adapter;
    public final CountryImageAdapter.CountryViewHolder holder;
    public final ModelSP1CollegeCountriesDataRecordInfo info;

    public CountryClickListener(CountryImageAdapter adapter, CountryImageAdapter.CountryViewHolder holder, ModelSP1CollegeCountriesDataRecordInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // A position of -1 means nothing was selected yet, so there is no earlier row to rebind.
        if (adapter.selectedPosition > -1) {
            adapter.displayedCountries.set(adapter.selectedPosition, adapter.selectedItem);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        holder.checkedImage.setVisibility(View.VISIBLE);
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.selectedItem = info;
        if (adapter.callback != null) {
            String selectedCountry = info.getCountryName();
            int selectedCountryId = info.getId();
            // A null name leaves the earlier AppEngine preference in place.
            if (selectedCountry != null) {
                AppEngine.setPrefCountry = selectedCountry;
                AppEngine.setPrefCountryId = selectedCountryId;
            }
            adapter.callback.otherCountriesAdapter.notifyDataSetChanged();
        } else {
            SPCountry country = (SPCountry) adapter.activity;
            String selectedCountry = info.getCountryName();
            int selectedCountryId = info.getId();
            country.selectedCountry = selectedCountry;
            country.selectedCountryId = selectedCountryId;
            if (selectedCountry != null) {
                AppEngine.setPrefCountry = selectedCountry;
                AppEngine.setPrefCountryId = selectedCountryId;
            }
            ((SPCountry) adapter.activity).secondCountryAdapter.notifyDataSetChanged();
        }
    }
}
