/*
 * Shows one application's transactions as a paged list, cached in the shared
 * AppEngine.applicationTransactions list and persisted with AppEngine.saveDetails. onCreateView
 * reads applicationId from the ApplicationDetails host and binds a TransactionsAdapter to the
 * cached list, so earlier rows appear at once. It then attaches TimelineScrollListener and
 * requests page currentPage. loadTransactions enqueues the request with a bearer token.
 * TransactionsCallback either replaces the cache with a first page or appends a later one, then
 * stores the server's next page number in nextPage. On an expired token it refreshes, reloads
 * saved details and repeats the same page request.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransactionsAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationTransactionsData;
import com.calmenex.stu.model.ModelApplicationTransactionsMetaInfo;
import com.calmenex.stu.model.ModelApplicationTransactionsRecordInfo;
import com.calmenex.stu.model.ModelApplicationTransactionsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionsFragment extends Fragment {
    public ProgressBar loadingProgress;
    public RecyclerView recyclerView;
    public TransactionsAdapter adapter;
    public LinearLayout emptyView;
    public ProgressBar paginationProgress;
    public LinearLayoutManager layoutManager;
    public int lastVisibleItem, totalItemCount;
    /**
     * Number of records asked for in each request.
     */
    public final int pageSize = 15;
    /**
     * nextPage starts at 0 and is compared with the requested page. A first request for page 1
     * gives 1 > 0 and replaces the cache. After the server reports next page 2, a request for page
     * 2 gives 2 > 2, which is false, so that page is appended.
     */
    public int currentPage = 1, nextPage = 0;
    public String applicationId;
    /**
     * Copy of the most recently appended page, kept so its size can locate the inserted rows.
     */
    public ArrayList<ModelApplicationTransactionsRecordInfo> pageRecords;
    public boolean isLoading = false;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_transaction, container, false);

        loadingProgress = view.findViewById(R.id.pbFt);
        emptyView = view.findViewById(R.id.llFt_NoTransactions);
        recyclerView = view.findViewById(R.id.rvFt);
        paginationProgress = view.findViewById(R.id.pbFt_pagination);
        // The cast throws ClassCastException unless the host is ApplicationDetails; applicationId
        // forms the request path.
        applicationId = ((ApplicationDetails)requireActivity()).applicationId;
        String applicationIdApiRequestBody = "applications/transactions/" + applicationId;

        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no cache, an empty list is created and the spinner stays until the reply arrives.
        // With a cache, the cached rows are shown at once and the spinner is hidden.
        if (AppEngine.applicationTransactions == null) {
            AppEngine.applicationTransactions = new ArrayList<ModelApplicationTransactionsRecordInfo>();
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
        // The adapter is bound to the cache list object itself, so later addAll calls on that list
        // line up with notifyItemRangeInserted. Replacing the list requires a new adapter.
        adapter = new TransactionsAdapter(requireActivity(), AppEngine.applicationTransactions);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new TimelineScrollListener(this));

        // Page currentPage is always fetched, even when cached rows are already shown; a fresh
        // fragment asks for page 1.
        loadTransactions(requireActivity(), applicationIdApiRequestBody, pageSize, currentPage);
        return view;
    }

    public final void loadTransactions(final Activity activity, String applicationIdApiRequestBody, int pageSize, int currentPage) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        // The token is read each time a request is built, so a retry after the refresh uses
        // whatever AppEngine.accessToken holds at that moment.
        String accessToken = "Bearer " + AppEngine.accessToken;
        String currency = AppEngine.loginCountryFlag;

        Call<ModelApplicationTransactionsResponse> modelApplicationTransactionsCall = api.applicationTransactions(applicationIdApiRequestBody, pageSize, currentPage, "YOUR_APP_KEY", accessToken);
        // The callback carries the page, path and page size, so a retry after a token refresh
        // repeats exactly this request.
        modelApplicationTransactionsCall.enqueue(new TransactionsCallback(this, currentPage, activity, applicationIdApiRequestBody, pageSize));
    }

    /**
     * Callback for one page request. It decides from page and fragment.nextPage whether the reply
     * replaces the cached list or is appended to it.
     */
    public static final class TransactionsCallback implements Callback<ModelApplicationTransactionsResponse> {
        public final TransactionsFragment fragment;
        public final int page;
        public final Activity activity;
        public final String path;
        public final int pageSize;

        public TransactionsCallback(TransactionsFragment fragment, int page, Activity activity, String path, int pageSize) {
            this.fragment = fragment;
            this.page = page;
            this.activity = activity;
            this.path = path;
            this.pageSize = pageSize;
        }

        @Override
        public void onResponse(Call<ModelApplicationTransactionsResponse> call, Response<ModelApplicationTransactionsResponse> response) {
            if (response.isSuccessful() && fragment.isAdded()) {
                ModelApplicationTransactionsResponse modelApplicationTransactions = response.body();

                if (modelApplicationTransactions == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                    return;
                }

                // The status field inside the body must be 200 through 299; the HTTP success check
                // above is separate.
                if (modelApplicationTransactions.getStatus() > 199 && modelApplicationTransactions.getStatus() < 300 && fragment.isAdded()) {
                    ModelApplicationTransactionsData modelApplicationTransactionsData = modelApplicationTransactions.getData();
                    ModelApplicationTransactionsMetaInfo metaInfo = modelApplicationTransactionsData.getMetaInfo();

                    // An empty first page clears the cache, saves it, and shows the empty view
                    // instead of the list. An empty later page keeps the rows already shown.
                    if (modelApplicationTransactionsData.getRecordsInfo().size() == 0 && page > fragment.nextPage) {
                        // Show the "No transactions yet" view
                        fragment.loadingProgress.setVisibility(View.GONE);
                        // A new empty list replaces the cache. The old adapter still points at the
                        // previous list, so a new adapter is bound below.
                        AppEngine.applicationTransactions = new ArrayList<ModelApplicationTransactionsRecordInfo>();

                        // Save the updated list and update the adapter
                        AppEngine.saveDetails(fragment.requireActivity());
                        fragment.adapter = new TransactionsAdapter(fragment.requireActivity(), AppEngine.applicationTransactions);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        // Toggle visibility
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    } else if (page > fragment.nextPage) {
                        fragment.loadingProgress.setVisibility(View.GONE);
                        // The reply's list itself becomes the cache, then it is saved and shown
                        // through a new adapter.
                        AppEngine.applicationTransactions = modelApplicationTransactionsData.getRecordsInfo();
                        AppEngine.saveDetails(fragment.requireActivity());
                        fragment.adapter = new TransactionsAdapter(fragment.requireActivity(), AppEngine.applicationTransactions);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    } else {
                        // The page is copied before insertion. insertPosition is the list size
                        // after the add minus the page size, where the new rows start.
                        fragment.pageRecords = new ArrayList<>(modelApplicationTransactionsData.getRecordsInfo());
                        fragment.paginationProgress.setVisibility(View.GONE);
                        AppEngine.applicationTransactions.addAll(fragment.pageRecords);
                        AppEngine.saveDetails(fragment.requireActivity());
                        // Example: 15 cached rows plus a page of 15 gives a size of 30, so the
                        // insert starts at 15 and covers 15 items.
                        int insertPosition = AppEngine.applicationTransactions.size() - fragment.pageRecords.size();
                        int itemCount = fragment.pageRecords.size();
                        fragment.adapter.notifyItemRangeInserted(insertPosition, itemCount);
                    }
                    // nextPage is updated after each of the three branches, so the next comparison
                    // uses the server's latest value.
                    fragment.nextPage = metaInfo.getNextPage();
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
                // The initial spinner is also hidden when the body status falls outside 2xx.
                fragment.loadingProgress.setVisibility(View.GONE);
            } else if (fragment.isAdded()) {
                // On an HTTP error the spinner is hidden before the error body is read.
                fragment.loadingProgress.setVisibility(View.GONE);
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        String error = errorBody.string();
                        JSONObject errorJson = new JSONObject(error);
                        JSONObject errorObject = errorJson.getJSONObject("error");

                        if (errorObject.get("message") instanceof String) {
                            String errorString = errorObject.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", errorString);
                        } else if (errorObject.get("message") instanceof JSONObject) {
                            JSONObject messageObject = errorObject.getJSONObject("message");
                            Iterator<String> keys = messageObject.keys();
                            String firstKey = keys.next();
                            String errorString = messageObject.getString(firstKey);

                            if (errorString.equals("Token Expired") || errorString.contains("UnexpectedValueException")) {
                                // When the Callable runs, it reloads saved details and calls
                                // loadTransactions with the same path, page size and page. That
                                // creates a new request and a new callback.
                                ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new Callable() {
                                    @Override
                                    public Object call() {
                                        AppEngine.loadSavedDetails(activity);
                                        fragment.loadTransactions(activity, path, pageSize, page);
                                        return null;
                                    }
                                });
                            } else {
                                AppEngine.showToast(activity, "response", errorString);
                            }
                        } else if (errorObject.get("message") instanceof JSONArray) {
                            // Array and other message shapes both produce a generic Error toast.
                            AppEngine.showToast(activity, "response", "Error");
                        } else  {
                            AppEngine.showToast(activity, "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ModelApplicationTransactionsResponse> call, Throwable t) {
            // No toast once fragment.isAdded() is false.
            if (fragment.isAdded()) {
                // Shown on the stored activity, and only while the fragment is still attached.
                AppUtils.showErrorToast(activity, t);
            }
        }
    }
}
