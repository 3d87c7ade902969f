package com.calmenex.stu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.databinding.ActivityMainBinding;
import com.calmenex.stu.fragments.ApplicationsFragment;
import com.calmenex.stu.fragments.CommunityFragment;
import com.calmenex.stu.fragments.DashboardFragment;
import com.calmenex.stu.fragments.InsightsFragment;
import com.calmenex.stu.fragments.NetworkFragment;
import com.calmenex.stu.fragments.ProgramFragment;
import com.calmenex.stu.fragments.StudentsFragment;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.calmenex.stu.module_forms.SOPGuidance;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The app's home after sign-in. The bottom navigation switches the tabs (student: dashboard,
 * programs, applications, community, insights; scout: dashboard, students, network, by
 * AppEngine.selectedRole); the drawer, opened from every tab's avatar through toggleDrawer(),
 * leads to the profile, notifications, webinars, news, offers and the service forms.
 * The extra "openTab" = "applications" opens on the Applications tab.
 */
public class MainActivity extends AppCompatActivity {

    public ActivityMainBinding binding;
    public bb.b_2 updateManager;

    /**
     * Filters for the Programs tab, written before a jump to it: pendingData for the Recommended
     * page, tempData for All Programs; programPending opens All Programs first.
     */
    public Map<String, Object> pendingData = new HashMap<>();
    public Map<String, Object> tempData = new HashMap<>();
    public boolean programPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bottomNav.inflateMenu("scout".equals(AppEngine.selectedRole) ? R.menu.menu_bnv_scout : R.menu.menu_bnv_student);
        binding.bottomNav.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        binding.navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        refreshUserHeader();
        ApiResponses.loginUserInfo(this);

        if (savedInstanceState == null) {
            if ("applications".equals(getIntent().getStringExtra("openTab"))
                    && binding.bottomNav.getMenu().findItem(R.id.menu_applications) != null) {
                binding.bottomNav.setSelectedItemId(R.id.menu_applications);
            } else {
                showTab(R.id.menu_dashboard);
            }
        }

        // Same update check as Splash: an available update starts through AppUpdateResultListener,
        // a downloaded one is offered by InstallStateSnackbarListener.
        updateManager = p8.a_2.l(this);
        updateManager.c(new InstallStateSnackbarListener(this));
        kb.k_2 task = updateManager.b();
        task.b.a(new kb.e_2(kb.d_2.a, new AppUpdateResultListener(this)));
        task.b();
    }

    public final void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.menu_program) {
            fragment = new ProgramFragment();
        } else if (itemId == R.id.menu_applications) {
            fragment = new ApplicationsFragment();
        } else if (itemId == R.id.menu_community) {
            fragment = new CommunityFragment();
        } else if (itemId == R.id.menu_insights) {
            fragment = new InsightsFragment();
        } else if (itemId == R.id.menu_students) {
            fragment = new StudentsFragment();
        } else if (itemId == R.id.menu_network) {
            fragment = new NetworkFragment();
        } else {
            fragment = new DashboardFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flMain_fragments, fragment)
                .commit();
    }

    public final void toggleDrawer() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> screen = null;
        if (id == R.id.nav_profile) {
            screen = MyProfile.class;
        } else if (id == R.id.nav_notifications) {
            screen = Notifications.class;
        } else if (id == R.id.nav_conversation) {
            screen = ConversationActivity.class;
        } else if (id == R.id.nav_webinars) {
            screen = Webinar.class;
        } else if (id == R.id.nav_news) {
            screen = LatestStudyViewAll.class;
        } else if (id == R.id.nav_offers) {
            screen = ViewAllOffers.class;
        } else if (id == R.id.nav_ielts) {
            screen = IeltsTestBooking.class;
        } else if (id == R.id.nav_gic) {
            screen = GICAccount.class;
        } else if (id == R.id.nav_loan) {
            screen = EducationLoan.class;
        } else if (id == R.id.nav_accommodation) {
            screen = FindAccommodation.class;
        } else if (id == R.id.nav_sop) {
            screen = SOPGuidance.class;
        }
        binding.drawer.closeDrawer(GravityCompat.START);
        if (screen == null) {
            return false;
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    /**
     * Puts the signed-in user's name, email and picture (AppEngine.userInfo) into the drawer
     * header; called again by ApiResponses.loginUserInfo when fresh details arrive.
     */
    public final void refreshUserHeader() {
        if (AppEngine.userInfo == null) {
            return;
        }
        View header = binding.navView.getHeaderView(0);
        TextView name = header.findViewById(R.id.tvNavHeader_name);
        TextView email = header.findViewById(R.id.tvNavHeader_email);
        CircleImageView picture = header.findViewById(R.id.civNavHeader);
        name.setText(AppEngine.userInfo.getData().getUserInfo().getName());
        email.setText(AppEngine.userInfo.getData().getUserInfo().getEmail());
        String pictureUrl = AppEngine.userInfo.getData().getUserInfo().getProfilePicture();
        if (pictureUrl != null && !pictureUrl.isEmpty()) {
            Picasso.get().load(pictureUrl).placeholder(R.drawable.no_profile_picture).into(picture);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
