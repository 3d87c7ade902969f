package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.DashboardAdsPagerAdapter;
import app.adapters.TabPagerAdapter2;
import base.BaseFragment;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.mod.user_info.ModelUserInfoUserInfo;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityFragment extends BaseFragment {

    public CircleImageView userAvatar;
    public CircleImageView unreadBadge;
    public ViewPager bannerPager;
    public TabLayout tabLayout;
    public ViewPager2 pager;

    public final int[] bannerImages = {R.drawable.z5, R.drawable.z6};
    public final Handler handler = new Handler();

    /**
     * Moves the banner forward one slide every 5000 ms and wraps from the last slide back to 0.
     * With two images it goes 0, 1, 0, and so on.
     */
    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if(CommunityFragment.this.isAdded()) {
                if (bannerPager.getCurrentItem() < bannerImages.length - 1) {
                    bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
                } else if (bannerPager.getCurrentItem() == bannerImages.length - 1) {
                    bannerPager.setCurrentItem(0);
                }
            } else { handler.removeCallbacks(this, null); return; }
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_community, container, false);
        userAvatar = root.findViewById(R.id.civFc);
        unreadBadge = root.findViewById(R.id.civFc_unreadBadge);
        bannerPager = root.findViewById(R.id.viewPagerFcAf);
        tabLayout = root.findViewById(R.id.tlFc);
        pager = root.findViewById(R.id.vpFc);

        DashboardAdsPagerAdapter bannerAdapter = new DashboardAdsPagerAdapter(requireActivity(), bannerImages);
        bannerPager.setAdapter(bannerAdapter);

        // Starts the loop right away, so the first step runs without the 5 second wait.
        handler.post(autoScrollTask);

        FragmentManager fragmentManager = getChildFragmentManager();
        TabPagerAdapter2 adapter = new TabPagerAdapter2(
                fragmentManager,
                getLifecycle(),
                tabLayout.getTabCount()
        );

        // Keeps two pages on each side of the current page alive.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        // Keeps the selected tab in step with pages reached by swiping.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        });
        viewModel.getUserInfo(requireActivity())
                .observe(getViewLifecycleOwner(), new Observer<ModelUserInfoResponse>() {
                    @Override
                    public void onChanged(ModelUserInfoResponse response) {
                        ModelUserInfoUserInfo userData = response.getData().getUserInfo();
                        String imgUrl = userData.getProfilePicture();
                        com.squareup.picasso.Picasso.get().load(imgUrl).into(userAvatar, new ImageLoadErrorListener(CommunityFragment.this));
                    }
                });
        viewModel.getUnreadBadge(requireActivity())
                .observe(getViewLifecycleOwner(), isUnReadNotification -> {
                    // A null value counts as false, so the badge stays hidden.
                    if (Boolean.TRUE.equals(isUnReadNotification)) {
                        unreadBadge.setVisibility(View.VISIBLE);
                    } else {
                        unreadBadge.setVisibility(View.GONE);
                    }
                });
        // Assumes the host activity is a MainActivity. Any other host makes the cast fail.
        userAvatar.setOnClickListener(view ->
                ((MainActivity) requireActivity()).toggleDrawer()
        );
        View fabNotification = root.findViewById(R.id.fabFc_notification);
        fabNotification.setOnClickListener(v -> {
            Intent notificationIntent = new Intent(requireActivity(), Notifications.class);
            startActivity(notificationIntent);
        });
        return root;
    }
}
