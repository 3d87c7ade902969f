/*
 * Receives one page of active applications requested by
 * ApplicationsActiveFragment.loadApplications and writes it straight into the fragment's public
 * fields. The page number it was built with is compared with the fragment's nextPageNumber to
 * choose between replacing the list (first load) and appending to it (later page). nextPageNumber
 * is then overwritten from the response's meta info so the next reply can be told apart. Failed
 * HTTP results are read from the JSON error body: an expired token leads to a refresh and a reload
 * of the same page, and other messages end as toasts. Every UI change is guarded by isAdded(), so
 * replies arriving after the fragment is detached change nothing.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.ApplicationsAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationsAcData;
import com.calmenex.stu.model.ModelApplicationsAcMetaInfo;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApplicationsActiveCallback implements Callback<ModelApplicationsAcResponse> {
    public final Activity activity;
    public final ApplicationsActiveFragment fragment;
    /**
     * The page this request asked for; it selects the replace or append branch and is reused
     * unchanged if the request is retried after a token refresh.
     */
    public final int pageNumber;
    public final int pageSize;

    public ApplicationsActiveCallback(final int n, final int n2, final Activity activity, final ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
        this.pageNumber = n;
        this.activity = activity;
        this.pageSize = n2;
    }

    @Override
    public final void onFailure(final Call<ModelApplicationsAcResponse> call, final Throwable t) {
        if (this.fragment.isAdded()) {
            this.fragment.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(final Call<ModelApplicationsAcResponse> call, final Response<ModelApplicationsAcResponse> response) {
        // Both a successful HTTP result and isAdded() are needed here. Otherwise the error-body path
        // below runs.
        if (response.isSuccessful() && this.fragment.isAdded()) {
            final ModelApplicationsAcResponse obj = response.body();
            if (obj == null) {
                AppEngine.showToast(this.fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // Only a body status from 200 to 299 is applied; any other status ends with a generic
            // toast and leaves nextPageNumber unchanged.
            if (obj.getStatus() > 199 && obj.getStatus() < 300 && this.fragment.isAdded()) {
                final ModelApplicationsAcData data = obj.getData();
                final ModelApplicationsAcMetaInfo metaInfo = data.getMetaInfo();
                // An empty first page installs a fresh adapter over a new empty list and shows the
                // empty state. fragment.records itself is left as it was. An empty later page keeps
                // the rows already shown.
                if (data.getRecordsInfo().size() == 0 && this.pageNumber > this.fragment.nextPageNumber) {
                    this.fragment.progressBar.setVisibility(View.GONE);
                    this.fragment.adapter = new ApplicationsAdapter(this.fragment.requireActivity(), new ArrayList<>(), this.fragment);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                    this.fragment.emptyStateLayout.setVisibility(View.VISIBLE);
                }
                else if (this.pageNumber > this.fragment.nextPageNumber) {
                    // Non-empty first page: nextPageNumber starts at 0 in the fragment, so page 1
                    // is greater and lands here, and the list and adapter are rebuilt rather than
                    // appended to.
                    this.fragment.progressBar.setVisibility(View.GONE);
                    this.fragment.records = new ArrayList<>(data.getRecordsInfo());
                    this.fragment.adapter = new ApplicationsAdapter(this.fragment.requireActivity(), this.fragment.records, this.fragment);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                    this.fragment.addFab.setVisibility(View.VISIBLE);
                }
                else {
                    // Later page: if the previous reply set nextPageNumber to 2, a request for
                    // page 2 is not greater and lands here, appending to the adapter's existing
                    // list.
                    this.fragment.newRecords = new ArrayList<>(data.getRecordsInfo());
                    this.fragment.paginationProgressBar.setVisibility(View.GONE);
                    final ArrayList list = this.fragment.records;
                    // New rows go in at index size(), after the current last element. The
                    // adapter is then given that start and the new count.
                    list.addAll(list.size(), this.fragment.newRecords);
                    // With 15 rows shown and 15 new ones, size() becomes 30, so the inserted range
                    // starts at 15 with count 15.
                    this.fragment.adapter.notifyItemRangeInserted(this.fragment.records.size() - this.fragment.newRecords.size(), this.fragment.newRecords.size());
                    this.fragment.addFab.setVisibility(View.VISIBLE);
                }
                this.fragment.nextPageNumber = metaInfo.getNextPage();
                return;
            }
            AppEngine.showToast(this.fragment.requireActivity(), "response", "300 - 400");
            return;
        }
        // Reached for a non-2xx HTTP result, or a 2xx one after the fragment was detached, where
        // isAdded() now skips everything.
        if (this.fragment.isAdded()) {
            this.fragment.progressBar.setVisibility(View.GONE);
            if (response.errorBody() != null) {
                try {
                    // The body must hold an "error" object whose "message" may be a string, an
                    // object or an array; a missing key throws JSONException, which ends as a
                    // toast of its message.
                    final JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(this.activity, "warning", jsonObject.getString("message"));
                    }
                    else if (jsonObject.get("message") instanceof JSONObject) {
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("message");
                        // For an object message only the value under its first key is read.
                        final String string = jsonObject2.getString((String)jsonObject2.keys().next());
                        if (string.equals("Token Expired") || string.contains("UnexpectedValueException")) {
                            // After the refresh, saved details are reloaded and the same page and
                            // size are requested again, which builds a new callback with the same
                            // page number.
                            ApiResponses.refreshAccessToken(this.fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                // reload the same page with the refreshed token
                                AppEngine.loadSavedDetails(activity);
                                fragment.loadApplications(activity, pageSize, pageNumber);
                                return null;
                            });
                        }
                        else {
                            AppEngine.showToast(this.activity, "response", string);
                        }
                    }
                    else if (jsonObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(this.activity, "response", "Error");
                    }
                    else {
                        AppEngine.showToast(this.activity, "response", "Error");
                    }
                }
                catch (IOException | JSONException | IllegalStateException ex) {
                    AppEngine.showToast(this.fragment.requireActivity(), "response", ex.getMessage());
                }
            }
        }
    }
}
