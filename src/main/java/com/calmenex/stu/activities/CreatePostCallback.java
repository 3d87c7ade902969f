package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.google.gson.q_2;

import app.util.AppUtils;
import mn.b_2;
import mn.d_2;
import mn.p_2;

public final class CreatePostCallback implements d_2<q_2> {

    public final AddCommunityPost activity;

    public CreatePostCallback(AddCommunityPost activity) {
        this.activity = activity;
    }

    /**
     * Both branches dismiss the progress dialog before the toast.
     */
    @Override
    public final void onResponse(b_2<q_2> call, p_2<q_2> response) {
        if (response.b()) {
            AppEngine.dismissProgressDialog();
            // Finishes the screen before the success toast, using the activity as context.
            activity.finish();
            AppEngine.showToast(activity, "success", "Post Created Successfully");
        }
        else {
            AppEngine.dismissProgressDialog();
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public final void onFailure(b_2<q_2> call, Throwable t) {
        // A finishing screen returns before the dialog is dismissed.
        if (activity.isFinishing()) return;
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }
}
