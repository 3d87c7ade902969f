/*
 * Handles the server reply for EducationFragment's education options. A reply with status 200–299
 * replaces AppEngine.educationData with a copy of the record list, persists it with
 * AppEngine.saveDetails and puts a new EducationAdapter on the fragment's educationRecycler. Other
 * outcomes end in a toast. Replies that arrive after the fragment is detached are ignored, except
 * an unsuccessful HTTP reply, which still toasts through the stored activity.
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

public final class EducationLoadCallback implements Callback<ModelSP3EducationResponse> {
    public final EducationFragment fragment;
    public final Activity activity;

    public EducationLoadCallback(EducationFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelSP3EducationResponse> call, Response<ModelSP3EducationResponse> response) {
        if (response.isSuccessful()) {
            final ModelSP3EducationResponse body = response.body();
            // Guards requireActivity and the recycler, which are only usable while the fragment is
            // attached.
            if (fragment.isAdded()) {
                if (body == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                    return;
                }

                // Both bounds are exclusive, so only statuses 200 through 299 pass; for example,
                // 300 goes to the toast.
                if (body.getStatus() > 199 && body.getStatus() < 300) {
                    final ModelSP3EducationData data = body.getData();
                    List records = data.getRecordInfoList();
                    AppEngine.educationData = new ArrayList<>(records);
                    AppEngine.saveDetails(activity);
                    final EducationAdapter adapter = new EducationAdapter(fragment.requireActivity(), AppEngine.educationData, fragment);
                    fragment.educationRecycler.setAdapter(adapter);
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
