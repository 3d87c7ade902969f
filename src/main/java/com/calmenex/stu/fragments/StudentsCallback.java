/*
 * Handles one page of the students list for StudentsFragment, either installing a fresh adapter or
 * appending rows to the existing one. The constructor records the requested page and page size.
 * After an error reply, ErrorResponse.handle can then run a Callable that reloads saved details
 * and calls loadStudents again with the same page and size. The fragment's lastPage field decides
 * which path a reply takes, and is then overwritten with the meta info's next page.
 * StudentsScrollListener compares currentPage against that value before asking for more.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.StudentsAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelStudentsData;
import com.calmenex.stu.model.ModelStudentsMetaInfo;
import com.calmenex.stu.model.ModelStudentsResponse;
import com.calmenex.stu.zebra_sync.ErrorResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudentsCallback implements Callback<ModelStudentsResponse> {
    public final StudentsFragment fragment;
    /**
     * The page this request asked for; compared with fragment.lastPage to choose between replacing
     * the list and appending to it.
     */
    public final int page;
    public final Activity activity;
    /**
     * Kept only so the retry Callable can repeat the request with the same size.
     */
    public final int pageSize;

    public StudentsCallback(int pageNumber, int pageSizeParam, Activity activityParam, StudentsFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.page = pageNumber;
        this.activity = activityParam;
        this.pageSize = pageSizeParam;
    }

    @Override
    public final void onFailure(Call<ModelStudentsResponse> call, Throwable t) {
        StudentsFragment studentsFragment = this.fragment;
        if (studentsFragment.isAdded()) {
            // Hides the first-load spinner before the error toast.
            studentsFragment.studentsProgress.setVisibility(View.GONE);
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelStudentsResponse> call, Response<ModelStudentsResponse> response) {
        StudentsFragment studentsFragment = this.fragment;
        if (response.isSuccessful() && studentsFragment.isAdded()) {
            ModelStudentsResponse modelStudentsResponse = response.body();
            if (modelStudentsResponse == null) {
                studentsFragment.studentsProgress.setVisibility(View.GONE);
                AppEngine.showToast(studentsFragment.requireActivity(), "error", "Null Response");
            } else if (modelStudentsResponse.getStatus() > 199 && modelStudentsResponse.getStatus() < 300 && studentsFragment.isAdded()) {
                ModelStudentsData studentsData = modelStudentsResponse.getData();
                ModelStudentsMetaInfo studentsMetaInfo = studentsData.getMetaInfo();
                // An empty first page replaces the adapter with an empty one and shows the
                // no-data layout. An empty later page keeps the rows already shown.
                if (studentsData.getRecordsInfo().size() == 0 && this.page > studentsFragment.lastPage) {
                    studentsFragment.studentsProgress.setVisibility(View.GONE);
                    StudentsAdapter studentsAdapter = new StudentsAdapter(studentsFragment.requireActivity(), new java.util.ArrayList<>());
                    studentsFragment.adapter = studentsAdapter;
                    studentsFragment.recyclerView.setAdapter(studentsAdapter);
                    studentsFragment.noDataLayout.setVisibility(View.VISIBLE);
                } else if (this.page > studentsFragment.lastPage) {
                    studentsFragment.studentsProgress.setVisibility(View.GONE);
                    studentsFragment.students = new java.util.ArrayList<>(studentsData.getRecordsInfo());
                    StudentsAdapter studentsAdapter = new StudentsAdapter(studentsFragment.requireActivity(), studentsFragment.students);
                    studentsFragment.adapter = studentsAdapter;
                    studentsFragment.recyclerView.setAdapter(studentsAdapter);
                } else {
                    // newStudents keeps only this page's rows, so its size gives the count passed
                    // to the adapter.
                    studentsFragment.newStudents = new java.util.ArrayList<>(studentsData.getRecordsInfo());
                    studentsFragment.paginationProgress.setVisibility(View.GONE);
                    // New rows are appended after the last existing row.
                    studentsFragment.students.addAll(studentsFragment.newStudents);
                    // The index is computed after the insert. With 15 old rows and 15 new rows it
                    // is 15.
                    studentsFragment.adapter.notifyItemRangeInserted((studentsFragment.students.size() - studentsFragment.newStudents.size()), studentsFragment.newStudents.size());
                }

                // Runs after each of the three branches above; StudentsScrollListener requests
                // another page only while currentPage is below this value.
                studentsFragment.lastPage = studentsMetaInfo.getNextPage();
            } else {
                studentsFragment.studentsProgress.setVisibility(View.GONE);
                AppEngine.showToast(studentsFragment.requireActivity(), "response", "300 - 400");
            }
        } else if (studentsFragment.isAdded()) {
            // ErrorResponse.handle receives the Callable to run when it retries; the retry repeats
            // this callback's page and size.
            studentsFragment.studentsProgress.setVisibility(View.GONE);
            ErrorResponse.handle(studentsFragment.requireActivity(), response, new java.util.concurrent.Callable<Object>() {
                @Override
                public final Object call() {
                    AppEngine.loadSavedDetails(StudentsCallback.this.activity);
                    int i = StudentsFragment.DEFAULT_CODE;
                    StudentsCallback.this.fragment.loadStudents(StudentsCallback.this.activity, StudentsCallback.this.pageSize, StudentsCallback.this.page);
                    return null;
                }
            });
        }
    }
}
