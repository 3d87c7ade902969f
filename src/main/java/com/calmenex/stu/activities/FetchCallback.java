/*
 * Handles the reply to the shortlisted-programs request for a ShortlistedProg screen. A successful
 * reply stores the records in the shared AppEngine.favouriteProgramsList and persists them with
 * saveDetails. It then builds a vertical list with a divider and a new ShortlistedProgAdapter over
 * that same shared list. Error replies are parsed as JSON, and a token error hands off to
 * ApiResponses.refreshAccessToken with a TokenRetryCallable, which sends the request again through
 * a new FetchCallback.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ShortlistedProgAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FetchCallback implements Callback<ModelDashStuRecommendedProgramsResponse> {
    public final ShortlistedProg shortlistedProg;

    public FetchCallback(ShortlistedProg shortlistedProg) {
        this.shortlistedProg = shortlistedProg;
    }

    @Override
    public void onResponse(Call<ModelDashStuRecommendedProgramsResponse> call, Response<ModelDashStuRecommendedProgramsResponse> response) {
        if (response.isSuccessful()) {
            ModelDashStuRecommendedProgramsResponse dashStuRecommendedProgramsResponse = response.body();

            if (dashStuRecommendedProgramsResponse == null) {
                AppEngine.showToast(shortlistedProg, "error", "Null Response");
                return;
            }
            // Only a body status from 200 to 299 updates the list. Other values show a fixed toast
            // and change nothing.
            if (dashStuRecommendedProgramsResponse.getStatus() > 199 && dashStuRecommendedProgramsResponse.getStatus() < 300) {
                // The shared list is replaced and saved before any view changes, so AppEngine
                // state matches the server reply first.
                AppEngine.favouriteProgramsList = dashStuRecommendedProgramsResponse.getData().getRecordsInfo();
                AppEngine.saveDetails(shortlistedProg);

                shortlistedProg.progressBar.setVisibility(View.GONE);

                // A null or empty result is swapped for a new empty list and saved again, so this
                // path never leaves null in the shared list. The no-data view is then shown in
                // place of the selection bar.
                if (AppEngine.favouriteProgramsList == null || AppEngine.favouriteProgramsList.size() == 0) {
                    AppEngine.favouriteProgramsList = new ArrayList<>();
                    AppEngine.saveDetails(shortlistedProg);
                    shortlistedProg.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    shortlistedProg.selectionContainer.setVisibility(View.VISIBLE);
                }

                // The layout manager and divider are set here rather than in onCreate, so they are
                // only set up after a successful reply.
                shortlistedProg.recyclerView.setLayoutManager(new LinearLayoutManager(shortlistedProg.recyclerView.getContext(), RecyclerView.VERTICAL, false));

                androidx.recyclerview.widget.DividerItemDecoration dvn = new androidx.recyclerview.widget.DividerItemDecoration(shortlistedProg.recyclerView.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
                Drawable dvn_div = AppCompatResources.getDrawable(shortlistedProg, R.drawable.horizontal_line);
                // Throws NullPointerException if the divider drawable cannot be loaded, rather
                // than passing null to setDrawable.
                Objects.requireNonNull(dvn_div);
                dvn.setDrawable(dvn_div);
                shortlistedProg.recyclerView.addItemDecoration(dvn);

                // The adapter is given the shared list object itself, not a copy made here.
                shortlistedProg.adapter = new ShortlistedProgAdapter(shortlistedProg, shortlistedProg, AppEngine.favouriteProgramsList);
                shortlistedProg.recyclerView.setAdapter(shortlistedProg.adapter);

            } else {
                AppEngine.showToast(shortlistedProg, "response", "300 - 400");
            }
            return;
        }

        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // The error body can be read only once, so its text is kept in body.
                String body = errorBody.string();
                // Expects an object with an error field whose message is a string, an object or an
                // array. Invalid JSON or a missing key ends in the catch below.
                JSONObject err = (new JSONObject(body)).getJSONObject("error");

                if (err.get("message") instanceof String) {
                    AppEngine.showToast(shortlistedProg, "warning", err.getString("message"));

                } else if (err.get("message") instanceof JSONObject) {
                    JSONObject msgErr = err.getJSONObject("message");
                    // Only the first key of the message object is read.
                    String key = msgErr.keys().next();
                    String val = msgErr.getString(key);

                    // Only these two token errors trigger a refresh; any other value is shown as a
                    // toast.
                    if (val.equals("Token Expired") ||
                            val.contains("UnexpectedValueException")) {
                        // Refresh the expired token, then load the list again
                        ApiResponses.refreshAccessToken(shortlistedProg, AppEngine.refreshToken, new TokenRetryCallable(this));
                    } else {
                        AppEngine.showToast(shortlistedProg, "response", val);
                    }

                } else if (err.get("message") instanceof JSONArray) {
                    AppEngine.showToast(shortlistedProg, "response", "Error");

                } else {
                    AppEngine.showToast(shortlistedProg, "response", "Error");

                }
            } catch (IOException | JSONException e) {
                AppEngine.showToast(shortlistedProg, "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {
        // A failure shows only an error toast, and none at all once the screen is finishing. The
        // progress bar is not changed here.
        if (!shortlistedProg.isFinishing()) AppUtils.showErrorToast(shortlistedProg, t);
    }
}
