/*
 * Builds the applications screen. It inflates frag_applications and links a tab bar with a
 * ViewPager2 fed by HomePagerAdapter, so each follows the other. It also observes two streams from
 * the base fragment's viewModel. User info drives the avatar load through
 * ApplicationsProfileImageCallback, which hands load failures to
 * ApplicationsAvatarFallbackCallback; the unread flag shows or hides a badge. Tapping the avatar
 * toggles the host's drawer, and the floating button opens the Notifications activity. The views
 * sit in public fields because those callbacks reach them through the fragment reference.
 */
package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.HomePagerAdapter;
import base.BaseFragment;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplicationsFragment extends BaseFragment {
    public CircleImageView profileImage, unreadBadge;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_applications, container, false);

        profileImage = view.findViewById(R.id.civF_applications);
        unreadBadge = view.findViewById(R.id.civFa_unreadBadge);
        tabLayout = view.findViewById(R.id.tlFa);
        viewPager = view.findViewById(R.id.vpFa);

        // The page count is read from the tab bar right after inflation, so it equals the number
        // of tabs the layout declares.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), getLifecycle(), tabLayout.getTabCount(), 0);
        // Keeps up to two pages on each side of the current one created, so swiping between nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // Tab taps move the pager, and the page callback below moves the tab back. A swipe
        // therefore selects the tab, which calls setCurrentItem again with the page already shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When a tab is selected, update the corresponding ViewPager2 item
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Not needed here
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Not needed here
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // When the ViewPager2's selected page changes, update the TabLayout
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        });

        // Both observers are tied to the view lifecycle, so they stop receiving values once this
        // view is destroyed.
        viewModel.getUserInfo(requireActivity()).observe(getViewLifecycleOwner(), new ApplicationsProfileImageCallback(this));
        viewModel.getUnreadBadge(requireActivity()).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object object) {
                // Boolean.TRUE.equals treats null or any non-Boolean value as false, which hides
                // the badge.
                if (Boolean.TRUE.equals(object)) {
                    unreadBadge.setVisibility(View.VISIBLE);
                } else {
                    unreadBadge.setVisibility(View.GONE);
                }
            }
        });

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) requireActivity()).toggleDrawer();
            }
        });

        // Set the click listener for the FAB
        View fab = view.findViewById(R.id.fabFa_notification);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent notification = new Intent(requireActivity(), Notifications.class);
                startActivity(notification);
            }
        });

        return view;
    }

    /**
     * Observer for the user info stream. It keeps the fragment so the Picasso callback can reach
     * profileImage.
     */
    public static final class ApplicationsProfileImageCallback implements androidx.lifecycle.Observer {
        public final ApplicationsFragment fragment;

        public ApplicationsProfileImageCallback(ApplicationsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(Object user) {
            // The value is cast without a check, and the getData().getUserInfo() chain throws if
            // either step returns null.
            ModelUserInfoResponse modelUserInfoResponse = (ModelUserInfoResponse) user;
            // Load the profile picture
            com.squareup.picasso.Picasso.get().load(modelUserInfoResponse.getData().getUserInfo().getProfilePicture())
                    .into(fragment.profileImage, new ApplicationsAvatarFallbackCallback(this));
        }
    }
}
