/*
 * Fills the dashboard's horizontal list of top preferred countries from the server reply. When the
 * body status is 2xx, it passes the records to a new TopPrefCountriesAdapter and attaches it with
 * a horizontal LinearLayoutManager. It skips this when AppEngine.topPrefCountries is already set
 * with the same number of entries. This callback reads that cache but does not write it, and it
 * changes no loader or empty view. Error bodies are read for "error.message", and a token-expiry
 * message refreshes the access token and then calls fragment.loadTopPrefCountries again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesData;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.TopPrefCountriesAdapter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Fills the dashboard's list of top preferred countries.
 */
public final class TopPrefCountriesCallback implements Callback<ModelDashStuTopPrefCountriesResponse> {

    /**
     * Fragment whose topCountriesRecycler and topCountriesAdapter are set, and whose isAdded()
     * gates every UI change.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * Used for toasts and for reloading saved details after a token refresh.
     */
    public final Activity activity;

    public TopPrefCountriesCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ModelDashStuTopPrefCountriesResponse> call, Throwable t) {
        // A network failure only shows a toast, and only while the fragment is attached.
        if (fragment.isAdded()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(Call<ModelDashStuTopPrefCountriesResponse> call, Response<ModelDashStuTopPrefCountriesResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashStuTopPrefCountriesResponse prefCountriesResponse = response.body();
            if (prefCountriesResponse != null) {
                // The body's own status must be 200 through 299 for the list to be built.
                if (prefCountriesResponse.getStatus() > 199 && prefCountriesResponse.getStatus() < 300 && fragment.isAdded()) {
                    ModelDashStuTopPrefCountriesData prefCountriesData = prefCountriesResponse.getData();
                    // Build the list unless the cached countries already have the same size.
                    if (AppEngine.topPrefCountries == null || AppEngine.topPrefCountries.size() != prefCountriesData.getRecordInfo().size()) {
                        // The response's record list goes to the adapter as returned, without
                        // copying.
                        fragment.topCountriesAdapter = new TopPrefCountriesAdapter(fragment.requireActivity(), prefCountriesData.getRecordInfo());
                        fragment.topCountriesRecycler.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                        fragment.topCountriesRecycler.setAdapter(fragment.topCountriesAdapter);
                    }
                } else {
                    // A body status outside 2xx shows a fixed toast and leaves the list as it was.
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else if (fragment.isAdded()) {
            // On an unsuccessful HTTP reply the error body is read, if there is one; a null body
            // shows nothing.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    String s = responseBody.string();
                    JSONObject jObjError = new JSONObject(s);
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        // Only the first key of the message object is checked for token expiry or
                        // shown.
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // The countries request is sent again after the new token is
                                // loaded, and its reply comes through a new callback.
                                fragment.loadTopPrefCountries(activity);
                                return null;
                            });
                        } else {
                            AppEngine.showToast(activity, "response", errorMessage);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                } catch (IOException | JSONException | IllegalStateException ex) {
                    // Read or parse failures show the exception's own message as the toast.
                    AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                }
            }
        }
    }
}
