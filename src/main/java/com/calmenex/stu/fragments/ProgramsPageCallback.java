/*
 * Handles the reply to one page of the unfiltered recommendations request and keeps that request's
 * page, page size, URL and activity so it can be resent. When the body's status shows success, a
 * first page replaces the list, a later page is appended, and an empty page rebinds the current
 * list. The reply's next page is then stored in lastPage. A token-expiry error refreshes the
 * token, and an anonymous callable calls loadRecommendedPrograms again with the same arguments;
 * other errors become toasts.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsMetaInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.adapters.ProgramRecommendationAdapter;
import app.util.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgramsPageCallback implements Callback<ModelDashStuRecommendedProgramsResponse> {

    public final RecommendedProgramsFragment fragment;
    public final Activity activity;
    /**
     * The relative URL the request used, which the constructor receives as url.
     */
    public final String query;

    public final int pageSize;
    /**
     * The page this request asked for; it decides between first load and append below and is
     * reused on retry.
     */
    public final int page;

    public ProgramsPageCallback(final int page, final int pageSize, final Activity activity,
                         final RecommendedProgramsFragment fragment,
                         final String url) {
        this.fragment = fragment;
        this.page = page;
        this.activity = activity;
        this.query = url;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(@NonNull Call<ModelDashStuRecommendedProgramsResponse> call, @NonNull Response<ModelDashStuRecommendedProgramsResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashStuRecommendedProgramsResponse responseBody = response.body();
            if (responseBody != null) {
                // Success needs both an HTTP success and the body's own status in 200 to 299; a
                // body status of 302, for example, shows the 300 - 400 toast.
                if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {
                    ModelDashStuRecommendedProgramsData data = responseBody.getData();
                    ModelDashStuRecommendedProgramsMetaInfo metaInfo = data.getMetaInfo();
                    // An empty page rebinds the current records; a first page also shows the
                    // no-data view. lastPage is still updated below.
                    if (data.getRecordsInfo().size() == 0) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.paginationProgressBar.setVisibility(View.GONE);
                        fragment.adapter = new ProgramRecommendationAdapter(fragment.requireActivity(), fragment.programRecords, fragment);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        // page above lastPage marks a first load. Page 1 against the initial
                        // lastPage of 0 shows the no-data view, while an empty later page only
                        // hides the spinners.
                        if (page > fragment.lastPage) fragment.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A first page replaces programRecords with the reply's list and binds a
                        // new adapter. A later page is copied, appended to the existing list and
                        // announced as an inserted range, so rows already shown stay in place.
                        if (page > fragment.lastPage) {
                            fragment.changePrefLayout.setVisibility(View.VISIBLE);
                            fragment.progressBar.setVisibility(View.GONE);
                            fragment.programRecords = data.getRecordsInfo();
                            fragment.adapter = new ProgramRecommendationAdapter(fragment.requireActivity(), fragment.programRecords, fragment);
                            fragment.recyclerView.setAdapter(fragment.adapter);
                        } else {
                            fragment.newProgramRecords = new ArrayList<>(data.getRecordsInfo());
                            fragment.paginationProgressBar.setVisibility(View.GONE);
                            fragment.programRecords.addAll(fragment.newProgramRecords);
                            // the new records start right after the previously loaded ones
                            fragment.adapter.notifyItemRangeInserted(fragment.programRecords.size() - fragment.newProgramRecords.size(), fragment.newProgramRecords.size());
                        }
                    }
                    // RecommendedScrollListener asks for more only while currentPage is lower than
                    // this stored next page.
                    fragment.lastPage = metaInfo.getNextPage();
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else if (fragment.isAdded() && !response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(errorBody.string());
                    // The error body is read once as JSON and must hold an error object with a
                    // message, which may be a string, an object or an array.
                    jObjError = jObjError.getJSONObject("error");
                    if (jObjError.get("message") instanceof String) {
                        String message = jObjError.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", message);
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        jObjError = jObjError.getJSONObject("message");
                        // Only the first key of an object message is looked at.
                        String key = jObjError.keys().next();
                        String value = jObjError.getString(key);
                        if (value.equals("Token Expired") || value.contains("UnexpectedValueException")) {
                            // The callable runs after the refresh. It calls
                            // AppEngine.loadSavedDetails and requests the same page again, and the
                            // new call builds its bearer header from AppEngine.accessToken anew.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new Callable<Object>() {
                                @Override
                                public Object call() {
                                    AppEngine.loadSavedDetails(activity);
                                    fragment.loadRecommendedPrograms(activity, query, pageSize, page);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", value);
                        }
                    } else if (jObjError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException jsonEx) {
                    AppEngine.showToast(fragment.requireActivity(), "response", jsonEx.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelDashStuRecommendedProgramsResponse> call, @NonNull Throwable t) {
        if (fragment.isAdded()) {
            // Hides the main spinner before reporting the transport failure through AppUtils.
            fragment.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }
}
