/*
 * Hosts a seven-page preference wizard in a ViewPager2, with one progress bar per page and an "n
 * of 7" counter. Swiping is disabled, so pages move only through setCurrentItem calls such as the
 * back button's. The page-change callback fills or empties bars and updates the counter, comparing
 * each new position with currentPage. onPause stores the current page in AppEngine.initialActivity
 * and onStart reads it back to restore the bars and page, so both must agree on where the digit
 * sits. Back on the first page closes this activity and the ones below it in the task that share
 * its affinity.
 */
package com.calmenex.stu.module_set_preferences;

import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.util.UrlBuilder;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import java.util.ArrayList;
import java.util.regex.Pattern;

import connectivity.ConnectivityMonitor;

import app.adapters.ViewPagerAdapter;

public class SetPreferences extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public boolean offlineShown = false;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;

    public ViewPager2 pager;
    public final ArrayList<ProgressBar> progressBars = new ArrayList<>();
    public TextView pageCounter;

    /**
     * Holds the previously selected position, which each newly selected page is compared against
     * to decide whether bars fill or empty.
     */
    public int currentPage = 0; //Max page is 6

    @Override
    public final void onInternetConnected() {
        if (offlineShown) {
            offlineShown = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        offlineShown = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_preferences);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppEngine.setLightStatusBar(SetPreferences.this, true);

        AppEngine.loadSavedDetails(this);

        // The seven bars are added in page order, so bar i belongs to page i and pager positions
        // index this list directly.
        progressBars.add(findViewById(R.id.pbSp1));
        progressBars.add(findViewById(R.id.pbSp2));
        progressBars.add(findViewById(R.id.pbSp3));
        progressBars.add(findViewById(R.id.pbSp4));
        progressBars.add(findViewById(R.id.pbSp5));
        progressBars.add(findViewById(R.id.pbSp6));
        progressBars.add(findViewById(R.id.pbSp7));
        pageCounter = findViewById(R.id.tvSp_fragCount);

        pager = findViewById(R.id.vpSp);
        FragmentManager fm = getSupportFragmentManager();
        // The page count of 7 must match the seven progress bars and the "of 7" counter text.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(
                fm,
                getLifecycle(),
                7,
                2);

        // With swipes off, a page changes only when code calls setCurrentItem.
        pager.setUserInputEnabled(false);
        // A limit of 7 keeps every wizard page created and attached while the activity lives.
        pager.setOffscreenPageLimit(7);
        pager.setAdapter(viewPagerAdapter);

        findViewById(R.id.fabSp_back).setOnClickListener(view -> {
            // Going back one page also runs the emptying branch of onPageSelected.
            if (this.pager.getCurrentItem() > 0) {
                this.pager.setCurrentItem(pager.getCurrentItem() - 1);
            } else {
                onBackPressed();
            }
        });


        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {
                // Moving forward animates only the bar of the new page to full over 750 ms; for
                // example, going from page 2 to 3 fills bar 3.
                if (position > currentPage) {
                    ObjectAnimator anim = ObjectAnimator.ofInt(progressBars.get(position), "progress", 100);
                    anim.setDuration(750);
                    anim.start();
                } else if (position < currentPage) {
                    //'position+1' to start from the target position since checked page won't be included
                    for (int i = position + 1; i <= progressBars.size() - 1; i++) {
                        // For example, going back from page 4 to page 1 empties bars 2 to 6 over
                        // 250 ms and leaves bars 0 and 1 full.
                        ObjectAnimator anim = ObjectAnimator.ofInt(progressBars.get(i),
                                "progress",
                                0);
                        anim.setDuration(250);
                        anim.start();
                    }
                }

                currentPage = position;
                // Positions are zero-based, so position 0 shows "1 of 7" and position 6 shows "7
                // of 7".
                String pageText = position + 1 + " of 7";
                pageCounter.setText(pageText);
                // Keeps the soft keyboard hidden on every page change.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onStart reads the last character of this value back as the page index, so the saved page
        // must stay its final character. A finished wizard keeps the start screen its last step saved.
        if (!isFinishing()) {
            AppEngine.initialActivity = UrlBuilder.build("SetPreferences", pager.getCurrentItem());
            AppEngine.saveDetails(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Only the final character is examined, so the stored page must be a single digit; for
        // example, a saved value ending in "3" fills bars 0, 1 and 2 and opens page 3.
        String initialPage = AppEngine.initialActivity.substring(AppEngine.initialActivity.length() - 1);
        // If the last character is not a digit, the bars and the pager are left as onCreate set
        // them up.
        if (Pattern.compile("[0-9]+").matcher(initialPage).matches()) {
            //Get the last digit of initialActivity and go to that page
            initialPage = AppEngine.initialActivity.substring(AppEngine.initialActivity.length() - 1);
            int page = Integer.parseInt(initialPage);

            //Set progress bars
            for (int i = 0; i <= page - 1; i++) {
                progressBars.get(i).setProgress(100);
            }

            pager.setCurrentItem(page);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
