/*
 * Turns the interests reply into a horizontal list on DashboardUniversitiesFragment. onResponse
 * checks the HTTP outcome, then the body, then the body's own status field. It builds a
 * TopPrefAdapter over a copy of the records and attaches it to the fragment's interestsRecycler.
 * onFailure and every other non-success path only show a toast. The callback writes the fragment's
 * interestsAdapter field directly, and reads the shared AppEngine.interests list to decide whether
 * a rebuild is needed.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TopPrefAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP2InterestsData;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.model.ModelSP2InterestsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Retrofit callback for the interests request; it fills the fragment's interests list. Every UI
 * step runs only while the fragment's isAdded() check passes.
 */
public final class InterestsCallback implements Callback<ModelSP2InterestsResponse> {
    /**
     * The fragment whose isAdded() gates each step and whose interestsAdapter and
     * interestsRecycler this callback replaces.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * Used for the failure toast and the status-range toast; the other toasts take the fragment's
     * requireActivity() instead.
     */
    public final Activity activity;

    public InterestsCallback(DashboardUniversitiesFragment dashboardUniversitiesFragment, FragmentActivity activity) {
        this.fragment = dashboardUniversitiesFragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelSP2InterestsResponse> call, Throwable t) {
        // Transport or conversion failures are shown only while the fragment is still added;
        // otherwise they are dropped.
        DashboardUniversitiesFragment dashboardUniversitiesFragment = this.fragment;
        if (dashboardUniversitiesFragment.isAdded()) {
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelSP2InterestsResponse> call, Response<ModelSP2InterestsResponse> response) {
        Activity activity;
        DashboardUniversitiesFragment dashboardUniversitiesFragment = this.fragment;
        // Only a 2xx HTTP reply is parsed. Any other reply that passes isAdded() falls through to the
        // "Response Failed" toast at the end.
        if (response.isSuccessful() && dashboardUniversitiesFragment.isAdded()) {
            ModelSP2InterestsResponse modelSP2InterestsResponse = response.body();
            if (modelSP2InterestsResponse == null) {
                AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "error", "Null Response");
                return;
            } else if (modelSP2InterestsResponse.getStatus() > 199 && modelSP2InterestsResponse.getStatus() < 300 && dashboardUniversitiesFragment.isAdded()) {
                ModelSP2InterestsData modelSP2InterestsData = modelSP2InterestsResponse.getData();
                // The list is rebuilt only when AppEngine.interests is null or its size differs
                // from the record count; with 8 cached entries and 8 records nothing changes on
                // screen. This callback never assigns AppEngine.interests itself.
                if (AppEngine.interests == null || AppEngine.interests.size() != modelSP2InterestsData.getRecordInfoList().size()) {
                    List<ModelSP2InterestsDataRecordInfo> modelSP2InterestsDataRecordInfoList = modelSP2InterestsData.getRecordInfoList();
                    List<ModelSP2InterestsDataRecordInfo> interestList = new java.util.ArrayList<>(modelSP2InterestsDataRecordInfoList);
                    // The first record is dropped from the copy, so the response's own list stays
                    // intact. An empty record list is left as it is.
                    if (!interestList.isEmpty()) {
                        interestList.remove(0);
                    }
                    FragmentActivity fragmentActivity = dashboardUniversitiesFragment.requireActivity();
                    dashboardUniversitiesFragment.interestsAdapter = new TopPrefAdapter(fragmentActivity, interestList);
                    dashboardUniversitiesFragment.requireActivity();
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the interests scroll
                    // sideways.
                    dashboardUniversitiesFragment.interestsRecycler.setLayoutManager(new LinearLayoutManager(dashboardUniversitiesFragment.interestsRecycler.getContext(), 0, false));
                    dashboardUniversitiesFragment.interestsRecycler.setAdapter(dashboardUniversitiesFragment.interestsAdapter);
                    return;
                } else {
                    return;
                }
            } else {
                activity = this.activity;
                AppEngine.showToast(activity, "response", "300 - 400");
                return;
            }
        } else if (dashboardUniversitiesFragment.isAdded()) {
            // A non-2xx reply takes its activity from the fragment and drops through to the shared
            // toast below.
            activity = dashboardUniversitiesFragment.requireActivity();
        } else {
            return;
        }
        AppEngine.showToast(activity, "response", "Response Failed");
    }
}
