/*
 * Builds a screen with a back button, a tab strip and a ViewPager2, wired through the
 * ConnectivityActivity hooks. initializeViewBinding inflates the layout, checks every required
 * view and stores them in binding. setListeners and bindDataToUi both use binding, so they need it
 * to have run first. Tabs and pages are kept in step in both directions.
 */
package com.calmenex.stu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.HomePagerAdapter;
import app.base.ConnectivityActivity;
import databinding.WebinarBinding;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.tech_toolkit.widgets.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class Webinar extends ConnectivityActivity {

    public WebinarBinding binding;

    @Override
    public final void initializeViewBinding() {
        super.initializeViewBinding();
        // Inflated without a parent because the root itself becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_webinar, null, false);
        // Id of the view currently checked, reported when it is missing
        int missingId = R.id.ablWebinar;
        // Views are checked in a fixed order, and missingId is advanced before each lookup so the
        // exception names the first absent view; for example, if tlWebinar is missing, missingId
        // still holds tlWebinar when the chain breaks.
        if ((AppBarLayout) AppUtils.findViewInChildren(view, R.id.ablWebinar) != null) {
            missingId = R.id.fabWebinar_back;
            FloatingActionButton backButton = (FloatingActionButton) AppUtils.findViewInChildren(view, R.id.fabWebinar_back);
            if (backButton != null) {
                missingId = R.id.rl;
                if ((RelativeLayout) AppUtils.findViewInChildren(view, R.id.rl) != null) {
                    missingId = R.id.tlWebinar;
                    CustomTabLayout tabLayout = (CustomTabLayout) AppUtils.findViewInChildren(view, R.id.tlWebinar);
                    if (tabLayout != null) {
                        missingId = R.id.vpWebinar;
                        ViewPager2 viewPager = (ViewPager2) AppUtils.findViewInChildren(view, R.id.vpWebinar);
                        if (viewPager != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type throws ClassCastException here.
                            LinearLayout root = (LinearLayout) view;
                            binding = new WebinarBinding(root, backButton, tabLayout, viewPager);
                            setContentView(root);
                            AppEngine.setLightStatusBar(this, false);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        super.setListeners();
        binding.backButton.setOnClickListener(view -> onBackPressed());

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, whose page callback then selects the same tab
                // again. TabLayout treats that as a reselect, which does nothing here, so the
                // updates stop.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes update the highlighted tab, and true also moves the tab indicator.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true);
            }
        });
    }

    @Override
    public final void bindDataToUi() {
        super.bindDataToUi();

        // The page count equals the tab count, so adding a tab in the layout adds a page.
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), getLifecycle(),
                binding.tabLayout.getTabCount(), 1);
        // Keeps up to two pages on each side of the current one alive off screen.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public final void setVariableValue() {
        super.setVariableValue();
    }

    @Override
    public final void makeAPICalls() {
        super.makeAPICalls();
    }

    @Override
    public final void testCode() {
        super.testCode();
    }
}
