/*
 * Handles the reply to a countries request. On a network failure it toasts the error unless the
 * Welcome screen is finishing. A successful reply whose body status is 200 to 299 has its record
 * list copied into the shared AppEngine.loginCountries and saved through AppEngine.saveDetails.
 * Each rejected stage shows its own toast and returns, so loginCountries keeps its old value.
 */
package com.calmenex.stu.activities;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountriesLoadCallback implements Callback<ModelLoginCountriesResponse> {

    public final Activity activity;

    public final Welcome welcome;

    /**
     * Both references are kept: welcome serves the finishing check and most toasts, and activity
     * serves the error toast and the save.
     */
    public CountriesLoadCallback(Welcome welcome, Activity activity) {
        this.welcome = welcome;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
        // No toast is shown once the screen is closing.
        if (welcome.isFinishing()) return;
        AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {
        if (!response.isSuccessful()) {
            AppEngine.showToast(welcome, "error", "Response Null");
            return;
        }
        ModelLoginCountriesResponse res = response.body();
        if (res == null) {
            AppEngine.showToast(welcome, "error", "Null Response");
            return;
        }
        // Only 200 to 299 passes; a body status of 404, for example, gets the "300 - 400" toast.
        if (res.getStatus() <= 199 || res.getStatus() >= 300) {
            AppEngine.showToast(welcome, "response", "300 - 400");
            return;
        }
        ModelLoginCountriesData data = res.getData();
        List<ModelLoginCountriesDataRecordInfo> recordInfoList = data.getRecordInfoList();
        // A new ArrayList is built, so the removal below leaves the response's own list as it was.
        AppEngine.loginCountries = new ArrayList<>(recordInfoList);
        // The first record is always dropped. An empty list stays empty.
        if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
        // The save runs after the removal, so the stored list is the trimmed one.
        AppEngine.saveDetails(activity);
    }
}
