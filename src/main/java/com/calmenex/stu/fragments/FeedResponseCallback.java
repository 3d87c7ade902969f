/*
 * Handles one page of the community feed for CommunityFollowingFragment. A 2xx reply whose body
 * status is also 2xx does one of three things: it shows the empty message, replaces the list with
 * a new adapter, or appends to records. Each path then stores the next page in lastPage. On a
 * failed reply the error body is read, and its message is toasted. On an expired token, the token
 * is refreshed and the same page is asked for again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapters.CommunityFeedAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.de1.AllFeedResponse;
import com.calmenex.stu.mod.de1.Data;
import com.calmenex.stu.mod.de1.MetaInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedResponseCallback implements Callback<AllFeedResponse> {
    /**
     * The page this reply answers, compared with the fragment's lastPage to choose replace or
     * append.
     */
    public final int localPage;
    public final CommunityFollowingFragment fragment;
    public final Activity activity;
    public final int pageSize;

    public FeedResponseCallback(int localPage, int pageSize, Activity activity, CommunityFollowingFragment fragment) {
        this.fragment = fragment;
        this.localPage = localPage;
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(Call<AllFeedResponse> call, Response<AllFeedResponse> response) {
        // isAdded is checked because requireActivity and the binding are used below, and the
        // fragment may have been detached while the call ran.
        if (response.isSuccessful() && fragment.isAdded()) {
            AllFeedResponse modelCommunityFeedAfterLogin = response.body();

            if (modelCommunityFeedAfterLogin == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            } else {
                // Only a body status from 200 to 299 counts as success, on top of the HTTP check
                // above.
                if (modelCommunityFeedAfterLogin.getStatus() > 199 && modelCommunityFeedAfterLogin.getStatus() < 300 && fragment.isAdded()) {
                    Data data = modelCommunityFeedAfterLogin.getData();
                    MetaInfo metaInfo = data.getMetaInfo();

                    // When the server's total equals what is already held, nothing new is shown
                    // and the method returns before lastPage is set. For example, 30 in total with
                    // 30 loaded does nothing.
                    if (fragment.records != null && metaInfo.getAllRecords() == fragment.records.size()) return;

                    // An empty page with nothing loaded shows the empty message and a fresh empty
                    // adapter. records itself is left as it was.
                    if (data.getRecordsInfo().size() == 0) {
                        fragment.mBinding.pbPagination.setVisibility(View.GONE);
                        if (fragment.records == null || fragment.records.isEmpty()) {
                            fragment.mBinding.tvNoPost.setVisibility(View.VISIBLE);
                            fragment.adapter = new CommunityFeedAdapter(fragment.requireActivity(), new ArrayList<>(), null, fragment);
                            fragment.mBinding.rv.setAdapter(fragment.adapter);
                        }
                    } else {

                        // a page beyond the last loaded one replaces the list, otherwise the records are appended
                        if (localPage > fragment.lastPage) {

                            fragment.mBinding.tvNoPost.setVisibility(View.GONE);
                            fragment.mBinding.rv.setBackgroundColor(ContextCompat.getColor(fragment.mBinding.getRoot().getContext(), R.color.dividerBackgroundColor));

                            // Trace: lastPage starts at 0, so page 1 lands here, and a next page
                            // of 2 sets lastPage to 2. Scrolling then asks for page 2, which fails
                            // 2 > 2 and is appended. The adapter is built over this same list, so
                            // later addAll calls on records are what notifyItemRangeInserted
                            // reports.
                            fragment.records = new ArrayList<>(data.getRecordsInfo());
                            fragment.adapter = new CommunityFeedAdapter(fragment.requireActivity(), fragment.records, null, fragment);

                            fragment.mBinding.rv.setAdapter(fragment.adapter);
                        } else {
                            fragment.mBinding.tvNoPost.setVisibility(View.GONE);
                            fragment.mBinding.rv.setBackgroundColor(ContextCompat.getColor(fragment.mBinding.getRoot().getContext(), R.color.dividerBackgroundColor));

                            fragment.newRecords = new ArrayList<>(data.getRecordsInfo());
                            fragment.mBinding.pbPagination.setVisibility(View.GONE);

                            // The new items go in after the current last item. With 15 loaded and
                            // 15 new, they occupy 15 to 29, and the notify starts at index 15.
                            int insertStart = fragment.records.size();
                            fragment.records.addAll(fragment.newRecords);
                            fragment.adapter.notifyItemRangeInserted(insertStart, fragment.newRecords.size());
                        }

                    }

                    // FollowingScrollListener only loads more while currentPage is below this
                    // value. It is set after empty pages as well.
                    fragment.lastPage = metaInfo.getNextPage();

                } else {
                    // A 2xx HTTP reply whose body status is outside 200 to 299 only shows this
                    // toast.
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
            }
        } else {
            //if fragment is attached to activity
            if (fragment.isAdded()) {
                //get error body
                ResponseBody responseBody = response.errorBody();
                // An error reply without a body is dropped with no message.
                if (responseBody == null) return;

                try {
                    // The body is expected as {"error": {"message": ...}}, where message may be a
                    // string, an object or an array.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    if (errorObject.get("message") instanceof String) {
                        String error = errorObject.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", error);
                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject message = errorObject.getJSONObject("message");

                        // Only the first key's value is used, and an expired token is recognised
                        // by this text.
                        String key = message.keys().next();
                        String error = message.getString(key);
                        if (error.equals("Token Expired") || error.contains("UnexpectedValueException")) {
                            // Once the token is refreshed, the saved details are reloaded so
                            // AppEngine holds the new token, and the same page and size are asked
                            // for again.
                            ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {
                                    AppEngine.loadSavedDetails(activity);
                                    fragment.loadPosts(activity, pageSize, localPage);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", error);
                        }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    // Reached for an unreadable body, text that is not JSON, or a missing error or
                    // message key.
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<AllFeedResponse> call, Throwable throwable) {
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(activity, throwable);
        }
    }
}
