/*
 * ViewModelProvider factory that builds MyViewModel with the repository given here. A plain
 * constructor call would fail because MyViewModel has no no-argument constructor.
 */
package com.calmenex.stu.zebra_sync;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MyViewModelFactory implements ViewModelProvider.Factory {
    private final AppRepository appRepository;

    public MyViewModelFactory(AppRepository appRepository) {
        this.appRepository = appRepository;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts MyViewModel or any supertype of it, such as ViewModel itself.
        if (MyViewModel.class.isAssignableFrom(modelClass)) {
            T viewModel = modelClass.cast(new MyViewModel(appRepository));
            if (viewModel != null) {
                return viewModel;
            }
        }
        // Any other requested class ends here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
