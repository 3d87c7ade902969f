/*
 * Checks on the server whether another application may be added and, from the answer, either opens
 * AddNewApplication3 or shows the quota-exceeded sheet. The fragment passes itself and its
 * activity in. onResponse closes the shared progress dialog, caches the result in
 * AppEngine.canAddApplications and routes errors to ErrorResponse.handle with a callback that
 * re-runs InsightsFragment.checkApplicationQuota. onFailure only closes the dialog and shows a
 * toast.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.zebra_sync.ErrorResponse;

import java.util.concurrent.Callable;

/**
 * Handles the quota check that gates opening AddNewApplication3. Every path that touches the UI
 * first requires fragment.isAdded() to hold.
 */
public final class CanAddApplicationCallback implements retrofit2.Callback<ModelCanAddApplicationsResponse> {
    public final InsightsFragment fragment;
    public final Activity activity;

    public CanAddApplicationCallback(InsightsFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelCanAddApplicationsResponse> call, retrofit2.Response<ModelCanAddApplicationsResponse> response) {

        // A successful response that arrives after the fragment is detached falls to the else
        // branch, whose own isAdded() check then skips everything.
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelCanAddApplicationsResponse requestDetails = response.body();

            AppEngine.dismissProgressDialog();

            if (requestDetails != null) {
                // Accepts body status values 200 through 299; 300, or an error code such as 404,
                // gets the generic toast instead.
                if (requestDetails.getStatus() > 199 && requestDetails.getStatus() < 300 && fragment.isAdded()) {
                    // Stored before the branch below, so both the allowed and the refused answer
                    // are cached.
                    AppEngine.canAddApplications = requestDetails;

                    if (requestDetails.getData().isCanAddApplication()) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), AddNewApplication3.class));

                    } else {
                        AppEngine.showQuotaExceededSheet(fragment.requireActivity());
                    }

                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }

            } else {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else {
            if (fragment.isAdded()) {
                AppEngine.dismissProgressDialog();

                // The callback given to the handler reloads saved details into AppEngine and then
                // repeats the whole quota check with the same fragment and activity.
                ErrorResponse.handle(fragment.requireActivity(), response, new Callable() {
                    @Override
                    public Object call() {
                        AppEngine.loadSavedDetails(activity);
                        InsightsFragment.checkApplicationQuota(fragment, activity);
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelCanAddApplicationsResponse> call, Throwable t) {

        // Dismissed before the fragment.isAdded() check, so the dialog closes even when no toast can be
        // shown.
        AppEngine.dismissProgressDialog();

        if (fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), t);
        }
    }
}
