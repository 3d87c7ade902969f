/*
 * Handles the server's reply to one notifications page request and writes the result into the
 * Notifications activity that made it. A successful body whose status is 200 to 299 either
 * replaces the list (on a first load, including an empty first page) or appends to it. It then
 * stores the reported next page in totalPages. An HTTP error body is parsed as JSON. A
 * token-expiry message starts a token refresh whose RetryAfterTokenRefresh repeats this same page
 * request; other messages become toasts.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.notifications.ModelNotificationsMetaInfo;
import com.calmenex.stu.model.ModelNotificationsData;
import com.calmenex.stu.model.ModelNotificationsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.adapters.NotificationsAdapter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsResponseCallback implements Callback<ModelNotificationsResponse> {
    /**
     * The activity whose views and list fields this callback updates. page and pageSize are also
     * read by RetryAfterTokenRefresh to repeat the request.
     */
    public final Notifications notifications;
    public final int page;
    public final int pageSize;

    public NotificationsResponseCallback(Notifications notifications, int page, int pageSize) {
        this.notifications = notifications;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void onFailure(Call<ModelNotificationsResponse> call, Throwable t) {
        // Skips the view update and the toast once the activity is finishing.
        if (!notifications.isFinishing()) {
            notifications.loadingProgress.setVisibility(View.GONE);
            AppUtils.showErrorToast(notifications, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelNotificationsResponse> call, Response<ModelNotificationsResponse> response) {
        if (response.isSuccessful()) {
            ModelNotificationsResponse modelNotificationsResponse = response.body();
            if (modelNotificationsResponse == null) {
                AppEngine.showToast(notifications, "error", "Null Response");
                return;
            }
            // The body carries its own status, checked separately from the HTTP code; a status
            // outside 200 to 299 only shows a toast.
            if (modelNotificationsResponse.getStatus() > 199 && modelNotificationsResponse.getStatus() < 300) {
                ModelNotificationsData data = modelNotificationsResponse.getData();
                ModelNotificationsMetaInfo metaInfo = data.getMetaInfo();
                // An empty first page swaps in an empty adapter and shows the no-data layout. An
                // empty later page keeps the items already shown.
                if (data.getRecordsInfo().size() == 0 && page > notifications.totalPages) {
                    notifications.loadingProgress.setVisibility(View.GONE);
                    notifications.adapter = new NotificationsAdapter(new ArrayList());
                    notifications.recyclerView.setAdapter(notifications.adapter);
                    notifications.noDataLayout.setVisibility(View.VISIBLE);
                } else if (page > notifications.totalPages) {
                    notifications.loadingProgress.setVisibility(View.GONE);
                    // Copies the records into a list the activity owns, so later pages can be
                    // added to it with addAll.
                    notifications.notificationList = new ArrayList<>(data.getRecordsInfo());
                    notifications.adapter = new NotificationsAdapter(notifications.notificationList);
                    notifications.recyclerView.setAdapter(notifications.adapter);
                } else {
                    notifications.newPageItems = new ArrayList<>(data.getRecordsInfo());
                    notifications.paginationProgress.setVisibility(View.GONE);
                    // Appends after the current last item. With 15 items, 15 new records take
                    // indexes 15 to 29.
                    int insertStart = notifications.notificationList.size();
                    notifications.notificationList.addAll(notifications.newPageItems);
                    // Only the new range is reported, so the adapter inserts just the new rows
                    // instead of rebinding the whole list.
                    notifications.adapter.notifyItemRangeInserted(insertStart,
                            notifications.newPageItems.size());
                }
                // Stored even for an empty page; the scroll listener only fetches while
                // currentPage is below this value.
                notifications.totalPages = metaInfo.getNextPage();
            } else {
                AppEngine.showToast(notifications, "response", "300 - 400");
            }
        } else {
            // The loading spinner is hidden for any HTTP error, before the body is inspected.
            notifications.loadingProgress.setVisibility(View.GONE);
            // The expected error body is an object holding an error object, whose message is a
            // string, an object of messages or an array.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    // string() consumes the error body, so it is parsed only from this copy.
                    String errBody = responseBody.string();
                    JSONObject jsonObject = new JSONObject(errBody).
                            getJSONObject("error");
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(notifications, "warning",
                                jsonObject.getString("message"));
                    } else if (jsonObject.get("message") instanceof JSONObject) {
                        JSONObject jsonMessage = jsonObject.getJSONObject("message");
                        Iterator<String> jsonKeySet = jsonMessage.keys();
                        // Only the value under the first key of the message object is used.
                        String message = jsonMessage.getString(jsonKeySet.next());
                        // An expired token is refreshed and the request retried
                        if (message.equals("Token Expired") ||
                                message.contains("UnexpectedValueException")) {
                            // Uses the stored refresh token and passes RetryAfterTokenRefresh,
                            // whose call reloads saved details and requests this same page and
                            // size again.
                            ApiResponses.refreshAccessToken(notifications,
                                    AppEngine.refreshToken,
                                    new RetryAfterTokenRefresh(this));
                        } else {
                            AppEngine.showToast(notifications, "response", message);
                        }
                    } else if (jsonObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(notifications, "response", "Error");
                    } else {
                        AppEngine.showToast(notifications, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(notifications, "response", e.getMessage());
                }
            }
        }
    }
}
