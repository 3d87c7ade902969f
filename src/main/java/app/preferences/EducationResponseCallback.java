/*
 * Retrofit callback for the ETS list request made from SetPreferences2. When the body reports a
 * 2xx status, it copies the record list into AppEngine.etsData, saves AppEngine state and then
 * calls fetchPreferences on the screen, so the reload runs only after the data is saved. A failed
 * HTTP response, a null body or a non-2xx body status each end in a toast and leave etsData
 * unchanged.
 */
package app.preferences;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP5ETSData;
import com.calmenex.stu.model.ModelSP5ETSResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences2;

import java.util.ArrayList;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EducationResponseCallback implements Callback<
        ModelSP5ETSResponse> {

    public final SetPreferences2 preferences;
    public final Activity activity;

    public EducationResponseCallback(SetPreferences2 preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelSP5ETSResponse> call,
                           Response<ModelSP5ETSResponse> response) {
        // isSuccessful covers HTTP codes 200 to 299. The body's own status field is checked
        // separately below.
        if (response.isSuccessful()) {
            ModelSP5ETSResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.showToast(preferences, "error",
                        "Null Response");
                return;
            }
            // Only body statuses from 200 to 299 pass. For example, 204 is accepted while 199 and
            // 300 are not.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                ModelSP5ETSData data = responseBody.getData();
                // Wrapping the records in a new ArrayList gives AppEngine its own list instance
                // rather than the response's list.
                AppEngine.etsData = new ArrayList<>(data.getRecordInfoList());
                AppEngine.saveDetails(activity);
                preferences.fetchPreferences();
            } else {
                AppEngine.showToast(activity, "response",
                        "300 - 400");
            }
        } else {
            AppEngine.showToast(activity, "response",
                    "Response Failed");
        }
    }

    @Override
    public void onFailure(Call<ModelSP5ETSResponse> call, Throwable t) {
        // The error toast is skipped when the screen is already finishing.
        if (!preferences.isFinishing())
            AppUtils.showErrorToast(activity, t);
    }
}
