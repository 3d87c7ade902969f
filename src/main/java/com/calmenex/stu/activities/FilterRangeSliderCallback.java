/*
 * Sets the tuition-fee and application-fee range sliders on the Filter screen. After Gson turns
 * the body into ModelFilterRangeSliderResponse, each slider takes the range saved in filterParams
 * when both ends are present. Otherwise it takes the server's min and max, which are also written
 * to the matching label. Error bodies and transport failures are reported the same way as in
 * FilterIntakeCallback.
 */
package com.calmenex.stu.activities;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelFilterRangeSliderData;
import com.calmenex.stu.model.ModelFilterRangeSliderResponse;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterRangeSliderCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final Filter filter;

    public FilterRangeSliderCallback(Filter filter) {
        this.filter = filter;
    }

    @Override
    public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ModelFilterRangeSliderResponse model = gson.fromJson(response.body(), ModelFilterRangeSliderResponse.class);

            if (model == null) {
                AppEngine.showToast(filter, "error", "Null Response");
            } else if (model.getStatus() > 199 && model.getStatus() < 300) {
                ModelFilterRangeSliderData data = model.getData();
                // Both "tuitionFee[0]" and "tuitionFee[1]" must be present; with only one end
                // saved, the server range is used instead. Values pass through String.valueOf and
                // parseFloat, so both numbers and numeric strings work.
                if (filter.filterParams.get("tuitionFee[0]") != null && filter.filterParams.get("tuitionFee[1]") != null) {
                    filter.tuitionRangeSlider.setValues((float)Float.parseFloat(String.valueOf(filter.filterParams.get("tuitionFee[0]"))),
                            (float)Float.parseFloat(String.valueOf(filter.filterParams.get("tuitionFee[1]"))));
                } else {
                    filter.tuitionRangeSlider.setValues((float)Float.parseFloat(String.valueOf(data.getRecordInfo().getTuitionFee().getMin())),
                            (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getTuitionFee().getMax())));
                    // The label shows whole numbers: a min of 500.0 and a max of 12000.0 become
                    // "500 - 12000". The label is written only on this path, not when saved values
                    // are restored.
                    filter.tuitionRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getTuitionFee().getMin())),
                            (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getTuitionFee().getMax()))));
                }

                // The application-fee slider follows the same rule, using the "applicationFee[0]"
                // and "applicationFee[1]" keys.
                if (filter.filterParams.get("applicationFee[0]") != null && filter.filterParams.get("applicationFee[1]") != null) {
                    filter.feeRangeSlider.setValues((float)Float.parseFloat(String.valueOf(filter.filterParams.get("applicationFee[0]"))),
                            (float)Float.parseFloat(String.valueOf(filter.filterParams.get("applicationFee[1]"))));
                } else {
                    filter.feeRangeSlider.setValues((float)Float.parseFloat(String.valueOf(data.getRecordInfo().getApplicationFee().getMin())),
                            (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getApplicationFee().getMax())));
                    filter.feeRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getApplicationFee().getMin())),
                            (float)Float.parseFloat(String.valueOf(data.getRecordInfo().getApplicationFee().getMax()))));
                }
            } else {
                AppEngine.showToast(filter, "response", "300 - 400");
            }
        } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The error body is read as {"error":{"message":...}}. A string message
                    // becomes a warning toast, an object shows its first key's value, and an array
                    // or other type shows "Error". An unreadable body shows the exception message.
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    JSONObject jsonError = jsonObject.getJSONObject("error");
                    if (jsonError.get("message") instanceof String) {
                        AppEngine.showToast(filter, "warning", jsonError.getString("message"));
                    } else if (jsonError.get("message") instanceof JSONObject) {
                        JSONObject jsonObject1 = jsonError.getJSONObject("message");
                        AppEngine.showToast(filter, "response", jsonObject1.getString(jsonObject1.keys().next()));
                    } else if (jsonError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(filter, "response", "Error");
                    } else {
                        AppEngine.showToast(filter, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(filter, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // No toast is shown once the Filter activity is finishing.
        if (!filter.isFinishing()) {
            AppUtils.showErrorToast(filter, t);
        }
    }
}
