/*
 * Receives the staff reply started by ApplicationStaffFragment.loadStaff. A 2xx status replaces
 * AppEngine.applicationStaff with the returned staff list, saves it and binds a new adapter; other
 * outcomes hide the spinner and show a toast. When an error body's message object reports an
 * expired token, it instead calls ApiResponses.refreshAccessToken with RefreshStaffCallable. That
 * callable reloads saved details and calls loadStaff again with staffUrl.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.StaffAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationStaffResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the staff reply. Every UI step is guarded by fragment.isAdded() because the reply can arrive
 * later than the view it updates.
 */
public final class StaffLoadCallback implements Callback<ModelApplicationStaffResponse> {

    public final ApplicationStaffFragment fragment;

    public final Activity activity;
    /**
     * Kept so that RefreshStaffCallable can repeat the exact same request.
     */
    public final String staffUrl;

    public StaffLoadCallback(ApplicationStaffFragment fragment,
            Activity activity, String staffUrl) {
        super();
        this.fragment = fragment;
        this.activity = activity;
        this.staffUrl = staffUrl;
    }

    @Override
    public final void onFailure(Call<ModelApplicationStaffResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            // A network failure hides the spinner before the toast, so the list is not left in a
            // loading state.
            fragment.pb.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelApplicationStaffResponse> call,
            Response<ModelApplicationStaffResponse>
                    response) {
        // A success reply while fragment.isAdded() is false also fails the else-if below, so nothing
        // happens.
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelApplicationStaffResponse staffResponse = response.body();
            if (staffResponse == null) {
                AppEngine.showToast(fragment.requireActivity(), "error",
                        "Null Response");
                return;
            }
            // Statuses 200 to 299 count as success: 201 passes, while 302 shows "300 - 400".
            if (staffResponse.getStatus() > 199 && staffResponse.getStatus() < 300 &&
                    fragment.isAdded()) {
                // The cached list is replaced rather than merged, and the new adapter replaces the
                // one bound from the cache in onCreateView.
                AppEngine.applicationStaff = staffResponse.getData().getStaffInfo();
                AppEngine.saveDetails(activity);
                StaffAdapter staffAdapter = new StaffAdapter(fragment.requireActivity(), AppEngine.applicationStaff);
                fragment.recyclerView.setAdapter(staffAdapter);
            } else {
                AppEngine.showToast(fragment.requireActivity(), "response",
                        "300 - 400");
            }
            // Runs after both the success branch and the status toast.
            fragment.pb.setVisibility(View.GONE);
        } else if (fragment.isAdded()) {
            fragment.pb.setVisibility(View.GONE);
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The body is expected as {"error":{"message":...}}. A missing key or non-JSON
                    // text throws JSONException, which ends in the catch block's toast with the
                    // exception's message.
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String message = errorObj.getString("message");
                        AppEngine.showToast(activity, "warning", message);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject msgObj = errorObj.getJSONObject("message");
                        // For an object message, the first key's value is used. "Token Expired",
                        // or any text containing "UnexpectedValueException", counts as an expired
                        // token.
                        String message = msgObj.getString(msgObj.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Refresh the access token, then load the staff again
                            ApiResponses.refreshAccessToken(fragment.requireActivity(),
                                    AppEngine.refreshToken, new RefreshStaffCallable(this));
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        // An array message, like any other type that is neither string nor object,
                        // gets a plain "Error" toast.
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }
}
