package com.calmenex.stu.activities;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesResponse;

import java.util.ArrayList;

/**
 * Stores the countries for AddCommunityPost and only then enables both selectors. Neither selector
 * opens before topics and countries have loaded.
 */
public final class LoginCountriesCallback implements retrofit2.Callback<ModelLoginCountriesResponse> {
    public final AddCommunityPost post;

    public LoginCountriesCallback(AddCommunityPost post) {
        this.post = post;
    }

    @Override
    public final void onFailure(retrofit2.Call<ModelLoginCountriesResponse> call, Throwable t) {
        if (!post.isFinishing()) {
            AppUtils.showErrorToast(post, t);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<ModelLoginCountriesResponse> call, retrofit2.Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse loginResponseBody = response.body();
            // A successful response can still carry a null body.
            if (loginResponseBody == null) {
                AppEngine.showToast(post, "error", "Null Response");
                return;
            }

            if (loginResponseBody.getStatus() > 199 && loginResponseBody.getStatus() < 300) {
                ModelLoginCountriesData responseData = loginResponseBody.getData();
                post.countries = new ArrayList<>(responseData.getRecordInfoList());
                // The first entry, if any, is discarded.
                if (!post.countries.isEmpty()) post.countries.remove(0);

                // Listeners are attached only here, after both requests have succeeded.
                post.topicSelector.setOnClickListener(new TopicSelectorClickListener(post));
                post.countrySelector.setOnClickListener(new CountrySelectClickListener(post));
            } else {
                AppEngine.showToast(post, "response", "300 - 400");
            }
        } else {
            AppEngine.showToast(post, "response", "Response Failed");
        }
    }
}
