/*
 * Handles the response for the latest study-abroad list on LatestStudyViewAll. A successful,
 * non-null body hides the loading view and fills the recycler view through a LatestStudyAdapter.
 * An error body is parsed as JSON, and the type of its error.message decides the outcome. A string
 * is shown as a warning. An object whose first value reports an expired or bad token starts a
 * token refresh and a retry through a new instance of this callback. Anything else gives a toast.
 * Network failures show an error toast unless the screen is finishing.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import app.adapters.LatestStudyAdapter;
import app.util.AppUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LatestStudyCallback implements Callback<List<ModelDashLatestStudyResponseList>> {
    public final LatestStudyViewAll viewAll;
    public final Activity activity;

    public LatestStudyCallback(LatestStudyViewAll viewAll, Activity activity) {
        this.viewAll = viewAll;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ModelDashLatestStudyResponseList>> call, Response<List<ModelDashLatestStudyResponseList>> response) {
        if (response.isSuccessful()) {
            List<ModelDashLatestStudyResponseList> responseBody = response.body();
            if (responseBody != null) {
                viewAll.binding.loadingView.setVisibility(View.GONE);
                viewAll.binding.recyclerView.setLayoutManager(new LinearLayoutManager(viewAll.binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                LatestStudyAdapter adapter = new LatestStudyAdapter(viewAll, responseBody);
                viewAll.binding.recyclerView.setAdapter(adapter);
            } else
                AppEngine.showToast(viewAll, "error", "Null Response");
        } else {
            // string() consumes the body stream, so it is read only once here. An unsuccessful
            // response with no error body shows nothing.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    JSONObject error = jsonObject.getJSONObject("error");
                    if (error.get("message") instanceof String)
                        AppEngine.showToast(viewAll, "warning", error.getString("message"));
                    else if (error.get("message") instanceof JSONObject) {
                        JSONObject message = error.getJSONObject("message");
                        // Only the first key's value is used: {"token":"Token Expired"} yields
                        // "Token Expired" and starts a refresh.
                        String messageString = message.getString(message.keys().next());
                        if (messageString.equals("Token Expired") || messageString.contains("UnexpectedValueException"))
                            ApiResponses.refreshAccessToken(viewAll, AppEngine.refreshToken, new Callable() {
                                @Override
                                public Object call() {
                                    AppEngine.loadSavedDetails(activity);
                                    // Retry the request with the refreshed token
                                    RetrofitClientManager_Url1.getInstance().getApi()
                                            .dashboardLatestStudyAbroadUpdates(System.getProperty("stu.news.url", "https://www.studyportal.example/portal-api/wp/v2/posts?status=publish"),
                                            "YOUR_API_KEY").enqueue(new LatestStudyCallback(viewAll, activity));
                                    return null;
                                }
                            });
                        else
                            AppEngine.showToast(activity, "response", messageString);
                    } else if (error.get("message") instanceof JSONArray) {
                        AppEngine.showToast(viewAll, "response", "Error");
                    } else {
                        AppEngine.showToast(viewAll, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    // Covers a failed body read, malformed JSON, or a missing error or message
                    // key, and shows the exception's message.
                    AppEngine.showToast(viewAll, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ModelDashLatestStudyResponseList>> call, Throwable t) {
        // The toast is skipped for a screen that is being torn down.
        if (!viewAll.isFinishing()) {
            AppUtils.showErrorToast(activity, t);
        }
    }
}
