/*
 * Singleton repository that fetches three dashboard values over the first Retrofit client and
 * publishes them through LiveData. Each makeApiCall method enqueues a request and at once returns
 * a LiveData field that the repository keeps for its whole life. The callback later sets that
 * field, so observers see the result of each call, including repeat calls. Error bodies go to
 * ErrorResponse.handle with a retry that calls the same method again. Network failures change
 * nothing, so the LiveData keeps its last value. The setters let other code push values into the
 * same fields.
 */
package com.calmenex.stu.zebra_sync;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRepository {
    /**
     * Created lazily on the first getInstance call and kept for the process lifetime, so the
     * LiveData fields below are shared by every caller.
     */
    private static AppRepository instance;
    /**
     * Each field holds no value until the first successful response or setter call.
     */
    MutableLiveData<ModelUserInfoResponse> mutableLiveDataUserInfo = new MutableLiveData<>();
    MutableLiveData<Boolean> mutableLiveDataHasShortlistedPrograms = new MutableLiveData<>();
    MutableLiveData<Boolean> mutableLiveDataHasUnreadBadge = new MutableLiveData<>();


    private AppRepository() {
    }

    public static AppRepository getInstance() {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    public LiveData<Boolean> makeApiCallHasShortlistedPrograms(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        // The access token is read each time the method runs, so a retry sends whatever
        // AppEngine.accessToken holds at that moment.
        Call<ModelDashStuRecommendedProgramsResponse> call = api.shortlistedPrograms("YOUR_API_KEY", "Bearer " + AppEngine.accessToken);

        call.enqueue(new Callback<ModelDashStuRecommendedProgramsResponse>() {
            @Override
            public void onResponse(Call<ModelDashStuRecommendedProgramsResponse> call, Response<ModelDashStuRecommendedProgramsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The full list is stored in AppEngine and saveDetails is called before
                    // observers are told.
                    AppEngine.favouriteProgramsList = response.body().getData().getRecordsInfo();
                    AppEngine.saveDetails(activity);

                    // Three records give true; an empty list gives false.
                    boolean hasRecords = response.body().getData().getRecordsInfo().size() > 0;
                    mutableLiveDataHasShortlistedPrograms.setValue(hasRecords);

                } else if (response.errorBody() != null) {
                    ErrorResponse.handle(activity, response, new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Each retry enqueues a new call but reports to the same LiveData, so
                            // existing observers receive the retried result.
                            makeApiCallHasShortlistedPrograms(activity); // Retry the API call
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {
            }
        });
        // Returned before the response arrives; the value comes later through the callback.
        return mutableLiveDataHasShortlistedPrograms;
    }

    public LiveData<Boolean> makeApiCallHasUnreadBadge(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        Call<JsonObject> call = api.dashboardNotificationsUnreadBadge("YOUR_API_KEY", "Bearer " + AppEngine.accessToken);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Gson gson = new Gson();
                        // Serialises Gson's JsonObject and reparses it as org.json. Example:
                        // {"data":{"hasRecordsInfo":true}} publishes true.
                        JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                        JSONObject jsonObject2ndLevel = jsonObject.getJSONObject("data");

                        // Update the LiveData with the parsed value
                        mutableLiveDataHasUnreadBadge.setValue(jsonObject2ndLevel.getBoolean("hasRecordsInfo"));

                    } catch (JSONException e) {
                        // A missing "data" or "hasRecordsInfo" key, or a value that cannot be read
                        // as a boolean, lands here and leaves the LiveData unchanged.
                        AppEngine.showToast(activity, "response", e.getMessage());
                    }
                } else if (response.errorBody() != null) {
                    ErrorResponse.handle(activity, response, new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            makeApiCallHasUnreadBadge(activity); // Retry the API call
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        return mutableLiveDataHasUnreadBadge;
    }

    public LiveData<ModelUserInfoResponse> makeApiCallUserInfo(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        Call<ModelUserInfoResponse> call = api.userInfo("YOUR_API_KEY", "Bearer " + AppEngine.accessToken);

        call.enqueue(new Callback<ModelUserInfoResponse>() {
            @Override
            public void onResponse(Call<ModelUserInfoResponse> call, Response<ModelUserInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Publishes the whole response body, not just its data part.
                    mutableLiveDataUserInfo.setValue(response.body());
                } else if (response.errorBody() != null) {
                    ErrorResponse.handle(activity, response, new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            makeApiCallUserInfo(activity); // Retry the API call
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ModelUserInfoResponse> call, Throwable t) {
            }
        });
        return mutableLiveDataUserInfo;
    }

    /**
     * LiveData.setValue must be called on the main thread; off that thread these setters throw.
     */
    public void setMutableLiveDataHasShortlistedPrograms(Boolean value) {
        mutableLiveDataHasShortlistedPrograms.setValue(value); // Update LiveData
    }

    public void setMutableLiveDataHasUnreadBadge(Boolean value) {
        mutableLiveDataHasUnreadBadge.setValue(value); // Update LiveData
    }

    public void setMutableLiveDataUserInfo(ModelUserInfoResponse value) {
        mutableLiveDataUserInfo.setValue(value); // Update LiveData
    }

}
