/*
 * Receives the college-country list for the SPCountry screen. When the HTTP call succeeds and the
 * body's status lies in 200–299, it replaces the shared AppEngine.collegeCountries list and drops
 * that list's first record. It then saves details through AppEngine and sorts the remaining
 * records into the screen's preferred and secondary lists. Finally it attaches new image and text
 * adapters to the screen's grid and list. Every other outcome ends in a toast, and a transport
 * failure shows its error only while the activity is not finishing.
 */
package app.preferences;

import android.app.Activity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP1CollegeCountriesData;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;
import com.calmenex.stu.module_set_preferences.SPCountry;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CollegeCountriesCallback implements Callback<ModelSP1CollegeCountriesResponse> {

    public final SPCountry country;
    public final Activity activity;

    public CollegeCountriesCallback(SPCountry country, Activity activity) {
        this.country = country;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ModelSP1CollegeCountriesResponse> call, Response<ModelSP1CollegeCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelSP1CollegeCountriesResponse jsonResponse = response.body();
            if (jsonResponse == null) {
                AppEngine.showToast(country, "error", "Null Response");
                return;
            }
            if (jsonResponse.getStatus() > 199 && jsonResponse.getStatus() < 300) {
                ModelSP1CollegeCountriesData responseData = jsonResponse.getData();
                // The record list is copied, so removing the first entry leaves the response data
                // unchanged. The emptiness check skips the removal for an empty list, where
                // remove(0) would throw.
                AppEngine.collegeCountries = new ArrayList<>(responseData.getRecordInfoList());
                if (!AppEngine.collegeCountries.isEmpty()) {
                    AppEngine.collegeCountries.remove(0);
                }
                AppEngine.saveDetails(activity);
                // Records are appended to the existing countries and secondCountries lists, which
                // are not cleared here. isPreferred alone decides which list a record joins.
                for (ModelSP1CollegeCountriesDataRecordInfo collegeCountry : AppEngine.collegeCountries) {
                    if (collegeCountry.isPreferred()) {
                        country.countries.add(collegeCountry);
                    } else {
                        country.secondCountries.add(collegeCountry);
                    }
                }
                country.countryAdapter = new CountryImageAdapter(country, country.countries, null);
                country.countryGrid.setAdapter(country.countryAdapter);
                country.secondCountryAdapter = new CountryTextAdapter(country, country.secondCountries, null);
                country.secondCountryList.setAdapter(country.secondCountryAdapter);
            } else {
                AppEngine.showToast(country, "response", "300 - 400");
            }
        } else {
            AppEngine.showToast(country, "response", "Response Failed");
        }
    }

    @Override
    public final void onFailure(Call<ModelSP1CollegeCountriesResponse> call, Throwable t) {
        if (!country.isFinishing()) {
            AppUtils.showErrorToast(country, t);
        }
    }
}
