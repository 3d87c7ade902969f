/*
 * Loads the login-country list for the education loan form and derives a default country from the
 * SIM. When the HTTP reply succeeds with a body status of 200 to 299, the records replace
 * AppEngine.loginCountries and are saved. If AppEngine.loginCountryCode is still null, the first
 * country whose short name equals the upper-cased SIM country code sets the stored flag and code
 * and triggers another save. refreshCountryInfo then lets the form update. Other replies show
 * toasts, and transport failures toast only while the form is not finishing.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.module_forms.EducationLoan;

import java.util.ArrayList;
import java.util.Locale;

import app.util.AppUtils;

/**
 * Callback invoked when the Education Loan screen requests the list of
 * login countries (used to pre-select the default country based on the SIM).
 */
public final class EducationLoanCountriesCallback implements retrofit2.Callback<ModelLoginCountriesResponse> {

    public final EducationLoan loan;
    public final Activity activity;

    public EducationLoanCountriesCallback(EducationLoan loan, Activity activity) {
        this.loan = loan;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelLoginCountriesResponse> call, retrofit2.Response<ModelLoginCountriesResponse> response) {
        if (response.isSuccessful()) {
            ModelLoginCountriesResponse resp = response.body();
            if (resp != null) {
                int status = resp.getStatus();
                if (status > 199 && status < 300) {
                    ModelLoginCountriesData data = resp.getData();
                    AppEngine.loginCountries = new ArrayList<>();
                    ArrayList<ModelLoginCountriesDataRecordInfo> itemList = new ArrayList<>(data.getRecordInfoList());
                    AppEngine.loginCountries.addAll(itemList);
                    // The first record is dropped, so 5 records leave 4. An empty record list stays
                    // empty.
                    if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);

                    AppEngine.saveDetails(activity);

                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // getSimCountryIso gives a lower-case code, so "gb" becomes "GB" before the
                    // case-sensitive equals; Locale.ROOT keeps the conversion independent of the
                    // device locale.
                    String simCountryISO = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
                    for (ModelLoginCountriesDataRecordInfo item : AppEngine.loginCountries) {
                        // The loginCountryCode null test keeps any already stored country; break
                        // stops at the first match.
                        if (item.getCountryShortName().equals(simCountryISO) && AppEngine.loginCountryCode == null) {
                            AppEngine.loginCountryFlag = item.getImageUrl2();
                            AppEngine.loginCountryCode = String.valueOf(item.getCountryCode());
                            AppEngine.saveDetails(activity);
                            break;
                        }
                    }
                    // Runs on the success path even when no SIM country matched.
                    loan.refreshCountryInfo();
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                // This toast takes the loan form as its context instead of activity.
                AppEngine.showToast(loan, "error", "Response Null");
            }
        } else {
            AppEngine.showToast(activity, "response", "Response Failed");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelLoginCountriesResponse> call, Throwable t) {
        if (!loan.isFinishing())
            AppUtils.showErrorToast(activity, t);
    }
}
