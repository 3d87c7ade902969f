/*
 * Finishes the post-creation request from AddCommunityPost. A successful HTTP reply closes the
 * progress dialog, finishes the screen and toasts success, and any other reply closes the dialog
 * and toasts a failure. A network failure closes the dialog and toasts the error, unless the
 * screen is already finishing.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.google.gson.JsonObject;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreatePostCallback implements Callback<JsonObject> {

    public final AddCommunityPost activity;

    public CreatePostCallback(AddCommunityPost activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only the HTTP status is checked; the JSON body is never read.
        if (response.isSuccessful()) {
            AppEngine.dismissProgressDialog();
            activity.finish();
            AppEngine.showToast(activity, "success", "Post Created Successfully");
        }
        else {
            AppEngine.dismissProgressDialog();
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // While finishing, the dialog is left alone and no toast is shown.
        if (activity.isFinishing()) return;
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }
}
