/*
 * Shows one application's institute, program and intake, read from the launching intent, above a
 * tab strip kept in step with a ViewPager2 of fragment pages. When AppEngine.selectedRole is
 * scout, two tabs are removed before the adapter is built, and the adapter is sized from the tabs
 * that remain. An intent flag can open page 2 directly. An InternetReceiver and a monitor report
 * network loss until onDestroy unregisters the receiver.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ViewPagerAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import connectivity.ConnectivityMonitor;

public class ApplicationDetails extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    public boolean connected = false;
    public ConnectivityMonitor connectivityMonitor;
    public TabLayout tlTa;
    public ViewPager2 vpTa;
    public FloatingActionButton fabBack;
    public TextView tvInstitute, tvIntake, tvProgramName;
    /**
     * Read from the applicationId extra, so it is null when that extra is absent.
     */
    public String applicationId;

    @Override
    public void onInternetConnected() {
        if (connected) {
            connected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_details);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = ApplicationDetails.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        fabBack = findViewById(R.id.fabFad_back);
        tvInstitute = findViewById(R.id.tvIADetail_id);
        tvProgramName = findViewById(R.id.tvApd_programName);
        tvIntake = findViewById(R.id.tvIADetail_intake);
        tlTa = findViewById(R.id.tlTa);
        vpTa = findViewById(R.id.vpTa);

        // The extras named a, b and c fill the institute, program name and intake views, in that
        // order.
        String institute = getIntent().getStringExtra("a");
        tvInstitute.setText(institute);
        String programName = getIntent().getStringExtra("b");
        tvProgramName.setText(programName);
        String intake = getIntent().getStringExtra("c");
        tvIntake.setText(intake);

        applicationId = getIntent().getStringExtra("applicationId");
        boolean openConversationTab = getIntent().getBooleanExtra("openConversationTab", false);

        if (AppEngine.selectedRole != null && AppEngine.selectedRole.equals("scout")) {
            // Removing index 2 twice drops the third and fourth tabs. With tabs 0,1,2,3, the first
            // call leaves 0,1,3; the old tab 3 now sits at index 2 and is removed next, leaving 0
            // and 1.
            tlTa.removeTab(tlTa.getTabAt(2));
            tlTa.removeTab(tlTa.getTabAt(2));
            tlTa.setTabMode(TabLayout.MODE_FIXED);
        }

        tlTa.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpTa.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // Built after the role check, so the page count equals the tabs still present, which is
        // two fewer for a scout.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fm, getLifecycle(), tlTa.getTabCount(), 0);

        // Keeps up to two pages on each side of the current one alive, instead of recreating their
        // fragments on every swipe.
        vpTa.setOffscreenPageLimit(2);
        vpTa.setAdapter(viewPagerAdapter);

        vpTa.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // When the user tapped a tab, that tab is already selected, so this call fires
                // onTabReselected, which does nothing. The tab and page listeners therefore do not
                // keep calling each other.
                tlTa.selectTab(tlTa.getTabAt(position), true);
            }
        });

        if (openConversationTab){
            // Jumps straight to the page at index 2 when the openConversationTab extra is true.
            vpTa.setCurrentItem(2);
        }

        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(ApplicationDetails.this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
}
