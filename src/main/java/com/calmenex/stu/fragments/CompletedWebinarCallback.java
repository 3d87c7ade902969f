/*
 * Handles the reply to one completed-webinar page request made by
 * CompletedWebinarFragment.loadWebinars, writing directly into that fragment's public list,
 * adapter, nextPage and progress views. A 2xx body either fills the list on a first load, shows
 * the no-data layout, or appends a page, and then stores the server's next page for later
 * requests. Error bodies are parsed as JSON. An expired-token message refreshes the token and
 * re-issues the same request through loadWebinars, which builds a new callback.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompletedWebinarCallback implements Callback<ModelWebinarResponse> {
    /**
     * Requested page index. It is compared with fragment.nextPage to choose between first load and
     * append, and it is reused when a token refresh retries the request.
     */
    public final int page;
    public final Activity activity;
    public final int pageSize;
    public final CompletedWebinarFragment fragment;

    public CompletedWebinarCallback(int pageIndex, int pageSize, Activity activity, CompletedWebinarFragment fragment) {
        this.fragment = fragment;
        this.page = pageIndex;
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(Call<ModelWebinarResponse> call, Throwable throwable) {
        // UI work happens only while fragment.isAdded() holds; otherwise the failure is dropped.
        if (this.fragment.isAdded()) {
            this.fragment.loadingBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(this.activity, throwable);
        }
    }

    @Override
    public void onResponse(Call<ModelWebinarResponse> call, Response<ModelWebinarResponse> response) {
        // When response.isSuccessful() is false, the error body is parsed in the last branch below, again
        // only while fragment.isAdded() holds.
        if (response.isSuccessful() && this.fragment.isAdded()) {
            ModelWebinarResponse response_body = response.body();
            if (response_body == null) {
                AppEngine.showToast(this.fragment.requireActivity(), "error", "Null Response");
            } else if (!(response_body.getStatus() <= 199 || response_body.getStatus() >= 300 || !this.fragment.isAdded())) {
                ModelWebinarData data = response_body.getData();
                ModelWebinarMetaInfo metaInfo = data.getMetaInfo();
                // An empty first page rebinds the items to a new adapter and shows the no-data
                // layout. An empty later page keeps the items already shown.
                if (data.getRecordsInfo().size() == 0 && this.page > this.fragment.nextPage) {
                    this.fragment.loadingBar.setVisibility(View.GONE);
                    // The existing webinars list is bound, not replaced, so whatever it already
                    // holds stays in the new adapter.
                    this.fragment.adapter = new WebinarAdapter(fragment.requireActivity(), this.fragment.webinars);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                    this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                } else if (this.page > this.fragment.nextPage) {//first load
                    this.fragment.loadingBar.setVisibility(View.GONE);
                    // A fresh list is created here, so the old adapter would still point at the
                    // previous list; the next two lines bind a new adapter to it.
                    this.fragment.webinars = new ArrayList<>(data.getRecordsInfo());
                    //change adapter to default list
                    this.fragment.adapter = new WebinarAdapter(this.fragment.requireActivity(), this.fragment.webinars);
                    this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                } else {//paging
                    this.fragment.newWebinars = new ArrayList<>(data.getRecordsInfo());
                    this.fragment.paginationBar.setVisibility(View.GONE);
                    // Appends the new page after the current items. Example: with 15 items the
                    // new 15 start at index 15.
                    this.fragment.webinars.addAll(this.fragment.newWebinars);
                    this.fragment.adapter.notifyItemRangeInserted(this.fragment.webinars.size() - this.fragment.newWebinars.size(), this.fragment.newWebinars.size());
                }
                // Runs for all three 2xx branches. For example, after a first load that returns
                // next page 2, a later request for page 2 is not above it and appends.
                this.fragment.nextPage = metaInfo.getNextPage();
            } else {
                AppEngine.showToast(this.fragment.requireActivity(), "response", "300 - 400");
            }
        } else if (this.fragment.isAdded()) {
            this.fragment.loadingBar.setVisibility(View.GONE);
            // Expects an error object holding a message field. The message may be a string, an
            // object or an array, and each shape gets its own branch below.
            if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                    if (jObjError.get("message") instanceof String) {
                        JSONObject finalJObjError = jObjError;
                        Activity fragmentActivity = this.activity;
                        AppEngine.showToast(fragmentActivity, "warning", finalJObjError.getString("message"));
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        JSONObject jObjErrorMessage = jObjError.getJSONObject("message");
                        // Only the value of the first key is used. For example, an object mapping
                        // token to Token Expired yields Token Expired.
                        String message = jObjErrorMessage.getString(jObjErrorMessage.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // The Callable passed here reloads saved details and then calls
                            // loadWebinars with the same activity, page size and page, so the UI
                            // update comes from the new callback.
                            ApiResponses.refreshAccessToken(this.fragment.requireActivity(), AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity);
                                    fragment.loadWebinars(activity, pageSize, page);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(this.activity, "response", message);
                        }
                    } else if (jObjError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(this.activity, "response", "Error");
                    } else {
                        AppEngine.showToast(this.activity, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    // Covers unreadable bodies and missing or mistyped keys; the toast shows the
                    // exception's own message.
                    AppEngine.showToast(this.fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }
}
