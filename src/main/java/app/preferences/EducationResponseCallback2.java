/*
 * Handles the server reply for EducationFragment2's education options. On status 200–299 it copies
 * the record list into the fragment's records field and drops the same two entries the fragment
 * drops from the cache. It then sets a fresh EducationSelectAdapter on the fragment's
 * recyclerView. Unlike EducationLoadCallback, it leaves AppEngine.educationData and the saved
 * details untouched. Replies that reach a detached fragment are ignored, except an unsuccessful
 * HTTP reply, which toasts through the stored activity.
 */
package app.preferences;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP3EducationData;
import com.calmenex.stu.model.ModelSP3EducationResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EducationResponseCallback2 implements Callback<ModelSP3EducationResponse> {
        public final EducationFragment2 fragment;
        public final Activity activity;

    public EducationResponseCallback2(EducationFragment2 fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelSP3EducationResponse> call, Response<ModelSP3EducationResponse> response) {
        if (response.isSuccessful()) {
            final ModelSP3EducationResponse body = response.body();
            // Checked before any fragment view or activity is touched, since requireActivity
            // throws when the fragment is not attached.
            if (fragment.isAdded()) {
                if (body == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Response Null");
                    return;
                }

                // Only 200–299 is accepted; a status of 300 or more, or below 200, shows the toast
                // instead.
                if (body.getStatus() > 199 && body.getStatus() < 300) {
                    final ModelSP3EducationData data = body.getData();
                    List records = data.getRecordInfoList();
                    fragment.records = new ArrayList<>(records);

                    // Same trimming as in EducationFragment2: removing index 0 and then index 1
                    // drops original entries 0 and 2, so [A, B, C] becomes [B].
                    if (fragment.records.size() > 2) {
                        fragment.records.remove(EducationFragment2.FIRST_INDEX);
                        fragment.records.remove(EducationFragment2.FIRST_INDEX + 1);
                    }

                    fragment.requireActivity();
                    final EducationSelectAdapter adapter = new EducationSelectAdapter(fragment.records, fragment);
                    fragment.recyclerView.setAdapter(adapter);
                } else
                    AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else AppEngine.showToast(activity, "response", "Response Failed");
    }

    @Override
    public void onFailure(Call<ModelSP3EducationResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), t);
        }
    }
}
