/*
 * The progress dialog is dismissed in every case. A non-2xx reply or a transport failure removes
 * the selected program from AppEngine's favourites, saves them, and puts the shortlist button back
 * in place of the shortlisted one.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the shortlist request from the program details: an error or a failure takes
 * the program off the local favourites again.
 */
public final class DetailsShortlistCallback implements Callback<JsonObject> {
    public final ProgramDetailDetailsFragment fragment;

    public DetailsShortlistCallback(ProgramDetailDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            // Removes every favourite whose program id equals that of AppEngine.selectedProgram,
            // and the next line saves the list.
            AppEngine.favouriteProgramsList.removeIf(new RecommendedProgramIdPredicate(0));
            AppEngine.saveDetails(fragment.requireActivity());
            fragment.shortlistedFab.setVisibility(View.GONE);
            fragment.shortlistFab.setVisibility(View.VISIBLE);
            AppEngine.dismissProgressDialog();
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        AppEngine.favouriteProgramsList.removeIf(new RecommendedProgramIdPredicateCopy(0));
        AppEngine.saveDetails(fragment.requireActivity());
        fragment.shortlistedFab.setVisibility(View.GONE);
        fragment.shortlistFab.setVisibility(View.VISIBLE);
        AppEngine.dismissProgressDialog();
    }
}
