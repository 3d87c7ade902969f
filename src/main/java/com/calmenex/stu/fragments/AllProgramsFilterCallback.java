/*
 * Handles the reply to a filtered program-list request sent by
 * AllProgramsFragment.loadProgramsByFilter, and writes straight into the fragment's public fields.
 * When the body status is 2xx, one of two things happens. If fragment.currentPage is past
 * fragment.lastPage, the reply replaces programs and its adapter; otherwise it is appended to
 * programs and the existing adapter is notified. In both cases the meta info's next page is then
 * stored in lastPage for PaginationScrollListener to compare against. Error bodies are parsed as
 * JSON to choose between a toast and a token refresh; the refresh runs TokenRefreshCallable, which
 * sends the same filters map again. No view is touched unless the fragment is still added.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsMetaInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.adapters.RecommendedProgramsAdapter2;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AllProgramsFilterCallback implements retrofit2.Callback<ModelDashStuRecommendedProgramsResponse> {

    public final AllProgramsFragment fragment;
    /**
     * Kept so that TokenRefreshCallable can resend the same request body after a token refresh.
     */
    public final Map filters;

    public AllProgramsFilterCallback(AllProgramsFragment fragment, Map filters) {

        this.fragment = fragment;
        this.filters = filters;

    }

    @Override
    public final void onResponse(retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call, retrofit2.Response<ModelDashStuRecommendedProgramsResponse> response) {

        // A successful reply that arrives after the fragment is detached falls to the else branch,
        // where the isAdded check makes it do nothing.
        if (response.isSuccessful() && fragment.isAdded()) {

            ModelDashStuRecommendedProgramsResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }

            // Only a body status from 200 to 299 inclusive is treated as data; any other status
            // shows a fixed toast and leaves lastPage unchanged.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {

                ModelDashStuRecommendedProgramsData data = responseBody.getData();
                ModelDashStuRecommendedProgramsMetaInfo mI = data.getMetaInfo();

                // An empty first result shows the no-data view, and programs keeps its previous
                // contents. An empty later page only hides its spinner.
                if (data.getRecordsInfo().size() == 0) {

                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.paginationProgressBar.setVisibility(View.GONE);
                    fragment.adapter = new RecommendedProgramsAdapter2(fragment.requireActivity(), fragment.programs, fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    if (fragment.currentPage > fragment.lastPage) fragment.noDataLayout.setVisibility(View.VISIBLE);

                } else {

                    // Uses the fragment's current page, not a value captured at request time. With
                    // currentPage 1 and lastPage 0 from the fragment's start values, the first
                    // reply takes this branch and replaces the list.
                    if (fragment.currentPage > fragment.lastPage) {

                        fragment.progressBar.setVisibility(View.GONE);

                        fragment.programs = data.getRecordsInfo();
                        fragment.adapter = new RecommendedProgramsAdapter2(fragment.requireActivity(), fragment.programs, fragment);
                        fragment.recyclerView.setAdapter(fragment.adapter);

                    } else {

                        fragment.newPrograms = new ArrayList<>(data.getRecordsInfo());
                        fragment.paginationProgressBar.setVisibility(View.GONE);

                        fragment.programs.addAll(fragment.newPrograms);
                        // The start index is the old size: with 15 rows and 15 new ones, programs
                        // grows to 30 and rows 15 to 29 are announced.
                        fragment.adapter.notifyItemRangeInserted(fragment.programs.size() - fragment.newPrograms.size(), fragment.newPrograms.size());

                    }
                }

                // lastPage holds the next page reported by the server; scrolling requests more
                // only while currentPage is below it.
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

                        // string() reads the error body stream; an IOException, a non-JSON body or
                        // a missing error object lands in the catch below.
                        JSONObject errorJson = new JSONObject(errorBody.string()).getJSONObject("error");
                        //check what type of json response is returned

                        if (errorJson.get("message") instanceof String) {

                            //show toast here
                            String msg = errorJson.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", msg);

                        } else if (errorJson.get("message") instanceof JSONObject) {

                            JSONObject msgJson = errorJson.getJSONObject("message");
                            // Only the first key's value is read, and the token check below looks
                            // at that one string.
                            String key = msgJson.keys().next();
                            String msg = msgJson.getString(key);

                            if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {

                                // Once the refresh completes, TokenRefreshCallable resends
                                // this.filters.
                                ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new TokenRefreshCallable(this));

                            } else {
                                //show toast here
                                AppEngine.showToast(fragment.requireActivity(), "response", msg);
                            }

                        } else if (errorJson.get("message") instanceof JSONArray) {
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        } else {
                            //unlisted error, show generic error
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        }

                    } catch (IOException | JSONException | IllegalStateException e) {
                        //show unhandled error here
                        AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                    }
                }

            }
        }

    }

    @Override
    public final void onFailure(retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {

        if (fragment.isAdded()) {
            // Transport or conversion failures show a toast only while the fragment is added.
            AppUtils.showErrorToast(fragment.requireActivity(), t);
        }

    }
}
