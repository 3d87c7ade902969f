package app.callbacks2;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP1CollegeCountriesData;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;
import com.calmenex.stu.module_forms.SOPGuidance;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Callback class for handling responses related to college countries data.
 * This callback processes the response from the API call to fetch college countries
 * and stores the result.
 */
public final class SopCountriesCallback2 implements Callback<ModelSP1CollegeCountriesResponse> {
    /**
     * Fills AppEngine.collegeCountries for the SOP screen; unlike the login countries callback, no
     * screen fields are reset afterwards.
     */
    public final SOPGuidance guidance;
    public final Activity activity;

    public SopCountriesCallback2(SOPGuidance guidance, Activity activity) {
        this.guidance = guidance;
        this.activity = activity;
    }

    /**
     * This method is called when the API call fails.
     * It shows an error message to the user unless the activity is finishing.
     *
     * @param call The Call object that represents the request.
     * @param t    The Throwable that caused the failure.
     */
    @Override
    public void onFailure(Call<ModelSP1CollegeCountriesResponse> call, Throwable t) {
        // The early return keeps a toast from appearing over a screen that is closing.
        if (guidance.isFinishing()) return;
        AppUtils.showErrorToast(activity, t);
    }

    /**
     * This method is called when a response is received.
     * It processes the response, checks the status, and stores the data accordingly.
     *
     * @param call     The Call object that represents the request.
     * @param response The Response object that contains the API response.
     */
    @Override
    public void onResponse(Call<ModelSP1CollegeCountriesResponse> call, Response<ModelSP1CollegeCountriesResponse> response) {
        if (response.isSuccessful()) {
            // Retrieve the response body
            ModelSP1CollegeCountriesResponse object = response.body();
            // A successful HTTP reply may still have no body; this shows a toast and keeps the
            // previous list.
            if (object == null) {
                AppEngine.showToast(activity, "response", "Null Response");
                return;
            }
            // Check the status code of the response
            if (object.getStatus() <= 199 || object.getStatus() >= 300) {
                // Reached for any body status outside 200 to 299, such as 302 or 404; the stored
                // list is left unchanged.
                AppEngine.showToast(activity, "response", "300 - 400");
                return;
            }
            // Process the data from the response
            ModelSP1CollegeCountriesData data = object.getData();
            // A fresh copy replaces the stored list, and its first entry is dropped; an empty list
            // would throw IndexOutOfBoundsException at the removal.
            AppEngine.collegeCountries = new ArrayList<>(data.getRecordInfoList());
            if (!AppEngine.collegeCountries.isEmpty()) AppEngine.collegeCountries.remove(0); // Remove the first element
            AppEngine.saveDetails(activity); // Save the processed data
        } else {
            // Handle error response
            AppEngine.showToast(activity, "response", "Error");
        }
    }
}
