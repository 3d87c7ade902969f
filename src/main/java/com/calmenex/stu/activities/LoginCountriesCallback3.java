/*
 * Handles the login-country list response for the Login screen. When the call succeeds with a body
 * whose status is 200 to 299, it stores the record list in AppEngine.loginCountries without its
 * first entry and saves. If no login country code is set yet, it takes the first country whose
 * short name matches the SIM country and saves that country's flag and code. The login view is
 * then refreshed; every other outcome only shows a toast.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCountriesCallback3 implements Callback<ModelLoginCountriesResponse> {
    public final Login login;
    public final Activity activity;

    public LoginCountriesCallback3(Login login, Activity activity) {
        this.login = login;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse body = response.body();
            if (body != null) {
                // The status is read from the body, not the HTTP code: 201 passes, while 199 or
                // 302 give the "300 - 400" toast.
                if (body.getStatus() > 199 && body.getStatus() < 300) {
                    ModelLoginCountriesData object =
                            body.getData();

                    AppEngine.loginCountries = new ArrayList<>(object.getRecordInfoList());
                    // The isEmpty check keeps remove(0) from throwing on an empty list.
                    if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
                    AppEngine.saveDetails(activity);
                    TelephonyManager telephonyManager =
                            (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // "tr" becomes "TR" everywhere.
                    String countryCodeValue = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);

                    for (ModelLoginCountriesDataRecordInfo localCountries : AppEngine.loginCountries) {
                        if (localCountries.getCountryShortName().equals(countryCodeValue)) {
                            // An existing loginCountryCode is never overwritten; in that case the
                            // loop still finds matches but sets nothing.
                            if (AppEngine.loginCountryCode == null) {
                                AppEngine.loginCountryFlag = localCountries.getImageUrl2();
                                AppEngine.loginCountryCode = String.valueOf(localCountries.getCountryCode());
                                AppEngine.saveDetails(activity);
                                break;
                            }
                        }
                    }
                    // This runs whether or not a SIM match was found.
                    login.refreshLoginView();
                } else
                    AppEngine.showToast(activity, "response", "300 - 400");
            } else
                AppEngine.showToast(login, "error", "Response Null");
        } else {
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
        if (!login.isFinishing()) {
            AppUtils.showErrorToast(activity, t);
        }
    }
}
