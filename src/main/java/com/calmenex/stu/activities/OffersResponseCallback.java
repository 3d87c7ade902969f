/*
 * Handles the result of the offers request queued by ViewAllOffers.loadOffers. A successful reply
 * whose body status is from 200 to 299 hides the progress bar and, when records exist, replaces
 * the list's adapter; other replies end in a toast. An HTTP error body is parsed as JSON, and an
 * expired-token message hands an OffersRetryCallable to ApiResponses.refreshAccessToken so the
 * request can be sent again.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelOffersResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import app.adapters.OffersAdapter;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OffersResponseCallback implements Callback<ModelOffersResponse> {
    public final ViewAllOffers viewAllOffers;
    /**
     * Used for the toasts in onFailure and on an object-shaped error message; OffersRetryCallable
     * also passes it back to loadOffers.
     */
    public final Activity activity;

    public OffersResponseCallback(ViewAllOffers viewAllOffers, Activity activity) {
        this.viewAllOffers = viewAllOffers;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelOffersResponse> call, Response<ModelOffersResponse> response) {
        if (response.isSuccessful()) {
            // Get response body directly from response
            ModelOffersResponse responseBodyResponse = response.body();
            if (responseBodyResponse == null) {
                AppEngine.showToast(viewAllOffers, "error", "Null Response");
                return;
            }
            // The body carries its own status, checked apart from the HTTP code: 200 and 299 pass,
            // while 199 or 300 lead to the toast below.
            if (responseBodyResponse.getStatus() > 199 && responseBodyResponse.getStatus() < 300) {
                // On an empty list the empty adapter stays in place.
                viewAllOffers.progressBar.setVisibility(View.GONE);
                if (responseBodyResponse.getData().getRecordsInfo().size() > 0) {
                    OffersAdapter notificationsAdapter = new OffersAdapter(responseBodyResponse.getData().getRecordsInfo());
                    viewAllOffers.offersRecyclerView.setAdapter(notificationsAdapter);
                }
            } else
                AppEngine.showToast(viewAllOffers, "response", "300 - 400");
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    // The error message arrives in one of three shapes, each tested with
                    // instanceof; only the JSONObject shape can start a token refresh.
                    if (errorObject.get("message") instanceof String)
                        AppEngine.showToast(viewAllOffers, "warning", errorObject.getString("message"));
                    else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject message = errorObject.getJSONObject("message");
                        // Only the first key of the message object is read: {"auth":"Token
                        // Expired"} yields "Token Expired" and starts the refresh.
                        String messageKey = message.keys().next();
                        String messageValue = message.getString(messageKey);
                        if (messageValue.equals("Token Expired") || messageValue.contains("UnexpectedValueException"))
                            ApiResponses.refreshAccessToken(viewAllOffers, AppEngine.refreshToken, new OffersRetryCallable(this));
                        else
                            AppEngine.showToast(activity, "response", messageValue);
                    }else if (errorObject.get("message") instanceof JSONArray)
                        AppEngine.showToast(viewAllOffers, "response", "Error");
                    else
                        AppEngine.showToast(viewAllOffers, "response", "Error");
                } catch (IOException | JSONException ioException) {
                    // An unreadable body or malformed JSON, such as one without an "error" object,
                    // ends here and shows the exception's message.
                    AppEngine.showToast(viewAllOffers, "response", ioException.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ModelOffersResponse> call, Throwable t) {
        viewAllOffers.progressBar.setVisibility(View.GONE);
        // The progress bar is hidden in every failure case; only the toast is skipped once the
        // activity is finishing.
        if (!viewAllOffers.isFinishing())
            AppUtils.showErrorToast(activity, t);
    }
}
