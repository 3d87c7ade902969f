/*
 * Handles the reply to one paged request for a student's active applications and writes the result
 * into the owning StudentApplications screen. A successful reply either installs a new adapter for
 * a first page or appends rows to the existing list. It then stores the next page number from the
 * reply's metadata, and the next reply compares its own page against that number. An error reply
 * is parsed as JSON, and a token error refreshes the access token and repeats the same request
 * with the same page and size.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.view.View;

import app.adapters.ApplicationsAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationsAcData;
import com.calmenex.stu.model.ModelApplicationsAcMetaInfo;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApplicationsCallback implements Callback<ModelApplicationsAcResponse> {
    public final Activity activity;
    public final StudentApplications applications;
    /**
     * Kept with pageSize so a token refresh can repeat exactly this request, and so the page can
     * be compared with the screen's nextPage to choose between replacing and appending.
     */
    public final int page;
    public final int pageSize;

    public ApplicationsCallback(int page, int pageSize, Activity activity, StudentApplications studentApplications) {
        this.applications = studentApplications;
        this.page = page;
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(Call<ModelApplicationsAcResponse> call, Response<ModelApplicationsAcResponse> response) {
        // isSuccessful covers HTTP 2xx, and the body then carries its own status, checked below.
        // Any non-2xx reply goes to the error-body parsing further down.
        if (response.isSuccessful()) {
            ModelApplicationsAcResponse applicationsResponse = response.body();

            if (applicationsResponse == null) {
                AppEngine.showToast(applications, "error", "Null Response");
                return;
            }

            // Only a body status from 200 to 299 is applied. Any other value shows a fixed toast
            // and leaves the list and nextPage unchanged.
            if (applicationsResponse.getStatus() > 199 && applicationsResponse.getStatus() < 300) {
                ModelApplicationsAcData applicationsData = applicationsResponse.getData();
                ModelApplicationsAcMetaInfo appMeta = applicationsData.getMetaInfo();

                // An empty first page replaces the adapter with an empty one and shows the no-data
                // view. An empty later page keeps the rows already shown.
                if (applicationsData.getRecordsInfo().size() == 0 && page > applications.nextPage) {
                    applications.progressBar.setVisibility(View.GONE);
                    applications.adapter = new ApplicationsAdapter(applications, new ArrayList(), null);
                    applications.recyclerView.setAdapter(applications.adapter);

                    applications.noDataLayout.setVisibility(View.VISIBLE);

                } else if (page > applications.nextPage) {
                    // A page above the stored nextPage counts as a fresh first load. The first
                    // request uses page 1 while nextPage starts at 0, so 1 > 0 selects this
                    // branch, and applicationList is replaced with a new copy of the records.
                    applications.progressBar.setVisibility(View.GONE);
                    applications.applicationList = new ArrayList(applicationsData.getRecordsInfo());
                    applications.adapter = new ApplicationsAdapter(applications, applications.applicationList, null);
                    applications.recyclerView.setAdapter(applications.adapter);

                } else {
                    // List exists, simply add new records
                    applications.newPageList = new ArrayList(applicationsData.getRecordsInfo());

                    // Otherwise the page is at or below nextPage and the rows are added to the
                    // list. For example, if the first reply set nextPage to 2, a request for page
                    // 2 lands here.
                    applications.paginationProgressBar.setVisibility(View.GONE);
                    applications.applicationList.addAll(applications.applicationList.size(), applications.newPageList);
                    // The inserted range starts at the old size. With 15 rows shown and 15 new
                    // ones, the list grows to 30 and positions 15 to 29 are announced, so the
                    // earlier rows are not bound again.
                    applications.adapter.notifyItemRangeInserted(applications.applicationList.size() - applications.newPageList.size(), applications.newPageList.size());
                }

                // Stored after every applied page, including an empty one, so the next reply
                // chooses its branch from the server's latest value.
                applications.nextPage = appMeta.getNextPage();
            } else {
                AppEngine.showToast(applications, "response", "300 - 400");
            }
            return;
        }

        // For a non-2xx reply only the main progress bar is hidden, and the pagination bar is left
        // as it is.
        applications.progressBar.setVisibility(View.GONE);

        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // string() consumes the error body, so it is read once and parsed from this copy.
                String body = errorBody.string();
                // The body must hold an object under error, with a message field. A missing key or
                // invalid JSON throws JSONException, which is caught below and shown as a toast
                // with its message.
                JSONObject err = (new JSONObject(body)).getJSONObject("error");

                if (err.get("message") instanceof String) {
                    AppEngine.showToast(activity, "warning", err.getString("message"));

                } else if (err.get("message") instanceof JSONObject) {
                    JSONObject msgErr = err.getJSONObject("message");
                    // When message is an object, only the value under the first key returned by
                    // its iterator is used.
                    String key = msgErr.keys().next();
                    String val = msgErr.getString(key);

                    // A value equal to Token Expired, or one containing UnexpectedValueException,
                    // starts a token refresh instead of showing a toast.
                    if (val.equals("Token Expired") ||
                            val.contains("UnexpectedValueException")) {

                        // Refresh the expired token, then reload the applications
                        ApiResponses.refreshAccessToken(applications, AppEngine.refreshToken, new java.util.concurrent.Callable() {
                            @Override
                            public Object call() throws Exception {
                                // Saved details are reloaded before the request is repeated,
                                // because loadApplications builds its bearer header from
                                // AppEngine.accessToken at call time.
                                AppEngine.loadSavedDetails(activity);
                                // The same page and size are requested again, and a new
                                // ApplicationsCallback handles that reply.
                                applications.loadApplications(activity, pageSize, page);
                                return null;
                            }
                        });

                    } else {
                        AppEngine.showToast(activity, "response", val);
                    }

                } else if (err.get("message") instanceof JSONArray) {
                    AppEngine.showToast(applications, "response", "Error");

                } else {
                    AppEngine.showToast(applications, "response", "Error");

                }
            } catch (IOException | JSONException e) {
                AppEngine.showToast(applications, "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<ModelApplicationsAcResponse> call, Throwable t) {
        // Network or conversion failures skip all UI work once the screen is finishing. Otherwise
        // both progress bars are hidden so that neither keeps spinning.
        if (!applications.isFinishing()) {
            applications.progressBar.setVisibility(View.GONE);
            applications.paginationProgressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }
}
