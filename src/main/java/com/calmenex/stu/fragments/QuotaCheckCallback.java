package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.model.ModelCanAddApplicationsResponse;

/**
 * Answer of the quota check started by InsightsFragment.checkApplicationQuota. Handled as
 * CanAddApplicationCallback does: within the quota AddNewApplication3 opens, otherwise the
 * quota-exceeded sheet; errors refresh the token and check again.
 */
public final class QuotaCheckCallback implements retrofit2.Callback<ModelCanAddApplicationsResponse> {
    public final CanAddApplicationCallback callback;

    public QuotaCheckCallback(InsightsFragment fragment, Activity activity) {
        this.callback = new CanAddApplicationCallback(fragment, activity);
    }

    @Override
    public void onResponse(retrofit2.Call<ModelCanAddApplicationsResponse> call, retrofit2.Response<ModelCanAddApplicationsResponse> response) {
        callback.onResponse(call, response);
    }

    @Override
    public void onFailure(retrofit2.Call<ModelCanAddApplicationsResponse> call, Throwable t) {
        callback.onFailure(call, t);
    }
}
