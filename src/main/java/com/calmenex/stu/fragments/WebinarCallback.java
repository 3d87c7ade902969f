/*
 * Fills the dashboard's webinar list and decides whether the webinars tab is shown. When the body
 * status is 2xx and there are records, it shows the webinars tab styled as selected and styles
 * universitiesTab as disabled. It copies the records into fragment.webinarsList behind a new
 * WebinarAdapter2 and hides the loader and the empty view. In that case
 * DashboardUniversitiesFragment.onWebinarsLoaded runs only when navigate is true. Error bodies are
 * read for "error.message", and a token-expiry message refreshes the access token and then calls
 * fragment.loadWebinars again with the same navigate flag.
 */
package com.calmenex.stu.fragments;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.WebinarAdapter2;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Fills the dashboard's webinar list.
 */
public final class WebinarCallback implements Callback<ModelWebinarResponse> {

    /**
     * Fragment that owns the webinar tabs, list, recycler, loader and empty view written here.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * Decides whether onWebinarsLoaded runs after webinars are shown, and is passed on unchanged
     * when the load is retried.
     */
    public final boolean navigate;
    /**
     * Used for toasts, for the onWebinarsLoaded call and for reloading saved details after a token
     * refresh.
     */
    public final Activity activity;

    public WebinarCallback(Activity activity, DashboardUniversitiesFragment fragment, boolean navigate) {
        this.fragment = fragment;
        this.navigate = navigate;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ModelWebinarResponse> call, Throwable t) {
        // A network failure only shows a toast, and only while the fragment is attached.
        if (fragment.isAdded()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(Call<ModelWebinarResponse> call, Response<ModelWebinarResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelWebinarResponse webinarResponse = response.body();
            if (webinarResponse != null) {
                // The body's own status must be 200 through 299; for example, 204 passes and 301
                // goes to the "300 - 400" toast.
                if (webinarResponse.getStatus() > 199 && webinarResponse.getStatus() < 300 && fragment.isAdded()) {
                    ModelWebinarData webinarData = webinarResponse.getData();
                    // getAllRecords() chooses the branch: 1 or more shows the webinars, while 0
                    // hides the tab.
                    if (webinarData.getMetaInfo().getAllRecords() > 0) {
                        // The webinars tab gets the green background and white text, and the
                        // universities tab gets the disabled background and blackAlpha2 text, so
                        // the webinars side looks selected.
                        fragment.webinarsTab.setVisibility(View.VISIBLE);
                        fragment.webinarsTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
                        fragment.webinarsTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                        fragment.universitiesTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
                        fragment.universitiesTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blackAlpha2));
                        // The records are copied into a new list, and a new adapter built on it
                        // replaces any previous one on rvWebinars.
                        fragment.webinarsList = new ArrayList<>(webinarData.getRecordsInfo());
                        WebinarAdapter2 webinarAdapter = new WebinarAdapter2(fragment.requireActivity(), fragment.webinarsList);
                        fragment.rvWebinars.setAdapter(webinarAdapter);
                        fragment.webinarsLoader.setVisibility(View.GONE);
                        fragment.webinarsEmptyView.setVisibility(View.GONE);
                        // With records, onWebinarsLoaded runs only when navigate is true.
                        if (navigate) DashboardUniversitiesFragment.onWebinarsLoaded(fragment, activity);
                    } else {
                        // With no records the tab is hidden and onWebinarsLoaded runs whatever
                        // navigate is. webinarsLoader and webinarsEmptyView are not changed here.
                        fragment.webinarsTab.setVisibility(View.GONE);
                        DashboardUniversitiesFragment.onWebinarsLoaded(fragment, activity);
                    }
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                // A null body shows a toast; the tabs and list stay as they were.
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else if (fragment.isAdded()) {
            // A null error body shows nothing.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(responseBody.string());
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        // Only the first key of the message object is read.
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // The retry passes navigate on, so a reload started with navigate
                                // still reaches onWebinarsLoaded once records arrive.
                                fragment.loadWebinars(activity, navigate);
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
