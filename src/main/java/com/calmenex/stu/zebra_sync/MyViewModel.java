/*
 * Exposes the repository's three dashboard requests to the UI. Each getter starts a new network
 * request and returns the repository's shared LiveData. Observing it once is enough to receive
 * results from later calls as well.
 */
package com.calmenex.stu.zebra_sync;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calmenex.stu.model.ModelUserInfoResponse;

public class MyViewModel extends ViewModel {
    AppRepository appRepository;

    public MyViewModel(AppRepository appRepository) {
        this.appRepository = appRepository;
    }

    public LiveData<Boolean> getShortlistedPrograms(Activity activity){
        return appRepository.makeApiCallHasShortlistedPrograms(activity);
    }

    public LiveData<Boolean> getUnreadBadge(Activity activity){
        return appRepository.makeApiCallHasUnreadBadge(activity);
    }

    public LiveData<ModelUserInfoResponse> getUserInfo(Activity activity){
        return appRepository.makeApiCallUserInfo(activity);
    }
}
