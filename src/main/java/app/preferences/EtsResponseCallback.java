/*
 * Receives the ETS option list from the server. For a status of 200–299 it replaces
 * AppEngine.etsData with a copy of the record list and persists it through AppEngine.saveDetails.
 * It never touches the fragment's views; TestScoreFragment is used only to check attachment and to
 * reach its activity for toasts. Every toast path, including an unsuccessful HTTP reply, is
 * skipped once the fragment is detached.
 */
package app.preferences;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP5ETSData;
import com.calmenex.stu.model.ModelSP5ETSResponse;
import com.calmenex.stu.module_set_preferences.TestScoreFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EtsResponseCallback implements Callback<ModelSP5ETSResponse> {
        public final TestScoreFragment fragment;
        public final Activity activity;

    public EtsResponseCallback(TestScoreFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelSP5ETSResponse> call, Response<ModelSP5ETSResponse> response) {
        if (response.isSuccessful()) {
            final ModelSP5ETSResponse body = response.body();
            if (fragment.isAdded()) {
                if (body == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                    return;
                }

                // Only 200 through 299 is accepted; a status such as 404 reaches the error toast.
                if (body.getStatus() > 199 && body.getStatus() < 300) {
                    final ModelSP5ETSData data = body.getData();
                    List records = data.getRecordInfoList();
                    // Stored in shared AppEngine state rather than in the fragment, then saved.
                    AppEngine.etsData = new ArrayList<>(records);
                    AppEngine.saveDetails(activity);
                } else
                    AppEngine.showToast(fragment.requireActivity(), "error", "300 - 400");
            }
        } else if (fragment.isAdded())
            AppEngine.showToast(fragment.requireActivity(), "error", "Response Failed");
    }

    @Override
    public void onFailure(Call<ModelSP5ETSResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), t);
        }
    }
}
