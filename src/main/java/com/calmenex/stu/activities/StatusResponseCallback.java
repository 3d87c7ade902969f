/*
 * Receives the result of the status request started by StudentStatus.loadStatus. When the body's
 * status field is 2xx, it replaces and saves the shared AppEngine.scoutSsInfos cache and fills the
 * activity's twelve count labels and progress bars. Other outcomes end in a toast. An error body
 * reporting an expired token starts a token refresh, and its TokenRefreshTask repeats the same
 * request using the stored activity and URL.
 */
package com.calmenex.stu.activities;

import android.app.Activity;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashScoutSSInfo;
import com.calmenex.stu.model.ModelDashScoutSSResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class StatusResponseCallback implements Callback<ModelDashScoutSSResponse> {
    final Activity activity;
    /**
     * Kept so the retry after a token refresh asks for the same level as the failed call.
     */
    final String statusUrl;
    final StudentStatus studentStatus;

    StatusResponseCallback(StudentStatus studentStatus, Activity activity, String statusUrl) {
        this.studentStatus = studentStatus;
        this.activity = activity;
        this.statusUrl = statusUrl;
    }

    @Override
    public final void onFailure(Call<ModelDashScoutSSResponse> call, Throwable t) {
        StudentStatus s = studentStatus;

        // Network failures are shown as a toast only while the activity is not finishing;
        // otherwise they are dropped.
        if (!s.isFinishing())
            AppUtils.showErrorToast(activity, t);

    }

    @Override
    public final void onResponse(Call<ModelDashScoutSSResponse> call, Response<ModelDashScoutSSResponse> response) {
        Activity activity = this.activity;
        StudentStatus s = studentStatus;

        // isSuccessful covers the HTTP code only. The body carries its own status field, which is
        // checked separately below.
        if (response.isSuccessful()) {
            ModelDashScoutSSResponse dashboard = response.body();

            if (dashboard == null) {
                AppEngine.showToast(s, "error", "Null Response");
            } else {
                // Only a body status from 200 to 299 is treated as data. Example: 204 passes,
                // while 300 or 404 falls to the "300 - 400" toast even though the HTTP call
                // succeeded.
                if (dashboard.getStatus() > 199 && dashboard.getStatus() < 300){
                    List<ModelDashScoutSSInfo> statusInfo = dashboard.getData().getInfo();

                    // The cache is replaced and saved before the UI is touched, so
                    // StudentStatus.onCreate can later render it without a request.
                    AppEngine.scoutSsInfos = new ArrayList<>(statusInfo);
                    AppEngine.saveDetails(activity);

                    // Switches the slots from shimmer to bars before their values are written.
                    s.showLoading();
                    s.statusInfoList = new ArrayList<>(AppEngine.scoutSsInfos);

                    // Entries map by position, from entry 0 to slot 1 up to entry 11 to slot 12,
                    // so the list must hold at least twelve items. Each count is a double cut to
                    // an int for display: 7.9 shows as 7.
                    double count1 = s.statusInfoList.get(0).getStatusCount();
                    s.countText1.setText(String.valueOf((int) count1));
                    s.progressBar1.setProgress(s.statusInfoList.get(0).getStatusPercentage());

                    double count2 = s.statusInfoList.get(1).getStatusCount();
                    s.countText2.setText(String.valueOf((int) count2));
                    s.progressBar2.setProgress(s.statusInfoList.get(1).getStatusPercentage());

                    double count3 = s.statusInfoList.get(2).getStatusCount();
                    s.countText3.setText(String.valueOf((int) count3));
                    s.progressBar3.setProgress(s.statusInfoList.get(2).getStatusPercentage());

                    double count4 = s.statusInfoList.get(3).getStatusCount();
                    s.countText4.setText(String.valueOf((int) count4));
                    s.progressBar4.setProgress(s.statusInfoList.get(3).getStatusPercentage());

                    double count5 = s.statusInfoList.get(4).getStatusCount();
                    s.countText5.setText(String.valueOf((int) count5));
                    s.progressBar5.setProgress(s.statusInfoList.get(4).getStatusPercentage());

                    double count6 = s.statusInfoList.get(5).getStatusCount();
                    s.countText6.setText(String.valueOf((int) count6));
                    s.progressBar6.setProgress(s.statusInfoList.get(5).getStatusPercentage());

                    double count7 = s.statusInfoList.get(6).getStatusCount();
                    s.countText7.setText(String.valueOf((int) count7));
                    s.progressBar7.setProgress(s.statusInfoList.get(6).getStatusPercentage());

                    double count8 = s.statusInfoList.get(7).getStatusCount();
                    s.countText8.setText(String.valueOf((int) count8));
                    s.progressBar8.setProgress(s.statusInfoList.get(7).getStatusPercentage());

                    double count9 = s.statusInfoList.get(8).getStatusCount();
                    s.countText9.setText(String.valueOf((int) count9));
                    s.progressBar9.setProgress(s.statusInfoList.get(8).getStatusPercentage());

                    double count10 = s.statusInfoList.get(9).getStatusCount();
                    s.countText10.setText(String.valueOf((int) count10));
                    s.progressBar10.setProgress(s.statusInfoList.get(9).getStatusPercentage());

                    double count11 = s.statusInfoList.get(10).getStatusCount();
                    s.countText11.setText(String.valueOf((int) count11));
                    s.progressBar11.setProgress(s.statusInfoList.get(10).getStatusPercentage());

                    double count12 = s.statusInfoList.get(11).getStatusCount();
                    s.countText12.setText(String.valueOf((int) count12));
                    s.progressBar12.setProgress(s.statusInfoList.get(11).getStatusPercentage());
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            }
        } else {
            // Unsuccessful HTTP responses are read from the error body; when there is no error
            // body, nothing is shown.
            ResponseBody errorBody = response.errorBody();

            if (errorBody != null) {
                try {
                    // The body text is read once here. A missing "error" or "message" key throws
                    // JSONException, which the catch below turns into a toast.
                    JSONObject jObjError = new JSONObject(errorBody.string());

                    JSONObject errObj = jObjError.getJSONObject("error");

                    Object msg = errObj.get("message");

                    // The type of "message" picks the handling, and a plain string is shown as a
                    // warning.
                    if (msg instanceof String) {
                        String message = errObj.getString("message");
                        AppEngine.showToast(s, "warning", message);
                    } else if (msg instanceof JSONObject) {
                        JSONObject messageObject = errObj.getJSONObject("message");
                        Iterator<String> iterator = messageObject.keys();

                        // Only the first key's value is used. Example: {"auth":"Token Expired"}
                        // yields "Token Expired", which leads to a refresh.
                        String key = iterator.next();
                        String parts = messageObject.getString(key);

                        if (parts.equals("Token Expired") || parts.contains("UnexpectedValueException")) {

                            // Refreshes using the stored refresh token and passes a
                            // TokenRefreshTask that, when called, reloads saved details and
                            // repeats this request with statusUrl.
                            ApiResponses.refreshAccessToken(s, AppEngine.refreshToken, new TokenRefreshTask(this));
                        } else {
                            AppEngine.showToast(activity, "response", parts);
                        }
                    } else if (msg instanceof JSONArray) {
                        // Array messages and every other type end in the same generic "Error"
                        // toast.
                        AppEngine.showToast(s, "response", "Error");
                    } else {
                        AppEngine.showToast(s, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    // Errors from reading the body or parsing its JSON are shown as a toast with
                    // the exception message.
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }
}
