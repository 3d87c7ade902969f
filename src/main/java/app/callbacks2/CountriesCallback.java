package app.callbacks2;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.module_forms.IeltsTestBooking;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Callback class for handling countries retrieval responses.
 */
public final class CountriesCallback implements Callback<ModelLoginCountriesResponse> {
    public final IeltsTestBooking booking;
    public final Activity activity;

    public CountriesCallback(IeltsTestBooking booking, Activity activity) {
        this.booking = booking;
        this.activity = activity;
    }

    /**
     * Handles failure in API call to retrieve countries.
     */
    @Override
    public void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
        // Nothing is shown once the booking screen is finishing.
        if (!booking.isFinishing()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    /**
     * Handles the response from the countries API call.
     * Parses the response, updates application data, and refreshes UI components if successful.
     */
    @Override
    public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse resp = response.body();
            if (resp == null) {
                AppEngine.showToast(booking, "error", "Response Null");
                return;
            }
            // Only a body status of 200 to 299 is accepted; anything else shows the generic toast
            // and keeps the old list.
            if (resp.getStatus() <= 199 || resp.getStatus() >= 300) {
                AppEngine.showToast(activity, "response", "300 - 400");
                return;
            }
            ModelLoginCountriesData data = resp.getData();
            AppEngine.loginCountries = new ArrayList<>(data.getRecordInfoList());
            // The first received entry is always dropped; an empty list stays empty.
            if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
            // The new list is saved first, then the booking screen's country codes are reset to
            // India.
            AppEngine.saveDetails(activity);
            booking.resetCountryCodesToIndia();
        } else {
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }
}
