/*
 * Handles the server reply to an IELTS test booking submission. Retrofit calls onFailure when the
 * request fails and onResponse otherwise, and both paths dismiss the shared progress dialog in
 * AppEngine. A successful reply whose body status is in 200..299 opens the Congratulations screen
 * and finishes the booking screen. An error reply is read as JSON and shown as a toast, unless it
 * reports an expired or invalid token, in which case the token is refreshed and the same booking
 * is submitted again.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.model.BodyIeltsTestBooking;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback class for handling booking submission responses.
 */
public final class BookingSubmitCallback implements Callback<com.google.gson.JsonObject> {
    public final IeltsTestBooking booking;
    public final Activity activity;
    /**
     * bookingBody and file are kept only so the retry after a token refresh can resend the same
     * request body and file.
     */
    public final BodyIeltsTestBooking bookingBody;
    public final File file;

    public BookingSubmitCallback(IeltsTestBooking booking, Activity activity, BodyIeltsTestBooking bookingBody, File file) {
        this.booking = booking;
        this.activity = activity;
        this.bookingBody = bookingBody;
        this.file = file;
    }

    /**
     * Handles failure in API call to submit booking.
     */
    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }

    /**
     * Handles the response from the booking submission API call.
     * Parses the response, checks for success or errors, and navigates accordingly.
     */
    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned back into text and re-read with org.json to get the
                // integer status; a missing or non-numeric status throws JSONException, which the
                // handler below turns into a toast.
                int statusCode = new JSONObject(new Gson().toJson(response.body())).getInt("status");
                AppEngine.dismissProgressDialog();
                // Only 200 to 299 pass: 200 continues, while 199 or 300 stop here with the same
                // fixed toast text whatever the actual code was.
                if (statusCode <= 199 || statusCode >= 300) {
                    AppEngine.showToast(activity, "response", "300 - 400");
                    return;
                }
                Intent intent = new Intent(activity, Congratulations.class);
                intent.putExtra("text0", "Congratulations");
                intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                intent.putExtra("text2", "");
                intent.putExtra("text3", "Go to Dashboard");
                intent.putExtra("finishCurrentActivity", "yes");
                // The new screen is started from activity, but it is booking that is finished,
                // which removes the submitted form from the back stack.
                activity.startActivity(intent);
                booking.finish();
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            ResponseBody errorBody = response.errorBody();
            // With no error body nothing is shown, since the progress dialog was already dismissed
            // above.
            if (errorBody != null) {
                try {
                    // The error body must be an object holding an error object; its message may be
                    // a string, an object or something else, and each shape gets its own branch
                    // below.
                    JSONObject obj = new JSONObject(errorBody.string()).getJSONObject("error");
                    if (obj.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", obj.getString("message"));
                    } else if (obj.get("message") instanceof JSONObject) {
                        JSONObject msgObject = obj.getJSONObject("message");
                        var iterator = msgObject.keys();
                        // For an object message only the value of the first key is read, e.g.
                        // {"token":"Token Expired"} gives "Token Expired", which triggers the
                        // refresh.
                        String next = msgObject.getString(iterator.next());
                        if (next.equals("Token Expired") || next.contains("UnexpectedValueException")) {
                            // The Callable given to refreshAccessToken reloads saved details and
                            // then calls submitBooking again with the same booking, activity, body
                            // and file.
                            ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity);
                                    // Retrying the booking submission after refreshing the access token
                                    IeltsTestBooking.submitBooking(booking, activity, bookingBody, file);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", next);
                        }
                    } else if (obj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }
}
