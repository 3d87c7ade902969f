/*
 * Handles the reply to the interests request that InterestsFragment enqueues. A reply whose body
 * status is from 200 to 299 replaces AppEngine.interests with its records minus the first, calls
 * AppEngine.saveDetails and installs a new InterestAdapter over that shared list. Other outcomes
 * show a toast, and nothing happens at all once the fragment is detached.
 */
package app.preferences;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP2InterestsData;
import com.calmenex.stu.model.ModelSP2InterestsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InterestsCallback2 implements Callback<ModelSP2InterestsResponse> {
    public final InterestsFragment fragment;
    public final Activity activity;

    public InterestsCallback2(InterestsFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelSP2InterestsResponse> call, Throwable throwable) {
        final InterestsFragment fragment = this.fragment;
        // requireActivity throws on a detached fragment, so the error toast is shown only while
        // the fragment is added.
        if(fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), throwable);
        }
    }

    @Override
    public final void onResponse(Call<ModelSP2InterestsResponse> call, final Response<ModelSP2InterestsResponse> response) {
        if(response.isSuccessful()) {
            final ModelSP2InterestsResponse response1 = response.body();
            final InterestsFragment fragment = this.fragment;
            if(fragment.isAdded()) {
                if(response1 != null) {
                    // Statuses 200 through 299 inclusive are accepted; 300 and above fall to the
                    // toast.
                    if(response1.getStatus() > 199 && response1.getStatus() < 300) {
                        final ModelSP2InterestsData data = response1.getData();
                            // The records are copied before removal. An empty record list stays
                            // empty.
                            AppEngine.interests = new ArrayList(data.getRecordInfoList());
                            // The first record is not a selectable interest
                            if (!AppEngine.interests.isEmpty()) AppEngine.interests.remove(0);
                                AppEngine.saveDetails(activity);
                                    // The new adapter gets the shared list itself in server order,
                                    // replacing the name-sorted copy the fragment showed first.
                                    final InterestAdapter interestAdapter = new InterestAdapter(fragment.requireActivity(), AppEngine.interests, fragment);
                                    fragment.interestsRecycler.setAdapter(interestAdapter);
                    } else{
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                } else{
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                }
            }
        } else if(fragment.isAdded()) {
            // Here fragment is the field; the local copy ends with the branch above.
            AppEngine.showToast(fragment.requireActivity(), "response", "Response Failed");
        }
    }
}
