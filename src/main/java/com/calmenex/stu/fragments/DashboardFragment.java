/*
 * Builds the main dashboard screen: it picks a child dashboard from AppEngine.selectedRole, wires
 * the role switch and header buttons, and observes three LiveData sources from the inherited
 * viewModel. These feed the profile picture, the shortlist button pair and the unread badge. Later
 * role changes are made by DashboardSwitchListener and DashboardSwitchRunnable, which replace the
 * child in the same fragDashContainer. onResume refreshes the repository's shortlisted flag from
 * AppEngine.favouriteProgramsList.
 */
package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;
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

        // A null role counts as student. A role other than student or scout adds no child fragment
        // and leaves the switch unchecked.
        if (AppEngine.selectedRole == null || AppEngine.selectedRole.equals("student")) {
            FragmentManager manager = getChildFragmentManager();
            Fragment scoutDashboard = new DashboardUniversitiesFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragDashContainer, scoutDashboard);
            transaction.commit();
        } else if (AppEngine.selectedRole.equals("scout")) {
            // Set before the listener is attached further down, so restoring the scout state does
            // not start a role switch.
            modeSwitch.setChecked(true);
            FragmentManager dashboard = getChildFragmentManager();
            Fragment transaction1 = new ScoutDashboardFragment();
            FragmentTransaction transaction2 = dashboard.beginTransaction();
            transaction2.replace(R.id.fragDashContainer, transaction1);
            transaction2.commit();
        }


        modeSwitch.setOnCheckedChangeListener(new DashboardSwitchListener(this));


        // Observed with the view lifecycle owner, so updates stop once this view is destroyed.
        viewModel.getUserInfo(requireActivity())
                .observe(getViewLifecycleOwner(), data -> {
                    // The cast assumes this LiveData carries a ModelUserInfoResponse. On a failed
                    // image load, ImageLoadCallback2 puts a bundled drawable into profileImage.
                    ModelUserInfoResponse userInfoResponse = (ModelUserInfoResponse) data;

                    //load profile image
                    com.squareup.picasso.Picasso.get()
                            .load(userInfoResponse.getData().getUserInfo().getProfilePicture())
                            .into(profileImage, new ImageLoadCallback2(DashboardFragment.this));

                });
        viewModel.getShortlistedPrograms(requireActivity())
                .observe(getViewLifecycleOwner(), data -> {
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
        viewModel.getUnreadBadge(requireActivity())
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // Null is treated like false and hides the badge.
                    if (Boolean.TRUE.equals(aBoolean)) {//has unread notifications
                        unreadBadge.setVisibility(View.VISIBLE);
                    } else {//no unread notifications
                        unreadBadge.setVisibility(View.GONE);
                    }
                });


        // The host activity must be a MainActivity, or this cast throws on click.
        profileImage.setOnClickListener(v1 -> ((MainActivity) requireActivity()).toggleDrawer());
        shortlistButton.setOnClickListener(v1 -> startActivity(new Intent(requireActivity(), ShortlistedProg.class)));
        // Both shortlist buttons open the same ShortlistedProg screen; only which of them is
        // visible depends on state.
        shortlistedButton.setOnClickListener(v1 -> startActivity(new Intent(requireActivity(), ShortlistedProg.class)));
        notificationsButton.setOnClickListener(v1 -> startActivity(new Intent(requireActivity(), Notifications.class)));
        searchButton.setOnClickListener(new NoOpClickListener());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only for a non-null, non-empty list; for example, 2 programs give true and an empty
        // list gives false. It is recomputed on every resume, so changes to the shared list made
        // while this fragment was paused are reflected.
        repository.setMutableLiveDataHasShortlistedPrograms(AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() != 0);
    }
}
