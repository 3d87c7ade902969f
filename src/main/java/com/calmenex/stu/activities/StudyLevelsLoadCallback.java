/*
 * Loads study levels for the Filter screen. Error replies are parsed from error.message: a string
 * is a warning, for an object only its first value is toasted, and other shapes or parse failures
 * are toasted as well. A successful body is mapped by Gson and must have a status of 200 to 299.
 * Then filter.studyLevelList is rebuilt with a leading "All" entry. If filterParams already holds
 * a studyLevelId, the matching level's name is shown on studyLevelButton.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelFilterStudyLevelsData;
import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;
import com.calmenex.stu.model.ModelFilterStudyLevelsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyLevelsLoadCallback implements Callback<JsonObject> {

    public final Filter filter;

    public StudyLevelsLoadCallback(Filter filter) {
        this.filter = filter;
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // No toast once the screen is closing.
        if (filter.isFinishing()) return;
        AppUtils.showErrorToast(filter, t);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            // A failure without an error body returns silently.
            if (response.errorBody() != null) {
                try {
                    // Any IOException from errorBody().string() and any JSON parse error fall to the catch, which
                    // toasts the exception message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    JSONObject jsonObject = errorObject.getJSONObject("error");

                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(filter, "warning", jsonObject.getString("message"));
                    }
                    else if (jsonObject.get("message") instanceof JSONObject) {
                        JSONObject msgObject = jsonObject.getJSONObject("message");
                        Iterator<String> keys = msgObject.keys();
                        // Only the value of the first key the iterator returns is used. Unlike the
                        // messaging callbacks, no token refresh happens here, so a "Token Expired"
                        // message is only toasted.
                        String message = msgObject.getString(keys.next());
                        AppEngine.showToast(filter, "response", message);
                    }
                    else if (jsonObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(filter, "response", "Error");
                    }
                    else {
                        AppEngine.showToast(filter, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(filter, "response", e.getMessage());
                }
            }
            return;
        }

        Gson gson = new Gson();
        // Gson returns null for a null body, which the next check turns into the "Null Response"
        // toast.
        ModelFilterStudyLevelsResponse res = gson.fromJson(response.body(), ModelFilterStudyLevelsResponse.class);
        if (res == null) {
            AppEngine.showToast(filter, "error", "Null Response");
            return;
        }
        // For example, a status of 204 passes, while 302 gets the "300 - 400" toast.
        if (res.getStatus() <= 199 || res.getStatus() >= 300) {
            AppEngine.showToast(filter, "response", "300 - 400");
            return;
        }
        ModelFilterStudyLevelsData data = res.getData();
        // The list is copied, so the edits below leave the parsed data as it was.
        filter.studyLevelList = new ArrayList<>(data.getRecordInfo());
        // The first fetched record is dropped, if there is one.
        if (!filter.studyLevelList.isEmpty()) {
            filter.studyLevelList.remove(0);
        }

        // "All" goes in after the removal, so it always heads the list. Fetched [A, B, C] becomes
        // [All, B, C].
        filter.studyLevelList.add(0, new ModelFilterStudyLevelsRecordInfo("All"));

        if (filter.filterParams.get("studyLevelId") != null) {
            // Going through a double accepts text such as "3" or "3.0", and the cast then
            // truncates, so "3.0" gives 3. Non-numeric text throws NumberFormatException.
            double d = Double.parseDouble(String.valueOf(filter.filterParams.get("studyLevelId")));
            int studyLevelId = (int) d;
            // findFirst gives the first level with that id, or null when none matches.
            ModelFilterStudyLevelsRecordInfo recordInfo = (ModelFilterStudyLevelsRecordInfo) filter.studyLevelList
                    .stream().filter(new StudyLevelIdPredicate(studyLevelId, 1))
                    .findFirst().orElse(null);
            // The button is set only when the id matches a listed level.
            if (recordInfo != null) {
                String name = recordInfo.getName();
                filter.studyLevelButton.setText(name);
            }
        }
    }
}
