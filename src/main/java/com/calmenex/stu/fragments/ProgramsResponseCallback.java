/*
 * Handles the reply to a plain paged program-list request from AllProgramsFragment.loadPrograms,
 * filling the fragment's shared list and paging fields. The page number, page size, activity and
 * path are captured at request time, so the first-page test and any token-refresh retry use this
 * request's own values. A 2xx body replaces or extends programs, and the meta info's next page is
 * then stored in lastPage. Error bodies are parsed as JSON to pick a toast, or to refresh the
 * token and resend the same request. Views are updated only while the fragment is added.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.RecommendedProgramsAdapter2;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsMetaInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgramsResponseCallback implements retrofit2.Callback<ModelDashStuRecommendedProgramsResponse> {

    public final AllProgramsFragment fragment;
    public final int page;
    public final int pageSize;
    /**
     * Used instead of requireActivity() for the token retry, the keyed-message toast and
     * onFailure.
     */
    public final Activity activity;
    /**
     * Holds the path passed to loadPrograms, which is resent unchanged on a token retry.
     */
    public final String searchQuery;

    public ProgramsResponseCallback(int page, int pageSize, Activity activity, AllProgramsFragment fragment, String searchQuery) {
        this.fragment = fragment;
        this.page = page;
        this.activity = activity;
        this.searchQuery = searchQuery;
        this.pageSize = pageSize;
    }

    @Override
    public final void onResponse(retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call, retrofit2.Response<ModelDashStuRecommendedProgramsResponse> response) {

        // Views are touched only while fragment.isAdded() holds. A successful call with a null body only
        // shows a toast.
        if (response.isSuccessful() && fragment.isAdded()) {

            ModelDashStuRecommendedProgramsResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }

            // The 200 to 299 check is on the status field inside the body, not on the HTTP code
            // already checked above.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {

                ModelDashStuRecommendedProgramsData data = responseBody.getData();
                ModelDashStuRecommendedProgramsMetaInfo mI = data.getMetaInfo();

                // An empty first page shows the no-data view over whatever programs already holds;
                // an empty later page only hides its spinner. lastPage is still updated below.
                if (data.getRecordsInfo().size() == 0) {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.paginationProgressBar.setVisibility(View.GONE);
                    fragment.adapter = new RecommendedProgramsAdapter2(fragment.requireActivity(), fragment.programs, fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    // The no-data view appears only for a first page: page 1 with lastPage 0 shows
                    // it, while an empty page 3 after lastPage 3 does not.
                    if (page > fragment.lastPage) fragment.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    // A first page replaces programs with the reply's list object and builds a new
                    // adapter over it.
                    if (page > fragment.lastPage) {
                        fragment.progressBar.setVisibility(View.GONE);

                        fragment.programs = data.getRecordsInfo();
                        fragment.adapter = new RecommendedProgramsAdapter2(fragment.requireActivity(), fragment.programs, fragment);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    } else {
                        fragment.newPrograms = new ArrayList<>(data.getRecordsInfo());
                        fragment.paginationProgressBar.setVisibility(View.GONE);

                        fragment.programs.addAll(fragment.newPrograms);
                        // Announces only the appended range: 15 existing rows plus 15 new ones
                        // inserts positions 15 through 29.
                        fragment.adapter.notifyItemRangeInserted(fragment.programs.size() - fragment.newPrograms.size(), fragment.newPrograms.size());
                    }
                }

                // Runs for empty and non-empty pages alike, so PaginationScrollListener stops once
                // the reported next page is not above currentPage.
                fragment.lastPage = mI.getNextPage();

            } else { //show Toast
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
            }

        } else {

            if (fragment.isAdded()) {

                fragment.progressBar.setVisibility(View.GONE);

                //handle api error here
                okhttp3.ResponseBody errorBody = response.errorBody();

                if (errorBody != null) {

                    try {

                        // Reading the body, non-JSON text and a missing error key all throw
                        // exceptions that the catch below handles.
                        JSONObject errorJson = new JSONObject(errorBody.string()).getJSONObject("error");
                        //check what type of json response is returned
                        if (errorJson.get("message") instanceof String) {

                            //show toast here
                            String msg = errorJson.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", msg);

                        } else if (errorJson.get("message") instanceof JSONObject) {

                            JSONObject msgJson = errorJson.getJSONObject("message");
                            // A JSONObject message is reduced to the value of its first key.
                            String key = msgJson.keys().next();
                            String msg = msgJson.getString(key);

                            if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {

                                // After the refresh, saved details are reloaded from activity
                                // before the same page, size and path are requested again.
                                ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                    AppEngine.loadSavedDetails(activity);
                                    fragment.loadPrograms(activity, searchQuery, pageSize, page);
                                    return null;
                                });

                            } else {
                                //show toast here
                                AppEngine.showToast(activity, "response", msg);
                            }

                        } else if (errorJson.get("message") instanceof JSONArray) {
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        } else {
                            //unlisted error, show generic error
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        }

                    } catch (IOException | JSONException | IllegalStateException e) {
                        // Any read or parse failure is shown as a toast that carries the exception
                        // message.
                        AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                    }
                }

            }
        }

    }

    @Override
    public final void onFailure(retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {

        if (fragment.isAdded()) {
            // A failed call hides the main spinner and shows the error through AppUtils with the
            // captured activity.
            fragment.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }

    }
}
