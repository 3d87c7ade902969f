package com.calmenex.stu.activities;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelCommunityAddPostData;
import com.calmenex.stu.model.ModelCommunityAddPostResponse;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

/**
 * Loads community topics for AddCommunityPost and then chains the login-countries request. The
 * selectors get their listeners only after both requests succeed.
 */
public final class AddCommunityPostCallback implements retrofit2.Callback<ModelCommunityAddPostResponse> {
    public final AddCommunityPost post;

    public AddCommunityPostCallback(AddCommunityPost post) {
        this.post = post;
    }

    @Override
    public final void onFailure(retrofit2.Call<ModelCommunityAddPostResponse> call, Throwable t) {
        if (!post.isFinishing()) {
            AppUtils.showErrorToast(post, t);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<ModelCommunityAddPostResponse> call, retrofit2.Response<ModelCommunityAddPostResponse> response) {
        if (response.isSuccessful()) {
            ModelCommunityAddPostResponse responseBody = response.body();
            // A successful response can still carry a null body.
            if (responseBody == null) {
                AppEngine.showToast(post, "error", "Null Response");
                return;
            }

            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                ModelCommunityAddPostData responseData = responseBody.getData();
                // The records are copied into a new list. A null data object or a null record list
                // throws NullPointerException here.
                post.topics = new ArrayList<>(responseData.getRecordsInfo());

                EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
                final String countryDefaultFlag = AppEngine.loginCountryFlag;
                // Countries are requested only after the topics are stored.
                retrofit2.Call<ModelLoginCountriesResponse> call2 = api.loginCountries(countryDefaultFlag);
                call2.enqueue(new LoginCountriesCallback(post));
            } else {
                AppEngine.showToast(post, "response", "300 - 400");
            }
        } else {
            AppEngine.showToast(post, "response", "Response Failed");
        }
    }
}
