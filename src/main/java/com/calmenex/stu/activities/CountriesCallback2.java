/*
 * Handles the country-list response for the FlightBooking screen. On a 2xx status it replaces the
 * cached AppEngine.loginCountries and persists it. If no login country code is stored yet, it
 * picks the country that matches the SIM's country. It then calls booking.loadDefaultCountry(), so
 * that method sees the updated static fields; every other outcome only shows a toast.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;

import java.util.ArrayList;
import java.util.Locale;

public final class CountriesCallback2 implements retrofit2.Callback<ModelLoginCountriesResponse> {
    public final FlightBooking booking;
    public final Activity activity;

    public CountriesCallback2(FlightBooking booking, Activity activity) {
        this.booking = booking;
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<ModelLoginCountriesResponse> call, retrofit2.Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse categoriesResponse = response.body();
            if (categoriesResponse == null) {
                AppEngine.showToast(booking, "error", "Response Null");
            } else if (categoriesResponse.getStatus() > 199 && categoriesResponse.getStatus() < 300) {
                ModelLoginCountriesData data = categoriesResponse.getData();
                // The first record of the server list is dropped before caching, and an empty list
                // is left as is.
                AppEngine.loginCountries = new ArrayList<>(data.getRecordInfoList());
                if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
                AppEngine.saveDetails(activity);

                // The SIM ISO code is upper-cased with Locale.ROOT so the device locale cannot
                // change the letters; for example, "in" becomes "IN" to match
                // getCountryShortName().
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                String simCountry = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);
                for (ModelLoginCountriesDataRecordInfo loginCountries2 : AppEngine.loginCountries) {
                    if (loginCountries2.getCountryShortName().equals(simCountry)) {
                        // An existing loginCountryCode is never overwritten. The first match sets
                        // the flag and the code, saves again and ends the loop.
                        if (AppEngine.loginCountryCode == null) {
                            AppEngine.loginCountryFlag = loginCountries2.getImageUrl2();
                            AppEngine.loginCountryCode = String.valueOf(loginCountries2.getCountryCode());
                            AppEngine.saveDetails(activity);
                            break;
                        }
                    }
                }
                booking.loadDefaultCountry();
            } else {
                AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else {
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<ModelLoginCountriesResponse> call, Throwable t) {
        // Transport failures show the throwable's message on the booking screen.
        AppEngine.showToast(booking, "response", t.getMessage());
    }
}
