/*
 * Applies one page of the community feed to CommunityFeedFragment, or handles a failed request for
 * it. A response for a page greater than the fragment's nextPage replaces the adapter with a fresh
 * one, and any other page is appended to feedItems. In both cases nextPage is then taken from the
 * response's meta info. Error bodies are read as JSON, and a token-expiry message leads to a token
 * refresh followed by the same request again.
 */
package com.calmenex.stu.fragments;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.de1.AllFeedResponse;
import com.calmenex.stu.mod.de1.Data;
import com.calmenex.stu.mod.de1.MetaInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.adapters.CommunityFeedAdapter;
import app.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedLoadCallback implements retrofit2.Callback<AllFeedResponse> {
    /**
     * The page this request asked for, compared with fragment.nextPage to choose between replacing
     * and appending.
     */
    public final int page;
    public final CommunityFeedFragment fragment;
    public final Activity activity;
    public final int pageSize;

    public FeedLoadCallback(int page, int pageSize, Activity activity, CommunityFeedFragment fragment) {
        this.fragment = fragment;
        this.page = page;
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public final void onFailure(retrofit2.Call<AllFeedResponse> call, Throwable t) {
        // No toast is shown once the fragment has been detached.
        if (fragment.isAdded())
            AppUtils.showErrorToast(activity, t);
    }

    @Override
    public final void onResponse(retrofit2.Call<AllFeedResponse> call, retrofit2.Response<AllFeedResponse> response) {
        // Only a successful response read while fragment.isAdded() holds updates the list. Everything
        // else falls to the error-body branch.
        if (response.isSuccessful() && fragment.isAdded()) {
            AllFeedResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // Accepts a body status of 200 to 299 only; the HTTP status was already checked by
            // isSuccessful.
            if ((responseBody.getStatus() > 199 && responseBody.getStatus() < 300) && fragment.isAdded()) {

                Data feedData = responseBody.getData();
                MetaInfo feedMeta = feedData.getMetaInfo();
                if (fragment.feedItems != null) {
                    // E.g. allRecords 30 with 30 items held means every post is already listed, so
                    // nothing changes, not even nextPage.
                    if (feedMeta.getAllRecords() == fragment.feedItems.size()) {
                        return;
                    }
                }
                // An empty first page shows an empty adapter but leaves feedItems as it was; an
                // empty later page keeps the posts shown. nextPage is still updated below.
                if (feedData.getRecordsInfo().size() == 0) {
                    fragment.pbPagination.setVisibility(View.GONE);
                    if (page > fragment.nextPage) {
                        fragment.adapter = new CommunityFeedAdapter(fragment.requireActivity(), new ArrayList<>(), fragment, null);
                        fragment.feedList.setAdapter(fragment.adapter);
                    }
                } else {
                    // A page above nextPage, such as page 1 while nextPage is still 0, rebuilds
                    // the list from this page alone.
                    if (page > fragment.nextPage) {
                        fragment.baseLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), R.color.dividerBackgroundColor));
                        // A copy, so feedItems is the very list the new adapter reads and the
                        // append branch can grow it.
                        fragment.feedItems = new ArrayList<>(feedData.getRecordsInfo());
                        fragment.adapter = new CommunityFeedAdapter(fragment.requireActivity(), fragment.feedItems, fragment, null);
                        fragment.feedList.setAdapter(fragment.adapter);
                    } else {
                        fragment.baseLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), R.color.dividerBackgroundColor));
                        fragment.newItems = new ArrayList<>(feedData.getRecordsInfo());
                        fragment.pbPagination.setVisibility(View.GONE);
                        // Relies on the adapter having been built over fragment.feedItems by the
                        // fresh-load branch, so the notify call matches what the adapter holds.
                        fragment.feedItems.addAll(fragment.newItems);
                        // E.g. 15 items held plus 15 new gives a size of 30, so the range starts
                        // at 30 - 15 = 15 and covers 15 rows.
                        fragment.adapter.notifyItemRangeInserted(fragment.feedItems.size() - fragment.newItems.size(), fragment.newItems.size());
                    }
                }
                // After page 1 with nextPage 2, FeedScrollListener may ask for page 2; if the
                // server reports a next page not above currentPage, scrolling asks for no more.
                fragment.nextPage = feedMeta.getNextPage();

            } else
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
        } else {
            if (fragment.isAdded()) {
                if (response.errorBody() != null) {
                    try {
                        // Expects a body shaped like {"error":{"message":...}}; the message is
                        // tested as a string, then an object, then an array.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");
                        if (jsonObject.get("message") instanceof String) {
                            String message = jsonObject.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", message);
                        } else if (jsonObject.get("message") instanceof JSONObject) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            // Only the first key of the message object is read; any further keys
                            // are ignored.
                            String errorkey = (String) jsonObject1.keys().next();
                            String message = jsonObject1.getString(errorkey);
                            // Only these two messages start a token refresh; any other text is
                            // shown as it is.
                            if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                                // Captures page and pageSize from this callback so the retry asks
                                // for the same page, after reloading saved details into AppEngine
                                // before fetchFeeds reads AppEngine.accessToken again.
                                Callable callable = new Callable() {
                                    @Override
                                    public final Object call() {
                                        AppEngine.loadSavedDetails(activity);
                                        fragment.fetchFeeds(activity, pageSize, page);
                                        return null;
                                    }
                                };
                                ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, callable);
                            } else {
                                AppEngine.showToast(activity, "response", message);
                            }
                        } else if (jsonObject.get("message") instanceof JSONArray) {
                            AppEngine.showToast(activity, "response", "Error");
                        } else {
                            AppEngine.showToast(activity, "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(activity, "response", e.getMessage());
                    }
                }
            }
        }
    }
}
