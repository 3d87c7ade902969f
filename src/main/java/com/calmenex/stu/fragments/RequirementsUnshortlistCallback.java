package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reacts to the unshortlist request. Both callbacks can append AppEngine.selectedProgram to the
 * favourites list and swap the shortlist buttons.
 */
public final class RequirementsUnshortlistCallback implements Callback<com.google.gson.JsonObject> {
    public final RequirementsFragment listFragment;

    public RequirementsUnshortlistCallback(RequirementsFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        RequirementsFragment listFragment = this.listFragment;
        // The add and button swap happen only when response.isSuccessful() is false, and close the
        // progress dialog; otherwise only the progress dialog is dismissed.
        if (!response.isSuccessful()) {
            // The list is created on first use, and entries are appended without checking for an
            // existing one.
            if (AppEngine.favouriteProgramsList == null) {
                AppEngine.favouriteProgramsList = new ArrayList<>();
            }
            AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);

            // Adding selected program into a favourites List.
            AppEngine.saveDetails(listFragment.requireActivity());

            listFragment.shortlistButton.setVisibility(View.GONE);

            listFragment.shortlistedButton.setVisibility(View.VISIBLE);
            AppEngine.dismissProgressDialog();
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    /**
     * Same steps as onResponse, plus dismissing the progress dialog.
     */
    @Override
    public final void onFailure(Call<com.google.gson.JsonObject> call, Throwable throwable) {
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);

        // Adding selected program into a favourites List.
        AppEngine.saveDetails(listFragment.requireActivity());

        listFragment.shortlistButton.setVisibility(View.GONE);

        listFragment.shortlistedButton.setVisibility(View.VISIBLE);

        AppEngine.dismissProgressDialog();
    }
}
