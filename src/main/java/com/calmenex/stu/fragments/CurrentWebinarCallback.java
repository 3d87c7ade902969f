/*
 * Called back by CurrentWebinarFragment.loadWebinars, it writes each page straight into the
 * fragment's public fields and then stores the response's next page number, which tells a later
 * reply whether it is a first load or an append. An empty page is checked before the page number,
 * so it never clears rows already shown. A non-empty page either rebuilds the adapter or inserts
 * into the existing list. All UI work is skipped once the fragment is no longer added.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.WebinarAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarMetaInfo;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies one page of webinars to CurrentWebinarFragment. On error it shows the server's message, or
 * retries the same page after a token refresh.
 */
public final class CurrentWebinarCallback implements Callback<ModelWebinarResponse> {
    public final Activity activity;
    public final CurrentWebinarFragment fragment;
    /**
     * Compared with fragment.nextPageNumber to pick the branch, and reused as-is for the retry
     * after a token refresh.
     */
    public final int pageNumber;
    public final int pageSize;

    public CurrentWebinarCallback(final int n, final int n2, final Activity activity, final CurrentWebinarFragment fragment) {
        this.fragment = fragment;
        this.pageNumber = n;
        this.activity = activity;
        this.pageSize = n2;
    }

    @Override
    public final void onFailure(Call<ModelWebinarResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            fragment.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelWebinarResponse> call, Response<ModelWebinarResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelWebinarResponse responseArray = response.body();
            // A null body only shows a toast; the progress bars stay as they were and
            // nextPageNumber is not advanced.
            if (responseArray == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            } else if (responseArray.getStatus() > 199 && responseArray.getStatus() < 300 && fragment.isAdded()) {
                ModelWebinarData data = responseArray.getData();
                ModelWebinarMetaInfo metaInfo = data.getMetaInfo();
                // Unlike the applications list, an empty page keeps fragment.records and builds
                // the adapter over it, beside the empty state when the list has nothing to show.
                if (data.getRecordsInfo().size() == 0) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.paginationProgressBar.setVisibility(View.GONE);
                    fragment.adapter = new WebinarAdapter(fragment.requireActivity(), fragment.records);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    // The null check covers records never having been set; an empty list shows the
                    // empty state, while a list with rows keeps only the rebuilt adapter.
                    if (fragment.records == null || fragment.records.isEmpty()) {
                        fragment.emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                } else{

                    // Starting from nextPageNumber 0, page 1 lands here; once a reply has set it
                    // to, say, 2, a request for page 2 appends instead.
                    if (this.pageNumber > fragment.nextPageNumber) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.records = new ArrayList<>(data.getRecordsInfo());
                        fragment.adapter = new WebinarAdapter(fragment.requireActivity(), fragment.records);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    }else {
                        fragment.newRecords = new ArrayList<>(data.getRecordsInfo());

                        fragment.paginationProgressBar.setVisibility(View.GONE);
                        // Appended after the current last element.
                        int insertStart = fragment.records.size();
                        fragment.records.addAll(insertStart, fragment.newRecords);
                        // With 15 rows already shown and 15 new ones, the range starts at 15 and
                        // covers 15 items.
                        fragment.adapter.notifyItemRangeInserted(insertStart, fragment.newRecords.size());
                    }
                }

                // Also runs for an empty page, so the stored next page follows the latest reply.
                fragment.nextPageNumber = metaInfo.getNextPage();
            } else {
                // Any other body status leaves the list and paging state untouched.
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
            }
        } else if (fragment.isAdded()) {
            // Reached only on a non-2xx HTTP result while added; only the main progress bar is
            // hidden here.
            fragment.progressBar.setVisibility(View.GONE);
            if (response.errorBody() != null) {
                try {
                    JSONObject object = new JSONObject(response.errorBody().string());
                    // A body without an "error" object throws JSONException, which is caught below
                    // and shown as its message.
                    JSONObject   errorObject =  object.getJSONObject("error");

                    if (errorObject.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", errorObject.getString("message"));
                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject msgObject = errorObject.getJSONObject("message");
                        // Only the value under the object's first key is used.
                        String msg = msgObject.getString(msgObject.keys().next());
                            if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {
                                // On refresh, saved details are reloaded and the same page and
                                // size are requested again, which builds a fresh callback.
                                ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                    final Activity rActivity = activity;
                                    //recall the API
                                    AppEngine.loadSavedDetails(rActivity);
                                    int newPage = pageNumber;
                                    fragment.loadWebinars(activity, pageSize, newPage);
                                    return null;
                                });
                            } else {
                                AppEngine.showToast(activity, "response", msg);
                            }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException I) {
                    AppEngine.showToast(fragment.requireActivity(), "response", I.getMessage());
                } catch (JSONException J) {
                    AppEngine.showToast(fragment.requireActivity(), "response", J.getMessage());
                } catch (IllegalStateException IL) {
                    AppEngine.showToast(fragment.requireActivity(), "response", IL.getMessage());
                }
            }
        }
    }

}
