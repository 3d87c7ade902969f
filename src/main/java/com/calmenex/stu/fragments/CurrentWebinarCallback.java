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

import mn.b_2;
import mn.d_2;
import mn.p_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies one page of webinars to WebinarFragment2. On error it shows the server's message, or
 * retries the same page after a token refresh.
 */
public final class WebinarCallback implements d_2<ModelWebinarResponse> {
    public final Activity activity;
    public final WebinarFragment2 fragment;
    public final int pageNumber;
    public final int pageSize;

    public WebinarCallback(final int n, final int n2, final Activity activity, final WebinarFragment2 fragment) {
        this.fragment = fragment;
        this.pageNumber = n;
        this.activity = activity;
        this.pageSize = n2;
    }

    @Override
    public final void onFailure(b_2<ModelWebinarResponse> call, Throwable t) {
        if (fragment.t()) {
            fragment.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(b_2<ModelWebinarResponse> call, p_2<ModelWebinarResponse> response) {
        if (response.b() && fragment.t()) {
            ModelWebinarResponse responseArray = response.b;
            if (responseArray == null) {
                // A null body only shows a toast. The progress bars and nextPageNumber stay as
                // they were.
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
            } else if (responseArray.getStatus() > 199 && responseArray.getStatus() < 300 && fragment.t()) {
                ModelWebinarData data = responseArray.getData();
                ModelWebinarMetaInfo metaInfo = data.getMetaInfo();
                // Unlike the applications list, an empty page keeps fragment.records and builds
                // the adapter over it, beside the empty state.
                if (data.getRecordsInfo().size() == 0) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.adapter = new WebinarAdapter(com.calmenex.stu.R(), fragment.records);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.emptyStateLayout.setVisibility(View.VISIBLE);
                } else{

                    // The first response (page 1 against the initial 0) replaces the list. A page
                    // equal to or below the last reported next page appends.
                    if (this.pageNumber > fragment.nextPageNumber) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.records = new ArrayList<>(data.getRecordsInfo());
                        fragment.adapter = new WebinarAdapter(com.calmenex.stu.R(), fragment.records);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    }else {
                        fragment.newRecords = new ArrayList<>(data.getRecordsInfo());

                        fragment.paginationProgressBar.setVisibility(View.GONE);
                        // Inserted at size() - 1, ahead of the current last element, as in
                        // ApplicationsActiveCallback.
                        fragment.records.addAll(fragment.records.size() - 1, fragment.newRecords);
                        fragment.adapter.h(fragment.records.size() - 1, fragment.newRecords.size());
                    }
                }

                // Set after any 2xx page, including an empty one.
                fragment.nextPageNumber = metaInfo.getNextPage();
            } else {
                AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
            }
        } else if (fragment.t()) {
            fragment.progressBar.setVisibility(View.GONE);
            if (response.c != null) {
                try {
                    JSONObject object = new JSONObject(response.c.h());
                    JSONObject   errorObject =  object.getJSONObject("error");

                    if (errorObject.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", errorObject.getString("message"));
                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject msgObject = errorObject.getJSONObject("message");
                        // For an object message, only the value of its first key is checked.
                        String msg = msgObject.getString(msgObject.keys().next());
                            // Same token rules as the applications list: refresh, reload saved
                            // credentials, then request the same page and size again.
                            if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {
                                ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, () -> {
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
                    AppEngine.showToast(com.calmenex.stu.R(), "response", I.getMessage());
                } catch (JSONException J) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", J.getMessage());
                } catch (IllegalStateException IL) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", IL.getMessage());
                }
            }
        }
    }

}
