/*
 * Reply handler for a request from ProgramDetailDetailsFragment that shares
 * AppEngine.favouriteProgramsList and the fragment's shortlistFab and shortlistedFab. Its failure
 * path and its unsuccessful-response path run identical steps in identical order.
 */
package com.calmenex.stu.fragments;

import android.view.View;
import com.calmenex.stu.AppEngine;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds AppEngine.selectedProgram to the shortlist on failure and whenever response.isSuccessful() is false.
 * When response.isSuccessful() is true it only dismisses the progress dialog.
 */
public final class DetailsUnshortlistCallback implements Callback<com.google.gson.JsonObject> {
    public final ProgramDetailDetailsFragment fragment;

    public DetailsUnshortlistCallback(ProgramDetailDetailsFragment programDetailDetailsFragment) {
        this.fragment = programDetailDetailsFragment;
    }

    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable throwable) {
        // Created on demand, so the add below has a list even when none was loaded yet.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList();
        }
        // Added without a duplicate check; if the program is still in the list, it will then
        // appear twice.
        AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);
        AppEngine.saveDetails(this.fragment.requireActivity());
        this.fragment.shortlistFab.setVisibility(View.GONE);
        // Leaves shortlistedFab as the visible button, matching a list that now contains the
        // program.
        this.fragment.shortlistedFab.setVisibility(View.VISIBLE);
        AppEngine.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            AppEngine.dismissProgressDialog();
            return;
        }
        // This path dismisses the progress dialog, like onFailure.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList();
        }
        AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);
        AppEngine.saveDetails(this.fragment.requireActivity());
        this.fragment.shortlistFab.setVisibility(View.GONE);
        this.fragment.shortlistedFab.setVisibility(View.VISIBLE);
        AppEngine.dismissProgressDialog();
    }
}
