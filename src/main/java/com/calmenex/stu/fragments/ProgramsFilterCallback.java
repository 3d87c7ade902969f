/*
 * Handles the reply to the filtered recommendations request and updates the fragment's list,
 * adapter, progress bars and lastPage on success. A success body whose own status lies in 200 to
 * 299 has three outcomes: it replaces the records, it appends to them, or, when empty, it rebinds
 * what is already loaded. An error body is parsed as JSON. A token-expiry message starts a token
 * refresh whose RetryFilterCallable resends the same filterData.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import androidx.annotation.NonNull;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsMetaInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.adapters.ProgramRecommendationAdapter;
import app.util.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgramsFilterCallback implements Callback<ModelDashStuRecommendedProgramsResponse> {
    public final RecommendedProgramsFragment fragment;

    /**
     * Kept so that a retry after a token refresh can resend exactly the same filter.
     */
    public final Map filterData;

    public ProgramsFilterCallback(RecommendedProgramsFragment fragment, final Map filterData) {
        this.fragment = fragment;
        this.filterData = filterData;
    }

    @Override
    public void onResponse(@NonNull Call<ModelDashStuRecommendedProgramsResponse> call, @NonNull Response<ModelDashStuRecommendedProgramsResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashStuRecommendedProgramsResponse responseBody = response.body();
            if (responseBody != null) {
                // The body carries its own status and only 200 to 299 counts, so an HTTP 200 reply
                // whose body says 404 falls to the 300 - 400 toast.
                if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {
                    ModelDashStuRecommendedProgramsData data = responseBody.getData();
                    ModelDashStuRecommendedProgramsMetaInfo metaInfo = data.getMetaInfo();
                    // An empty reply rebinds the current records; a first page also shows the
                    // no-data view. lastPage is still updated.
                    if (data.getRecordsInfo().size() == 0) {
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.paginationProgressBar.setVisibility(View.GONE);
                        fragment.adapter = new ProgramRecommendationAdapter(fragment.requireActivity(), fragment.programRecords, fragment);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        // lastPage is 0 until a reply arrives, so currentPage 1 against lastPage 0
                        // marks a first load that found nothing and shows the no-data view.
                        if (fragment.currentPage > fragment.lastPage) fragment.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        // On a first load the reply's list becomes programRecords itself and a
                        // fresh adapter is bound. Later pages are copied and appended, so the
                        // adapter only has to insert the new range.
                        if (fragment.currentPage > fragment.lastPage) {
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
                    // Stored whichever branch ran above; the scroll listener requests another page
                    // only while currentPage is below this value.
                    fragment.lastPage = metaInfo.getNextPage();
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else if (fragment.isAdded() && !response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
            // Error replies are read as an object whose error object holds a message, which may be
            // a string, an object or an array.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(errorBody.string());
                    jObjError = jObjError.getJSONObject("error");
                    if (jObjError.get("message") instanceof String) {
                        String message = jObjError.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", message);
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        jObjError = jObjError.getJSONObject("message");
                        // For an object message only the value of the first key is inspected.
                        String key = jObjError.keys().next();
                        String value = jObjError.getString(key);
                        // A Token Expired value, or one naming UnexpectedValueException, starts a
                        // token refresh whose callable resends this callback's filter request; any
                        // other value is shown as a toast.
                        if (value.equals("Token Expired") || value.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new RetryFilterCallable(this));
                        } else {
                            AppEngine.showToast(fragment.requireActivity(), "response", value);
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
        // Transport failures, such as no connection, arrive here and only produce a toast.
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), t);
        }
    }
}
