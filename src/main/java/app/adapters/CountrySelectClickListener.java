/*
 * Writes the tapped country's name into the post screen's country selector and its id into
 * countryId, then clears focus from the post input and dismisses the category popup. The casts
 * hold because CountryAdapter2's constructor only accepts an AddCommunityPost.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

public final class CountrySelectClickListener implements View.OnClickListener {

    // Variable section
    public final CountryAdapter2 adapter;
    public final ModelLoginCountriesDataRecordInfo country;

    // CountrySelectClickListener Section
    public CountrySelectClickListener(CountryAdapter2 adapter, ModelLoginCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        ((AddCommunityPost) adapter.activity).countrySelector.setText(country.getCountryName());
        ((AddCommunityPost) adapter.activity).countryId = country.getId();
        ((AddCommunityPost) adapter.activity).postInput.clearFocus();
        ((AddCommunityPost) adapter.activity).categoryPopup.dismiss();
    }

}
