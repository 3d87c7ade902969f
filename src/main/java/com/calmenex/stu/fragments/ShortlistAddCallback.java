package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Undoes the add made by RequirementsFragment when the request fails or response.isSuccessful() is false: it
 * removes the program, saves and shows the shortlist button again.
 */
public final class ShortlistAddCallback implements Callback<com.google.gson.JsonObject> {
    public final RequirementsFragment fragment;

    public ShortlistAddCallback(RequirementsFragment requirementsFragment) {
        this.fragment = requirementsFragment;
    }

    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable throwable) {
        // The list is non-null here because the click handler created it before sending the
        // request.
        AppEngine.favouriteProgramsList.removeIf(new RecommendedProgramIdPredicateCopy(RequirementsFragment.INITIAL_INDEX+1));
        AppEngine.saveDetails(this.fragment.requireActivity());
        this.fragment.shortlistedButton.setVisibility(View.GONE);
        this.fragment.shortlistButton.setVisibility(View.VISIBLE);
        AppEngine.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        if (!response.isSuccessful()) {
            // This path dismisses the progress dialog before returning, as onFailure does.
            AppEngine.favouriteProgramsList.removeIf(new RecommendedProgramIdPredicate(RequirementsFragment.INITIAL_INDEX+1));
            AppEngine.saveDetails(this.fragment.requireActivity());
            this.fragment.shortlistedButton.setVisibility(View.GONE);
            this.fragment.shortlistButton.setVisibility(View.VISIBLE);
            AppEngine.dismissProgressDialog();
            return;
        }
        AppEngine.dismissProgressDialog();
    }
}
