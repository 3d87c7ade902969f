/*
 * Stores the login-country list for the GIC account form. When the HTTP reply succeeds and its
 * body status lies between 200 and 299, the records replace AppEngine.loginCountries and are
 * saved, then account.resetPhoneCodes is called; no SIM-based default is chosen. Unsuccessful
 * replies, null bodies and other statuses show toasts. Transport failures toast only while the
 * form is not finishing.
 */
package app.callbacks2;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.module_forms.GICAccount;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Callback invoked when the GIC Account screen requests the list of login
 * countries.
 */
public final class GicAccountCountriesCallback implements retrofit2.Callback<ModelLoginCountriesResponse> {

    public final GICAccount account;
    public final Activity activity;

    public GicAccountCountriesCallback(GICAccount account, Activity activity) {
        this.account = account;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelLoginCountriesResponse> call, retrofit2.Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse resp = response.body();
            if (resp != null) {
                int status = resp.getStatus();
                // Status check on the body, separate from the HTTP code: 200 to 299 inclusive
                // pass.
                if (status > 199 && status < 300) {
                    ModelLoginCountriesData data = resp.getData();
                    // Assigning a new list leaves any earlier reference to the old list unchanged.
                    AppEngine.loginCountries = new ArrayList<>();
                    ArrayList<ModelLoginCountriesDataRecordInfo> itemList = new ArrayList<>(data.getRecordInfoList());
                    AppEngine.loginCountries.addAll(itemList);
                    // The first record is dropped, so 5 records leave 4. An empty record list stays
                    // empty.
                    if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
                    AppEngine.saveDetails(activity);
                    // Called only after the list is trimmed and saved.
                    account.resetPhoneCodes();
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                // This toast uses the form itself as context; the others use activity.
                AppEngine.showToast(account, "error", "Response Null");
            }
        } else {
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelLoginCountriesResponse> call, Throwable t) {
        if (!account.isFinishing())
            AppUtils.showErrorToast(activity, t);
    }
}
