package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.activities.ShortlistedProg;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the student or scout dashboard in fragDashContainer based on AppEngine.selectedRole.
 * DashboardSwitchListener changes it later.
 */
public class DashboardFragment extends BaseFragment {

    public CircleImageView profileImage;
    public CircleImageView unreadBadge;
    public SwitchCompat modeSwitch;
    public FloatingActionButton shortlistButton;
    public FloatingActionButton shortlistedButton;
    public FloatingActionButton notificationsButton;
    public ImageButton searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_dashboard, container, false);

        profileImage = v.findViewById(R.id.civFd);
        unreadBadge = v.findViewById(R.id.civFd_unreadBadge);
        modeSwitch = v.findViewById(R.id.switchStu);
        shortlistButton = v.findViewById(R.id.fabFd_heartStu);
        shortlistedButton = v.findViewById(R.id.fabFd_heartStu2);
        notificationsButton = v.findViewById(R.id.fabFd_notificationStu);
        searchButton = v.findViewById(R.id.ibFd_searchStudent);

        // A null role counts as student. Any role other than "student" or "scout" leaves the
        // container empty and the switch unchecked.
        if (AppEngine.selectedRole == null || AppEngine.selectedRole.equals("student")) {
            FragmentManager manager = l();
            Fragment scoutDashboard = new DashboardUniversitiesFragment();
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.d(R.id.fragDashContainer, scoutDashboard);
            transaction.h();
        } else if (AppEngine.selectedRole.equals("scout")) {
            // Checked before the listener is attached below, so restoring scout mode does not
            // start a switch and its delayed fragment swap.
            modeSwitch.setChecked(true);
            FragmentManager dashboard = l();
            Fragment transaction1 = new ScoutDashboardFragment();
            BackStackRecord transaction2 = new BackStackRecord(dashboard);
            transaction2.d(R.id.fragDashContainer, transaction1);
            transaction2.h();
        }


        // Attached after the initial setChecked, so only later toggles swap the dashboard.
        modeSwitch.setOnCheckedChangeListener(new DashboardSwitchListener(this));


        // The profile picture URL comes from the user info. ImageLoadCallback2 puts a fallback
        // image in place if loading fails.
        viewModel.getUserInfo(R())
                .d(q(), data -> {
                    ModelUserInfoResponse userInfoResponse = (ModelUserInfoResponse) data;

                    //load profile image
                    se.s_2.d()
                            .f(userInfoResponse.getData().getUserInfo().getProfilePicture())
                            .a(profileImage, new ImageLoadCallback2(DashboardFragment.this));

                });
        viewModel.getShortlistedPrograms(R())
                .d(q(), data -> {
                    // Boolean.TRUE.equals treats null as false, so a null value shows the plain
                    // shortlist button.
                    if (Boolean.TRUE.equals(data)) {//has favorite programs
                        shortlistedButton.setVisibility(View.VISIBLE);
                        shortlistButton.setVisibility(View.GONE);
                    } else {//no favorite programs
                        shortlistButton.setVisibility(View.VISIBLE);
                        shortlistedButton.setVisibility(View.GONE);
                    }
                });
        viewModel.getUnreadBadge(R())
                .d(q(), aBoolean -> {
                    // A null value hides the badge, the same as false.
                    if (Boolean.TRUE.equals(aBoolean)) {//has unread notifications
                        unreadBadge.setVisibility(View.VISIBLE);
                    } else {//no unread notifications
                        unreadBadge.setVisibility(View.GONE);
                    }
                });


        // Requires the host activity to be MainActivity, otherwise the cast throws
        // ClassCastException.
        profileImage.setOnClickListener(v1 -> ((MainActivity) R()).toggleDrawer());
        shortlistButton.setOnClickListener(v1 -> startActivity(new Intent(R(), ShortlistedProg.class)));
        // Both shortlist buttons open the same screen; only their visibility differs.
        shortlistedButton.setOnClickListener(v1 -> startActivity(new Intent(R(), ShortlistedProg.class)));
        notificationsButton.setOnClickListener(v1 -> startActivity(new Intent(R(), Notifications.class)));
        searchButton.setOnClickListener(new NoOpClickListener());
        return v;
    }

    @Override
    public void K() {
        U = true;
        // A null or empty favourites list gives false.
        repository.setMutableLiveDataHasShortlistedPrograms(AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() != 0);
    }
}
