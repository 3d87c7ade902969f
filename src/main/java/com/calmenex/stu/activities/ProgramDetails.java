/*
 * Shows the program held in AppEngine.selectedProgram: its logo, program name, institution and
 * country above a tab strip. The tabs are kept in step with a ViewPager2 of fragments in both
 * directions. onCreate registers an InternetReceiver for connectivity broadcasts with this
 * activity as its listener, so a drop shows the ConnectivityMonitor overlay and a later reconnect
 * dismisses it. onDestroy unregisters the receiver. With no selected program, a toast appears and
 * setup stops early.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.TabPagerAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import connectivity.ConnectivityMonitor;

import com.squareup.picasso.Picasso;

public class ProgramDetails extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public  ConnectivityMonitor connectivityMonitor;
    /**
     * Only onInternetDisconnected sets this, so onInternetConnected hides the overlay only after a drop was
     * reported. A connect event with no earlier drop is ignored.
     */
    public boolean waitingForNetwork = false;

    @Override
    public final void onInternetConnected() {
        if (waitingForNetwork) {
            waitingForNetwork = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // The flag is set before the overlay is shown, so the next connect event knows there is an
        // overlay to dismiss.
        waitingForNetwork = true;
        connectivityMonitor.show(ProgramDetails.this);
    }

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public FloatingActionButton backButton;
    public TextView programNameView,collegeNameView,countryView;
    public ImageView logoView;
    public InternetReceiver internetReceiver;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        // The listener is assigned before registration, so any broadcast delivered after
        // registerReceiver finds it set.
        internetReceiver.listener = ProgramDetails.this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppEngine.setLightStatusBar(this,true);
        backButton = findViewById(R.id.fabFpdBack);

        logoView = findViewById(R.id.ivApd);
        programNameView = findViewById(R.id.tvApd_programName);
        collegeNameView = findViewById(R.id.tvApd_collegeName);
        countryView = findViewById(R.id.tvApd_collegeCountry);

        tabLayout = findViewById(R.id.tlFpd);
        viewPager = findViewById(R.id.vpFpd);



        // Everything below reads selectedProgram, so the method stops here when it is null.
        if (AppEngine.selectedProgram==null){
            AppEngine.showToast(ProgramDetails.this,"error",
                    "Issue  : 101" + "\n" + "Talk to Brightpath's Care");
            // Returning here also skips the adapter, the tab and page listeners and the back
            // button handler, so on this path the back button does nothing.
            return;
        }

        // A null callback means load errors are not handled here.
        Picasso.get().load(AppEngine.selectedProgram.getLogo()).into(logoView,null);
        programNameView.setText(AppEngine.selectedProgram.getProgramName());
        collegeNameView.setText(AppEngine.selectedProgram.getInstitutionName());
        countryView.setText(AppEngine.selectedProgram.getCountryName());


        //Add Fragments
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),this.getLifecycle(),
                tabLayout.getTabCount(), 0);
        // Keeps up to two pages on each side of the current one alive, so their fragments are not
        // rebuilt when the user moves to nearby tabs. The adapter's page count comes from the tabs
        // declared in the layout.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        //tabs click handler
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // A tap on a tab moves the pager to the same position. The page callback below
                // does the reverse when the user swipes.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //viewpager swipe handler
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                // A swipe selects the matching tab, so the strip follows the page the user swiped
                // to.
                tabLayout.selectTab(tabLayout.getTabAt(i),true);
            }
        });

        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in onCreate. It is skipped when no receiver was
        // created.
        if (internetReceiver!=null){
            unregisterReceiver(internetReceiver);
        }
    }
}
