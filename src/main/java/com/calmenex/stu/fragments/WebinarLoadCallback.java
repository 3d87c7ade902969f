/*
 * Handles the webinar list reply for DashboardUniversitiesFragment. When the reply's meta info
 * counts at least one record, it highlights the universities tab if that tab is visible and the
 * webinars tab otherwise. It then shows the webinars tab, copies the records into
 * fragment.webinars, binds them with a new WebinarAdapter2, and hides the loader and empty view. A
 * zero count hides the webinars section instead. Error bodies follow the same
 * {"error":{"message":...}} handling as the other load callbacks. After a token refresh, an inline
 * Callable reloads saved details and calls DashboardUniversitiesFragment.loadWebinars again.
 */
package com.calmenex.stu.fragments;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.view.View;

import app.adapters.WebinarAdapter2;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the webinar list for DashboardUniversitiesFragment. As in the other callbacks, UI work
 * runs only while fragment.isAdded() holds.
 */
public final class WebinarLoadCallback implements Callback<ModelWebinarResponse> {

    /**
     * Kept to reach the tab, list, loader and section views that the reply updates, and to repeat
     * the load after a token refresh.
     */
    public final DashboardUniversitiesFragment fragment;

    /**
     * Used for toasts and passed to loadWebinars on a retry.
     */
    public final Activity activity;

    public WebinarLoadCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        super();
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelWebinarResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelWebinarResponse> call, Response<ModelWebinarResponse> response) {
        // A success reply while fragment.isAdded() is false also fails the else-if below, so nothing
        // happens.
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelWebinarResponse webinarResponse = response.body();
            if (webinarResponse == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // Statuses 200 to 299 count as success: 200 passes, while 300 shows "300 - 400".
            if (webinarResponse.getStatus() > 199 && webinarResponse.getStatus() < 300 &&
                    fragment.isAdded()) {
                ModelWebinarData data = webinarResponse.getData();
                // The decision uses the meta info count, not the size of the record list: a count
                // of 3 shows the list, while 0 hides the section.
                if (data.getMetaInfo().getAllRecords() > 0) {
                    // Highlight whichever tab is currently shown
                    if (fragment.universitiesTab.getVisibility() == View.VISIBLE) {
                        this.fragment.universitiesTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
                        this.fragment.universitiesTab.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.white));

                        this.fragment.webinarsTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
                        this.fragment.webinarsTab.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.blackAlpha2));
                    } else {
                        this.fragment.universitiesTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
                        this.fragment.universitiesTab.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.blackAlpha2));

                        this.fragment.webinarsTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
                        this.fragment.webinarsTab.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.white));
                    }
                    // This is the only place in the callback where the webinars tab is made
                    // visible, so an empty result never shows it here.
                    this.fragment.webinarsTab.setVisibility(View.VISIBLE);
                    // The copy gives fragment.webinars its own ArrayList rather than the list
                    // object from the response model.
                    this.fragment.webinars = new ArrayList<>(data.getRecordsInfo());
                    WebinarAdapter2 webinarAdapter2 = new WebinarAdapter2(this.fragment.requireActivity(),
                            this.fragment.webinars);
                    fragment.rvWebinars.setAdapter(webinarAdapter2);
                    fragment.webinarsLoader.setVisibility(View.GONE);
                    fragment.webinarsEmptyView.setVisibility(View.GONE);
                } else {
                    // With zero records the section is hidden instead of being shown empty; the
                    // loader and empty view are not updated on this path.
                    fragment.webinarsSection.setVisibility(View.GONE);
                }
            } else {
                // Statuses outside 200 to 299 only show a toast, and the webinar views keep their
                // current state.
                AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else if (fragment.isAdded()) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // Reading errorBody.string() can throw IOException, and non-JSON text or a
                    // missing "error" or "message" key throws JSONException. Both end in the catch
                    // block's toast.
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String message = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", message);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject msgObj = errorObj.getJSONObject("message");
                        // Uses the value of the first key in an object message. "Token Expired",
                        // or any text containing "UnexpectedValueException", triggers the refresh.
                        String message = msgObj.getString(msgObj.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Refresh the access token, then load the webinars again
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken,
                                    new Callable() {

                                        @Override
                                        public final Object call() {
                                            // Reloads the saved details first, then repeats the
                                            // webinar load for the same fragment and activity; the
                                            // result of call() is null.
                                            AppEngine.loadSavedDetails(activity);
                                            DashboardUniversitiesFragment.loadWebinars(fragment, activity);
                                            return null;
                                        }
                                    });
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        // An array message, like any type that is neither string nor object, gets
                        // a plain "Error" toast.
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }
}
