/*
 * Stores the college-country list returned for the accommodation form. When the HTTP reply
 * succeeds and its body status lies between 200 and 299, the records replace the shared
 * AppEngine.collegeCountries list and AppEngine.saveDetails persists it. An unsuccessful reply, a
 * null body or any other body status only shows a toast. A transport failure shows an error toast
 * unless the form is already finishing.
 */
package app.callbacks2;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP1CollegeCountriesData;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;
import com.calmenex.stu.module_forms.FindAccommodation;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Callback invoked when the Find Accommodation screen requests the college
 * country list (used to pre-load {@code AppEngine.collegeCountries}).
 */
public final class AccommodationCollegeCountriesCallback implements retrofit2.Callback<ModelSP1CollegeCountriesResponse> {

    /**
     * Consulted only in onFailure, to skip the toast once the form is closing.
     */
    public final FindAccommodation accommodation;
    public final Activity activity;

    public AccommodationCollegeCountriesCallback(FindAccommodation accommodation, Activity activity) {
        this.accommodation = accommodation;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelSP1CollegeCountriesResponse> call, retrofit2.Response<ModelSP1CollegeCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelSP1CollegeCountriesResponse resp = response.body();
            if (resp != null) {
                int status = resp.getStatus();
                // The body carries its own status apart from the HTTP code: 200 and 299 pass,
                // while 199 or 300 go to the toast branch.
                if (status > 199 && status < 300) {
                    ModelSP1CollegeCountriesData data = resp.getData();
                    // A new list is assigned rather than the old one cleared, so code still
                    // holding the previous list keeps its old contents.
                    AppEngine.collegeCountries = new ArrayList<>();
                    ArrayList itemList = new ArrayList<>(data.getRecordInfoList());
                    AppEngine.collegeCountries.addAll(itemList);
                    // The first record is dropped, so 5 records leave 4; an empty list stays empty.
                    if (!AppEngine.collegeCountries.isEmpty()) AppEngine.collegeCountries.remove(0);
                    AppEngine.saveDetails(activity);
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(activity, "response", "Null Response");
            }
        } else {
            AppEngine.showToast(activity, "response", "Error");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelSP1CollegeCountriesResponse> call, Throwable t) {
        if (!accommodation.isFinishing())
            AppUtils.showErrorToast(activity, t);
    }
}
