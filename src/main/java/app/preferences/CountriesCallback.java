/*
 * Handles the reply to the college-country request that CountriesFragment enqueues. A reply whose
 * body status is from 200 to 299 does four things. It replaces the shared
 * AppEngine.collegeCountries list, passes the activity to AppEngine.saveDetails, splits the
 * records by isPreferred into the fragment's two lists and installs new adapters on both
 * recyclers. Every other outcome only shows a toast, and only while the fragment is still
 * attached, because requireActivity throws on a detached fragment.
 */
package app.preferences;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP1CollegeCountriesData;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountriesCallback implements Callback<ModelSP1CollegeCountriesResponse> {
    public final CountriesFragment fragment;
    public final Activity activity;

    public CountriesCallback(CountriesFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelSP1CollegeCountriesResponse> call, Throwable throwable) {
        final CountriesFragment fragment = this.fragment;
        // Errors are shown only when fragment.isAdded() holds.
        if(fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), throwable);
        }
    }

    @Override
    public final void onResponse(Call<ModelSP1CollegeCountriesResponse> call, final Response<ModelSP1CollegeCountriesResponse> response) {
        if(response.isSuccessful()) {
            final ModelSP1CollegeCountriesResponse response1 = response.body();
            final CountriesFragment fragment = this.fragment;
            // A reply that arrives after the fragment was removed is dropped: nothing is stored,
            // saved or shown.
            if(fragment.isAdded()) {
                if(response1 != null) {
                    // Accepts 200 through 299 inclusive, so a body status of 200 proceeds and 300
                    // falls to the toast below.
                    if(response1.getStatus() > 199 && response1.getStatus() < 300) {
                        final ModelSP1CollegeCountriesData data = response1.getData();

                            // The records are copied, so the removal below leaves the response's
                            // list unchanged. An empty record list stays empty.
                            AppEngine.collegeCountries = new ArrayList(data.getRecordInfoList());

                            // The first record is not a selectable country
                            if (!AppEngine.collegeCountries.isEmpty()) AppEngine.collegeCountries.remove(0);

                                // Runs once the shared list holds the trimmed records, and uses
                                // the activity given at construction rather than the fragment's.
                                AppEngine.saveDetails(activity);

                                    // Each remaining record lands in exactly one of the two
                                    // fragment lists, chosen by its isPreferred flag.
                                    for (ModelSP1CollegeCountriesDataRecordInfo info : AppEngine.collegeCountries) {
                                        if (info.isPreferred()) {
                                            fragment.preferredCountries.add(info);
                                        } else {
                                            fragment.otherCountries.add(info);
                                        }
                                    }


                                    // Fresh adapters over the now-filled lists replace the ones
                                    // over empty lists that onCreateView installed.
                                    fragment.countriesAdapter = new CountryImageAdapter(fragment.requireActivity(), fragment.preferredCountries, fragment);

                                    fragment.countriesRecycler.setAdapter(fragment.countriesAdapter);


                                    fragment.otherCountriesAdapter = new CountryTextAdapter(fragment.requireActivity(), fragment.otherCountries, fragment);

                                    fragment.otherCountriesRecycler.setAdapter(fragment.otherCountriesAdapter);



                    } else{
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                } else{
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                }
            }
        } else if(fragment.isAdded()) {
            // Here fragment is the field, since the local copy is scoped to the branch above. An
            // unsuccessful HTTP reply gets a toast only while the fragment is attached.
            AppEngine.showToast(fragment.requireActivity(), "response", "Response Failed");
        }
    }
}
