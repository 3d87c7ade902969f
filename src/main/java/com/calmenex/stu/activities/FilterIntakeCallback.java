/*
 * Loads the intake options for the Filter screen and restores any previously chosen intake on its
 * button. Gson converts a successful body into ModelFilterIntakeResponse, and a 2xx status
 * replaces filter.intakeList. Non-2xx HTTP responses are read as JSON so the server's error
 * message can be shown.
 */
package com.calmenex.stu.activities;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelFilterIntakeData;
import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;
import com.calmenex.stu.model.ModelFilterIntakeResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterIntakeCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final Filter filter;

    public FilterIntakeCallback(Filter filter) {
        this.filter = filter;
    }

    @Override
    public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ModelFilterIntakeResponse model = gson.fromJson(response.body(), ModelFilterIntakeResponse.class);

            if (model == null) {
                AppEngine.showToast(filter, "error", "Null Response");
            } else if (model.getStatus() > 199 && model.getStatus() < 300) {
                ModelFilterIntakeData data = model.getData();
                // The server's first record is removed and an "All" entry is put at index 0. A
                // list of n records therefore stays n long with "All" first, and an empty list
                // becomes just ["All"].
                filter.intakeList = new ArrayList<>(data.getRecordInfo());
                if (!filter.intakeList.isEmpty()) filter.intakeList.remove(0);
                filter.intakeList.add(0, new ModelFilterIntakeRecordInfo("All"));
                if (filter.filterParams.get("intakeId") != null) {
                    // The saved id is read through String.valueOf and parseDouble, so both 3 and
                    // 3.0 in filterParams give intake id 3.
                    final int intakeId = (int) Double.parseDouble(String.valueOf(filter.filterParams.get("intakeId")));
                    // If no entry matches, the button keeps its current text.
                    ModelFilterIntakeRecordInfo intake = filter.intakeList.stream().filter(new IdMatchPredicate(intakeId, 2)).findFirst().orElse(null);
                    if (intake != null) {
                        filter.intakeButton.setText(intake.getName());
                    }
                }
            } else {
                AppEngine.showToast(filter, "response", "300 - 400");
            }
        } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The expected error shape is {"error":{"message":...}}. A string message is
                    // shown as a warning, an object shows the value of its first key, and anything
                    // else shows "Error". A missing error body shows nothing at all.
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
        // The toast is skipped once the Filter activity is finishing.
        if (!filter.isFinishing()) {
            AppUtils.showErrorToast(filter, t);
        }
    }
}
