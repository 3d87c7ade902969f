package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StudentsAdapter;
import base.BaseFragment;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelStudentsResponse;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Paged list of students. currentPage is the page last requested. lastPage holds the next page
 * reported by the latest reply, and the scroll listener asks for more only while currentPage is
 * below it.
 */
public class StudentsFragment extends BaseFragment {
    public final static int DEFAULT_CODE = 0;
    public final int pageSize = 15;
    /**
     * With lastPage starting at 0, the first reply (page 1 > 0) replaces the list instead of
     * appending to it.
     */
    public int currentPage = 1, lastPage = 0;
    public int visibleItemCount, totalItemCount;
    public boolean isLoadingMore = false;
    public CircleImageView profileImage;
    public CircleImageView unreadBadge;
    public FloatingActionButton addFab;
    public ProgressBar studentsProgress;
    public LinearLayout noDataLayout;
    public TextView addStudentText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * This list is shared with the adapter. The callback either swaps it for a new list with a new
     * adapter or appends to it in place.
     */
    public ArrayList students;
    public ArrayList newStudents;
    public StudentsAdapter adapter;
    public ProgressBar paginationProgress;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_students, container, false);
        profileImage = view.findViewById(R.id.civFs);
        unreadBadge = view.findViewById(R.id.civFs_unreadBadge);
        addFab = view.findViewById(R.id.fabFs);
        studentsProgress = view.findViewById(R.id.pbFsSu);
        noDataLayout = view.findViewById(R.id.llFsSu_noData);
        addStudentText = view.findViewById(R.id.tvFs_addStudent);
        recyclerView = view.findViewById(R.id.rvFsSu);
        paginationProgress = view.findViewById(R.id.pbFsSu_pagination);

        /** Get user info data */
        viewModel.getUserInfo(requireActivity()).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object result) {
                ModelUserInfoResponse modelUserInfoResponse = (ModelUserInfoResponse) result;
                // Assumes the reply has data and user info. A null at either level throws
                // NullPointerException here.
                com.squareup.picasso.Picasso.get().load(modelUserInfoResponse.getData().getUserInfo().getProfilePicture()).into(profileImage, new ImageErrorListener(StudentsFragment.this));
            }
        });
        viewModel.getUnreadBadge(requireActivity()).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object result) {
                // Boolean.TRUE.equals treats a null result as false, so null hides the badge.
                if (Boolean.TRUE.equals((Boolean) result)) {
                    unreadBadge.setVisibility(View.VISIBLE);
                } else {
                    unreadBadge.setVisibility(View.GONE);
                }
            }
        });

        /** Set the RecyclerView's layout */
        requireActivity();
        layoutManager = new LinearLayoutManager(requireActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created over this empty list before the first page arrives.
        students = new ArrayList<>();
        /** Instantiate the RecyclerView's adapter with the necessary data objects */
        adapter = new StudentsAdapter(requireActivity(), students);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new StudentsScrollListener(this));
        // The first page is requested on every view creation, using currentPage as it stands on
        // this fragment instance.
        loadStudents(requireActivity(), pageSize, currentPage);
        profileImage.setOnClickListener(new MainMenuClickListener(this));
        addFab.setOnClickListener(new NotificationsClickListener(this));
        addStudentText.setOnClickListener(new QuotaCheckClickListener(this));
        return view;
    }

    /** Method to load students */
    public final void loadStudents(Activity activity, int pageSize, int pageNumber) {
        // Each call builds a new request and enqueues it. The callback keeps the page number and
        // size so a retry after a token refresh asks for the same page.
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = AppEngine.API_KEY;
        // The access token is read when the call is built, so a retry sends whatever token
        // AppEngine holds at that moment.
        Call<ModelStudentsResponse> studentsCall = api.student(
                "YOUR_API_KEY", "Bearer " + AppEngine.accessToken,
                pageSize, pageNumber);
        studentsCall.enqueue(new StudentsCallback(pageNumber, pageSize, activity, this));
    }
}
