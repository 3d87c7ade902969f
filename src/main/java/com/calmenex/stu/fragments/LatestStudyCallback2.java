/*
 * Handles the outcome of the latest study-abroad request for ScoutDashboardFragment. A success
 * with a non-null list becomes a LatestStudyAdapter, shown in the fragment's studyList as a
 * horizontal row. An error body is parsed as JSON, and the type of its error.message (string,
 * object or array) decides which toast appears. An expired-token value in the first field of an
 * object message starts a token refresh, passing a Callable that repeats the request with a fresh
 * instance of this callback. Transport failures go to AppUtils.showErrorToast.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.LatestStudyAdapter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class LatestStudyCallback2 implements Callback<List<ModelDashLatestStudyResponseList>> {
    /**
     * The fragment whose studyList and latestStudyAdapter are replaced on success; its isAdded()
     * gates every toast.
     */
    public final ScoutDashboardFragment studyFragment;
    /**
     * Used where studyFragment.requireActivity() is not: for reloading saved details, for building
     * the retry callback, and for reporting transport failures.
     */
    public final Activity activity;

    public LatestStudyCallback2(ScoutDashboardFragment studyFragment, Activity activity) {
        this.studyFragment = studyFragment;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<List<ModelDashLatestStudyResponseList>> call, Response<List<ModelDashLatestStudyResponseList>> response) {
        List<ModelDashLatestStudyResponseList> response_latestUpdates;
        ResponseBody errorBody;
        // The local copy is effectively final, so the anonymous Callable below captures it and
        // hands the same fragment to the retry callback.
        ScoutDashboardFragment studyFragment = this.studyFragment;
        // Nothing visible happens here or in onFailure unless studyFragment.isAdded() holds.
        if (response.isSuccessful() && studyFragment.isAdded()) {
            // A success status can still carry a null body, which the next check turns into a
            // toast instead of an adapter.
            response_latestUpdates = response.body();

            if (response_latestUpdates == null) {
                AppEngine.showToast(studyFragment.requireActivity(), "error", "Null Response");
                return;
            }

            // Each successful load builds a new adapter over the returned list rather than
            // updating the old one, and stores it on the fragment.
            studyFragment.latestStudyAdapter = new LatestStudyAdapter(studyFragment.requireActivity(), response_latestUpdates);

            studyFragment.studyList.setLayoutManager(new LinearLayoutManager(studyFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));

            studyFragment.studyList.setAdapter(studyFragment.latestStudyAdapter);
        } else {
            if (studyFragment.isAdded()) {
                errorBody = response.errorBody();

                if (errorBody != null) {
                    try {
                        // string() consumes the body, and a read failure lands in the IOException
                        // catch below.
                        String err_str = errorBody.string();

                        // For a body such as {"error":{"message":"Invalid"}} this yields the inner
                        // object, and the next branch shows a warning toast reading Invalid. A
                        // body that is not JSON, or lacks "error", throws JSONException, which is
                        // caught below.
                        JSONObject error_obj = new JSONObject(err_str).getJSONObject("error");

                        if (error_obj.get("message") instanceof String) {
                            //Has only one error message
                            String errorMsg = error_obj.getString("message");
                            AppEngine.showToast(studyFragment.requireActivity(), "warning", errorMsg);
                        } else if (error_obj.get("message") instanceof JSONObject) {
                            //Has multiple validation errors
                            JSONObject all_errors = error_obj.getJSONObject("message");

                            Iterator<String> all_error_keys = all_errors.keys();

                            // Only the first key's value is checked; any further fields in the
                            // message object are ignored.
                            String key = (String) all_error_keys.next();
                            String errorsForThisField = all_errors.getString(key);
                            // For {"error":{"message":{"token":"Token Expired"}}} the value
                            // matches exactly and the refresh starts; a value that merely contains
                            // UnexpectedValueException also qualifies.
                            if (errorsForThisField.equals("Token Expired") || errorsForThisField.contains("UnexpectedValueException")) {
                                ApiResponses.refreshAccessToken(studyFragment.requireActivity(), AppEngine.refreshToken, new Callable() {

                                    @Override
                                    public final Object call() {
                                        // Saved details are reloaded before the request is
                                        // rebuilt, and the retry uses a new LatestStudyCallback2,
                                        // so its result goes through this same handling.
                                        AppEngine.loadSavedDetails(activity);
                                        // Retry loading the latest updates with the refreshed token
                                        RetrofitClientManager_Url1.getInstance().getApi()
                                                .dashboardLatestStudyAbroadUpdates(System.getProperty("stu.news.url", "https://news.studyhub.example/api/wp/v2/posts?status=publish"),
                                                        "YOUR_API_KEY").enqueue(new LatestStudyCallback2(studyFragment, activity));
                                        return null;
                                    }
                                });
                            } else {
                                // This branch shows its toast on the activity, not on
                                // studyFragment.requireActivity().
                                AppEngine.showToast(activity, "response", errorsForThisField);
                            }
                        } else if (error_obj.get("message") instanceof JSONArray) {
                            //Has multiple error messages
                            // There might be more than one errors
                            AppEngine.showToast(studyFragment.requireActivity(), "response", "Error");
                        } else {
                            // A message that is a number, a boolean or JSON null lands here, with
                            // the same generic text as the array case.
                            AppEngine.showToast(studyFragment.requireActivity(), "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(studyFragment.requireActivity(), "response", e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<List<ModelDashLatestStudyResponseList>> call, Throwable t) {
        if (studyFragment.isAdded()) {
            AppUtils.showErrorToast(activity, t);
        }
    }
}
