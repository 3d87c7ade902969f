/*
 * Retrofit callback for the education list request on the SPQualification screen. When the body
 * reports a 2xx status, it stores the records in AppEngine.educationData, saves AppEngine state
 * and installs a new EducationAdapter over that list on the activity's recyclerView. A null body,
 * a non-2xx body status or an HTTP failure shows a toast and leaves the displayed list as it was.
 */
package app.preferences;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP3EducationData;
import com.calmenex.stu.model.ModelSP3EducationResponse;
import com.calmenex.stu.module_set_preferences.SPQualification;

import java.util.ArrayList;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QualificationResponseCallback implements Callback<
        ModelSP3EducationResponse> {

    public final SPQualification qualification;
    public final Activity activity;

    public QualificationResponseCallback(SPQualification qualification, Activity activity) {
        this.qualification = qualification;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelSP3EducationResponse> call,
                           Response<ModelSP3EducationResponse> response) {
        // isSuccessful covers HTTP codes 200 to 299. The status inside the body is checked
        // separately.
        if (response.isSuccessful()) {
            ModelSP3EducationResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.showToast(qualification, "error",
                        "Null Response");
                return;
            }
            // Only body statuses from 200 to 299 pass. For example, 201 is accepted and 300 goes
            // to the toast branch.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                ModelSP3EducationData data = responseBody.getData();
                // The records are copied into a new ArrayList before they are saved and handed to
                // the adapter.
                AppEngine.educationData = new ArrayList<>(data.getRecordInfoList());
                AppEngine.saveDetails(activity);
                // A new adapter replaces whatever the recycler view showed before, and it is built
                // from the list just saved.
                EducationAdapter qualifications = new EducationAdapter(qualification,
                        AppEngine.educationData, null);
                qualification.recyclerView.setAdapter(qualifications);
            } else {
                AppEngine.showToast(qualification, "response",
                        "300 - 400");
            }
        } else {
            AppEngine.showToast(qualification, "response",
                    "Response Failed");
        }
    }

    @Override
    public void onFailure(Call<ModelSP3EducationResponse> call, Throwable t) {
        // No toast is shown once the activity is finishing.
        if (!qualification.isFinishing())
            AppUtils.showErrorToast(qualification, t);
    }
}
