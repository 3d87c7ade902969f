/*
 * Delivers the application-timeline reply for TimelineFragment. A 2xx reply with an in-range
 * status stores the timeline in AppEngine.applicationTimeline and persists it with
 * AppEngine.saveDetails. If the fragment's adapter is still empty, it swaps in a TimelineAdapter
 * over that list. Error bodies are parsed into an "error" object whose "message" becomes a toast.
 * A token-expiry text instead hands a TimelineRefreshCallable to ApiResponses.refreshAccessToken,
 * which calls loadTimeline again with the stored path.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.TimelineAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationTimelineResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimelineCallback implements Callback<ModelApplicationTimelineResponse> {
    /**
     * Kept so a retry after a token refresh can request the same timeline.
     */
    public final String timelinePath;
    public final TimelineFragment timelineFragment;
    public final Activity activity;

    public TimelineCallback(TimelineFragment timelineFragment, Activity activity, String timelinePath) {
        this.timelineFragment = timelineFragment;
        this.activity = activity;
        this.timelinePath = timelinePath;
    }

    @Override
    public final void onFailure(Call<ModelApplicationTimelineResponse> call, Throwable th) {
        if (this.timelineFragment.isAdded()) {
            AppUtils.showErrorToast(this.activity, th);
        }
    }

    @Override
    public final void onResponse(Call<ModelApplicationTimelineResponse> call, Response<ModelApplicationTimelineResponse> response) {
        TimelineFragment timelineFragment = this.timelineFragment;
        if (response.isSuccessful() && timelineFragment.isAdded()) {
            ModelApplicationTimelineResponse modelApplicationTimelineResponse = response.body();
            if (modelApplicationTimelineResponse == null) {
                AppEngine.showToast(timelineFragment.requireActivity(), "error", "Null Response");
                timelineFragment.loadingBar.setVisibility(View.GONE);
                return;
            } else if (modelApplicationTimelineResponse.getStatus() > 199 && modelApplicationTimelineResponse.getStatus() < 300 && timelineFragment.isAdded()) {
                // Written to shared static state; TimelineFragment checks it on its next creation
                // to hide the spinner early.
                AppEngine.applicationTimeline = modelApplicationTimelineResponse.getData().getTimelineInfo();
                Activity activity = this.activity;
                AppEngine.saveDetails(activity);

                /*
                 * Set the recycler view adapter
                 */
                if (timelineFragment.timelineAdapter.getItemCount() == 0) {
                    timelineFragment.timelineAdapter = new TimelineAdapter(timelineFragment.requireActivity(), timelineFragment.timelineLayout, AppEngine.applicationTimeline);
                    timelineFragment.timelineList.setAdapter(timelineFragment.timelineAdapter);
                }
            } else {
                AppEngine.showToast(this.activity, "response", "300 - 400");
            }
            // Runs for every 2xx reply with a body, whatever its status field. A null body hides
            // the spinner itself and returns earlier.
            timelineFragment.loadingBar.setVisibility(View.GONE);
        } else if (timelineFragment.isAdded()) {
            // Hidden before parsing, so every error path, including the silent null-body return,
            // ends with the spinner gone.
            timelineFragment.loadingBar.setVisibility(View.GONE);
            ResponseBody responseBody = response.errorBody();
            if (responseBody == null) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(responseBody.string()).getJSONObject("error");
                if (jSONObject.get("message") instanceof String) {
                    AppEngine.showToast(this.activity, "warning", jSONObject.getString("message"));
                } else if (jSONObject.get("message") instanceof JSONObject) {
                    JSONObject data = jSONObject.getJSONObject("message");
                    // Only the first key's value is read, as in the other callbacks.
                    String message = data.getString((String) data.keys().next());

                    // These texts hand the retry to TimelineRefreshCallable, which re-enters
                    // loadTimeline with this callback's activity and path.
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        ApiResponses.refreshAccessToken(this.timelineFragment.requireActivity(), AppEngine.refreshToken, new TimelineRefreshCallable(this));
                        return;
                    }
                    AppEngine.showToast(this.activity, "warning", message);
                    return;
                } else if (jSONObject.get("message") instanceof JSONArray) {
                    AppEngine.showToast(this.activity, "response", "Error");
                    return;
                } else {
                    AppEngine.showToast(this.activity, "response", "Error");
                    return;
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                AppEngine.showToast(this.activity, "warning", e.getMessage());
                return;
            }
        }
    }
}
