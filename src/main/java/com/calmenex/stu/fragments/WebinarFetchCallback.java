/*
 * Handles the answer to one upcoming-webinar page request. A successful body with a 2xx status
 * either replaces the fragment's list on a first load or appends to it for a later page, then
 * stores the next page number in fragment.totalPages. An error body is parsed as JSON and its
 * message is shown as a toast unless it signals an expired token. Every UI change first checks
 * fragment.isAdded().
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarMetaInfo;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.adapters.WebinarAdapter;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies one page of webinars to UpcomingWebinarFragment. An error body can trigger a token refresh
 * followed by a retry of the same page.
 */
public final class WebinarFetchCallback implements retrofit2.Callback<ModelWebinarResponse> {
    public final UpcomingWebinarFragment fragment;
    /**
     * The page this request asked for; it decides between first load and append, and is reused for
     * the retry.
     */
    public final int page;
    public final Activity activity;
    public final int pageSize;

    public WebinarFetchCallback(int page, int pageSize, Activity activity, UpcomingWebinarFragment fragment) {
        this.fragment = fragment;
        this.page = page;
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelWebinarResponse> call, retrofit2.Response<ModelWebinarResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelWebinarResponse requestDetails = response.body();
            if (requestDetails != null) {
                // Status is read from the body, not the HTTP code; values 200 through 299 pass.
                if (requestDetails.getStatus() > 199 && requestDetails.getStatus() < 300 && fragment.isAdded()) {
                    ModelWebinarData webinars = requestDetails.getData();
                    ModelWebinarMetaInfo meta = webinars.getMetaInfo();

                    // An empty page keeps the current list and rebuilds the adapter over it; a
                    // first page also shows the no-data layout.
                    if (webinars.getRecordsInfo().size() == 0) {
                        fragment.loadingBar.setVisibility(View.GONE);
                        fragment.paginationBar.setVisibility(View.GONE);

                        fragment.adapter = new WebinarAdapter(fragment.requireActivity(), fragment.webinars);
                        fragment.recyclerView.setAdapter(fragment.adapter);

                        if (page > fragment.totalPages) fragment.noDataLayout.setVisibility(View.VISIBLE);

                    } else {
                        // totalPages starts at 0, so page 1 takes this branch. After it,
                        // totalPages holds the next page, say 2. When the scroll listener then
                        // asks for page 2, the test 2 > 2 fails and the page is appended.
                        if (page > fragment.totalPages) {
                            fragment.loadingBar.setVisibility(View.GONE);

                            // A new list replaces the old one and gets a new adapter, so the
                            // previous rows are dropped rather than merged.
                            fragment.webinars = new ArrayList(webinars.getRecordsInfo());

                            fragment.adapter = new WebinarAdapter(fragment.requireActivity(), fragment.webinars);
                            fragment.recyclerView.setAdapter(fragment.adapter);

                        } else {
                            fragment.moreWebinars = new ArrayList(webinars.getRecordsInfo());

                            fragment.paginationBar.setVisibility(View.GONE);

                            // The start index is taken before addAll: with 15 rows present and 15
                            // new ones, rows 15 to 29 are announced as inserted.
                            int insertStart = fragment.webinars.size();
                            fragment.webinars.addAll(fragment.moreWebinars);
                            fragment.adapter.notifyItemRangeInserted(insertStart, fragment.moreWebinars.size());
                        }
                    }

                    // Also runs for an empty page, so the scroll listener's currentPage <
                    // totalPages check uses the latest value the server returned.
                    fragment.totalPages = meta.getNextPage();
                } else {
                    fragment.loadingBar.setVisibility(View.GONE);
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
            } else {
                fragment.loadingBar.setVisibility(View.GONE);
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else {
            if (fragment.isAdded()) {
                fragment.loadingBar.setVisibility(View.GONE);

                // With no error body, only the loading bar is hidden and nothing is shown.
                if (response.errorBody() != null) {
                    try {
                        // Reading the body can throw IOException, and a body that is not JSON or
                        // has no error object throws JSONException; both end in the outer catch.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");

                        try {
                            // A string message is shown as it is; an object message is reduced to
                            // the value of its first key.
                            if (jsonObject.get("message") instanceof String) {
                                AppEngine.showToast(activity, "warning", jsonObject.getString("message"));
                            } else if (jsonObject.get("message") instanceof JSONObject) {
                                JSONObject message = jsonObject.getJSONObject("message");
                                String key = message.keys().next();
                                String value = message.getString(key);


                                // Only these two values start a refresh. The callback reloads
                                // saved details into AppEngine and requests the same page and size
                                // again through the fragment.
                                if (value.equals("Token Expired") || value.contains("UnexpectedValueException")) {
                                    ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new Callable() {
                                        @Override
                                        public Object call() {
                                            AppEngine.loadSavedDetails(activity);
                                            fragment.loadWebinars(activity, pageSize, page);
                                            return null;
                                        }
                                    });
                                } else {
                                    AppEngine.showToast(activity, "response", value);
                                }
                            } else if (jsonObject.get("message") instanceof JSONArray) {
                                AppEngine.showToast(activity, "response", "Error");
                            } else {
                                AppEngine.showToast(activity, "response", "Error");
                            }
                        } catch (JSONException | IllegalStateException ex) {
                            AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                        }
                    } catch (IOException | JSONException | IllegalStateException ex) {
                        AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelWebinarResponse> call, Throwable t) {
        // No retry is scheduled for a network failure. The error is only shown when fragment.isAdded()
        // holds.
        if (fragment.isAdded()) {
            fragment.loadingBar.setVisibility(View.GONE);

            AppUtils.showErrorToast(activity, t);
        }
    }
}
