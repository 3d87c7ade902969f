/*
 * Handles the reply to one paged request for upcoming webinars on a WebinarUpcoming screen. A 2xx
 * reply either replaces the list and adapter or appends to the shared list and notifies the
 * adapter, chosen by comparing page with screen.nextPage, and then stores the server's next page
 * number. An error body is read as JSON: a token-expired message refreshes the token and reloads
 * the same page, and other messages are shown as toasts.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarMetaInfo;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import app.adapters.WebinarAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpcomingWebinarCallback implements Callback<ModelWebinarResponse> {
    public final WebinarUpcoming screen;
    /**
     * page and limit are kept so the token-refresh path can ask for the same page with the same
     * size again.
     */
    public final int page;
    public final Activity activity;
    public final int limit;

    public UpcomingWebinarCallback(int page_no, int limit_per_page, Activity thisActivity, WebinarUpcoming upcoming_webinar) {
        screen = upcoming_webinar;
        page = page_no;
        activity = thisActivity;
        limit = limit_per_page;
    }

    @Override
    public void onResponse(
            Call<ModelWebinarResponse> call,
            Response<ModelWebinarResponse> response) {

        if (response.isSuccessful()) {
            ModelWebinarResponse modelWebinarResponse = response.body();
            if (modelWebinarResponse == null) {
                AppEngine.showToast(screen, "error", "Null Response");
                return;
            }

            // The reply body has its own status besides the HTTP one; only 200 to 299 is treated
            // as data, and other values leave nextPage as it was.
            if (modelWebinarResponse.getStatus() > 199 && modelWebinarResponse.getStatus() < 300) {
                ModelWebinarData data = modelWebinarResponse.getData();
                ModelWebinarMetaInfo metaInfo = data.getMetaInfo();

                // An empty page hides both progress bars and rebinds an adapter to the current
                // list; a first page also shows the no-data view. nextPage is still updated below.
                if (data.getRecordsInfo().size() == 0) {
                    screen.binding.pb.setVisibility(View.GONE);
                    screen.binding.pbPagination.setVisibility(View.GONE);
                    screen.adapter = new WebinarAdapter(screen, screen.webinars);
                    screen.binding.rv.setAdapter(screen.adapter);
                    if (page > screen.nextPage) {
                        screen.binding.noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Example: nextPage starts at 0, so page 1 takes the else branch; once the
                    // server reports next page 2, a request for page 2 is appended here.
                    if (page <= screen.nextPage) {
                        screen.newWebinars = new ArrayList<>(data.getRecordsInfo());
                        screen.binding.pbPagination.setVisibility(View.GONE);
                        // Captured before addAll, so it is the index of the first new row: 15
                        // existing rows give start 15, and 15 new rows are announced as 15 to 29.
                        int start = screen.webinars.size();
                        screen.webinars.addAll(screen.newWebinars);
                        screen.adapter.notifyItemRangeInserted(start, screen.newWebinars.size());
                    } else {
                        screen.binding.pb.setVisibility(View.GONE);
                        screen.webinars = new ArrayList<>(data.getRecordsInfo());
                        screen.adapter = new WebinarAdapter(screen, screen.webinars);
                        screen.binding.rv.setAdapter(screen.adapter);
                    }
                }
                // The next reply compares its page with this value to decide between appending and
                // replacing.
                screen.nextPage = metaInfo.getNextPage();
            } else
                AppEngine.showToast(screen, "response", "300 - 400");
        } else {
            screen.binding.pb.setVisibility(View.GONE);
            ResponseBody body = response.errorBody();
            if (body != null) {
                String message;
                try {
                    // The body is expected as {"error": {"message": ...}} with message a string,
                    // object or array; a missing key or non-JSON text lands in the catch below.
                    JSONObject jObjError = new JSONObject(body.string()).getJSONObject("error");
                    if (jObjError.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", jObjError.getString("message"));
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        JSONObject jObjMessage = jObjError.getJSONObject("message");
                        // For an object message, the value under its first key is taken as the
                        // text, whatever that key is called.
                        message = jObjMessage.getString(jObjMessage.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Refresh the access token, then load the same page again
                            ApiResponses.refreshAccessToken(screen, AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // loadWebinars builds its header from AppEngine.accessToken at
                                // call time, so this retry uses the token set by the refresh.
                                screen.loadWebinars(activity, limit, page);
                                return null;
                            });
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (jObjError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }

                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(screen, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ModelWebinarResponse> call,
                          Throwable t) {
        // Views change only while the screen is not finishing, so a failure arriving after the
        // user leaves does nothing.
        if (!screen.isFinishing()) {
            screen.binding.pb.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }
}
