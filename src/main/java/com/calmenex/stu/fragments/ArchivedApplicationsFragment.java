/*
 * Shows a user's archived applications as a paged list, fetching pages of 15 records from a remote
 * endpoint with the stored access token. onCreateView builds the list and its adapter, attaches a
 * scroll listener and requests page 1. loadApplications enqueues the call and handles the reply in
 * its callback. The field nextPage is state shared between calls: a requested page greater than it
 * replaces the list, any other page is appended, and each successful reply overwrites it from the
 * server's meta info. Error replies are parsed for a message, and an expired token triggers a
 * refresh and then a retry of the same page.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ApplicationsAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationsAcData;
import com.calmenex.stu.model.ModelApplicationsAcMetaInfo;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class ArchivedApplicationsFragment extends Fragment {

    public boolean isLoading = false;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ApplicationsAdapter adapter;
    public ProgressBar progressBar, paginationProgress;
    public LinearLayout noApplicationsView;
    /**
     * applications is the list the current adapter displays, and a fresh load reassigns it
     * together with the adapter so that later appends land in the list the adapter reads;
     * pageRecords holds only the most recently appended page.
     */
    public ArrayList<ModelApplicationsAcRecordsInfo> applications, pageRecords;
    public final int pageSize = 15;

    public int firstPage = 1;
    /**
     * nextPage starts at 0, so the first request for page 1 counts as a fresh load; after each
     * successful reply it holds the server's next page number.
     */
    public int nextPage = 0, pageCount, pageNumber;

    public ArchivedApplicationsFragment() { /* Required empty public constructor */ }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_applications_archived, container, false);
        progressBar = root.findViewById(R.id.pbFaArchived);
        noApplicationsView = root.findViewById(R.id.llFaArchived_NoApplications);
        recyclerView = root.findViewById(R.id.rvFaArchived);
        paginationProgress = root.findViewById(R.id.pbFaArchived_pagination);
        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        applications = new ArrayList<>();
        // The adapter starts over an empty list so the RecyclerView has one before the first reply
        // arrives, and that reply may replace both the adapter and the list.
        adapter = new ApplicationsAdapter(requireActivity(), applications, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        loadApplications(requireActivity(), pageSize, firstPage);
        return root;
    }

    public final void loadApplications(Activity activity, int pageSize, int targetPage) {
        EndpointManager api = RetrofitClientManager_Url1
                .getInstance().getApi();
        retrofit2.Call<ModelApplicationsAcResponse> call = api
                .applicationsArchived(
                        "YOUR_APP_ID",
                        "Bearer "+ AppEngine.accessToken,
                        pageSize,
                        targetPage
                );
        call.enqueue(new retrofit2.Callback<ModelApplicationsAcResponse>() {

            @Override
            public void onResponse(
                    retrofit2.Call<ModelApplicationsAcResponse> call,
                    retrofit2.Response<ModelApplicationsAcResponse> response
            ) {
                // isAdded is checked because the reply can arrive after the fragment is detached,
                // when requireActivity would throw.
                if(response.isSuccessful() && isAdded()) {
                    ModelApplicationsAcResponse responseObj = response.body();
                    if(responseObj == null) { AppEngine.showToast(requireActivity(), "error", "Null Response"); return; }
                            // The body carries its own status code, which must also fall within
                            // 200–299 before the data is used.
                            if(responseObj.getStatus() > 199 && responseObj.getStatus() < 300 && isAdded()) {
                                ModelApplicationsAcData data = responseObj.getData();
                                ModelApplicationsAcMetaInfo metaInfo = data.getMetaInfo();
                                // An empty first page puts a new adapter over an empty list and
                                // shows the "no applications" view instead of the list.
                                if(data.getRecordsInfo().size() == 0 && targetPage > nextPage) {
                                    progressBar.setVisibility(View.GONE);
                                    adapter = new ApplicationsAdapter(requireActivity(), new ArrayList<>(), null);
                                    recyclerView.setAdapter(adapter);
                                    noApplicationsView.setVisibility(View.VISIBLE);
                                } else {
                            // This decides between a fresh load and an append: with nextPage 0, a
                            // request for page 1 gives 1 > 0 and replaces the list; once a reply
                            // sets nextPage to 2, a request for page 2 gives 2 > 2, which is
                            // false, so the page is appended.
                            if (targetPage > nextPage) {
                                progressBar.setVisibility(View.GONE);
                                applications = new ArrayList<>(data.getRecordsInfo());
                                adapter = new ApplicationsAdapter(requireActivity(), applications, null);
                                recyclerView.setAdapter(adapter);
                            } else {
                                pageRecords = new ArrayList<>(data.getRecordsInfo());
                                paginationProgress.setVisibility(View.GONE);
                                applications.addAll(applications.size(), pageRecords);
                                // The inserted range starts at the old size: with 15 rows shown
                                // and 15 new ones the size becomes 30, so rows 15 to 29 are
                                // announced; an empty page announces zero rows.
                                adapter.notifyItemRangeInserted(applications.size() - pageRecords.size(), pageRecords.size());
                            }
                                }
                                // This also runs after an empty first page, so later requests
                                // compare against the server's value.
                                nextPage = metaInfo.getNextPage();
                            }
                            else { AppEngine.showToast(requireActivity(), "response", "300 - 400"); }
                }
                else { if(isAdded()) { progressBar.setVisibility(View.GONE);
                            // The error body is read as JSON holding an "error" object whose
                            // "message" is handled as a string, as an object of messages, or as an
                            // array.
                            if(response.errorBody() != null) { try {
                                    JSONObject errorBody = new JSONObject(response.errorBody().string());
                                    JSONObject error = errorBody.getJSONObject("error");
                                    if (error.get("message") instanceof String) {
                                        String theMessage = error.getString("message");
                                        AppEngine.showToast(requireActivity(), "warning", theMessage);
                                    } else if (error.get("message") instanceof JSONObject) {
                                        JSONObject messages = error.getJSONObject("message");
                                        Iterator<String> keys = messages.keys();
                                        // Only the message under the first key of an object-shaped
                                        // message is used.
                                        String firstKey = keys.next();
                                        String theMessage = messages.getString(firstKey);
                                        if(theMessage.equals("Token Expired") || theMessage.contains("UnexpectedValueException")) {
                                            // For an expired or unexpected token the refresh runs
                                            // first, then loadSavedDetails, and then the same page
                                            // is requested again; the early return skips the
                                            // toast.
                                            ApiResponses.refreshAccessToken(requireActivity(), AppEngine.refreshToken, ()-> {AppEngine.loadSavedDetails(activity); loadApplications(activity, pageSize, targetPage); return null; }); return; }
                                        AppEngine.showToast(activity, "response", theMessage);
                                    } else if (error.get("message") instanceof JSONArray) { AppEngine.showToast(activity, "response", "Error"); }
                                    else { AppEngine.showToast(activity, "response", "Error"); }
                                } catch (IOException | JSONException | IllegalStateException e) { AppEngine.showToast(requireActivity(), "response", e.getMessage()); }
                            } } }
            }
            @Override
            public void onFailure(retrofit2.Call<ModelApplicationsAcResponse> call, Throwable t) {
                // A transport failure hides the main spinner and reports the throwable through
                // AppUtils, but only while the fragment is attached.
                if(ArchivedApplicationsFragment.this.isAdded()) {progressBar.setVisibility(View.GONE); AppUtils.showErrorToast(activity, t);} } });
    }
}
