package com.calmenex.stu.activities;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;

import java.util.ArrayList;

import app.util.AppUtils;
import mn.b_2;
import mn.d_2;
import mn.p_2;

/**
 * Replaces AppEngine.loginCountries with the fetched list, then saves.
 */
public final class CountriesLoadCallback implements d_2<ModelLoginCountriesResponse> {

    public final Activity activity;

    public final Welcome welcome;

    public CountriesLoadCallback(Welcome welcome, Activity activity) {
        this.welcome = welcome;
        this.activity = activity;
    }

    @Override
    public final void onFailure(b_2<ModelLoginCountriesResponse> call, Throwable t) {
        // No toast once the screen is finishing.
        if (welcome.isFinishing()) return;
        AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(b_2<ModelLoginCountriesResponse> call, p_2<ModelLoginCountriesResponse> response) {
        if (!response.b()) {
            AppEngine.showToast(welcome, "error", "Response Null");
            return;
        }
        ModelLoginCountriesResponse res = response.b;
        if (res == null) {
            AppEngine.showToast(welcome, "error", "Null Response");
            return;
        }
        // Only 200 to 299 passes. For example 199 and 300 are both rejected, with the same text
        // whatever the code.
        if (res.getStatus() <= 199 || res.getStatus() >= 300) {
            AppEngine.showToast(welcome, "response", "300 - 400");
            return;
        }
        ModelLoginCountriesData data = res.getData();
        ArrayList<ModelLoginCountriesDataRecordInfo> recordInfoList = data.getRecordInfoList();
        // A copy, so removing from it leaves data's own list unchanged.
        AppEngine.loginCountries = new ArrayList<>(recordInfoList);
        // The first record is always dropped. An empty list throws IndexOutOfBoundsException here.
        AppEngine.loginCountries.remove(0);
        // Runs only after the list has been replaced.
        AppEngine.saveDetails(activity);
    }
}
