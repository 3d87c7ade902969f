/*
 * Runs an onboarding pager with an animated progress bar, a dot indicator, a skip button that
 * moves one page forward and a "get started" link to the login screen. A receiver registered for
 * connectivity broadcasts calls back into this activity, which shows a ConnectivityMonitor when
 * the connection drops and dismisses it once it returns. Each page change animates the bar to a
 * new level. When that animation ends, the current page decides whether the skip controls or the
 * finish controls are visible.
 */
package com.calmenex.stu.module_on_boarding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.TabPagerAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.receivers.InternetReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connectivity.ConnectivityMonitor;

import me.relex.circleindicator.CircleIndicator3;

public class OnBoarding extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public ViewPager2 viewPager;
    public CircleIndicator3 indicator;
    public FloatingActionButton skipFab;
    public TextView getStartedText;
    public LinearLayout bottomLayout;
    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Starts false, so a connected callback that arrives before any disconnect leaves the monitor
     * alone.
     */
    public boolean isConnectionLost = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*--------------------------------------------------------------------------------------*/
        /*                                      Coming from InternetReceiver                    */
        /*--------------------------------------------------------------------------------------*/
        connectivityMonitor = new ConnectivityMonitor(3,0);
        // The listener is set before registering because CONNECTIVITY_ACTION is sticky and can be
        // delivered soon after registration.
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Paired with unregisterReceiver in onDestroy; moving either call to another lifecycle
        // method would leave them unbalanced.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_on_boarding);
        AppEngine.setLightStatusBar(this, true);
        viewPager = findViewById(R.id.viewPager2);
        indicator = findViewById(R.id.indicatorOb);
        // Kept as a local that the page callback and its animation listener capture, so only they
        // touch the bar.
        ProgressBar progressBar = findViewById(R.id.progressBar);
        skipFab = findViewById(R.id.fabSkip);
        getStartedText = findViewById(R.id.tvGetStarted);
        bottomLayout = findViewById(R.id.llOb);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 4,1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int i2, float positionOffset, int positionOffsetPixels) {}
            // The target comes from getCurrentItem. For example, page 2 maps to 75, and index 3 or
            // any higher index falls through to 100.
            @Override
            public void onPageSelected(int position) {
                // Progress goes up by a quarter per page
                int progressTo = viewPager.getCurrentItem() == 0 ? 25 : viewPager.getCurrentItem() == 1 ? 50 : viewPager.getCurrentItem() == 2 ? 75 : 100;
                // Animates from the bar's present value to the target, so going back a page
                // shrinks it, for example from 75 to 50.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressTo);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator.setDuration(750);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    // Visibility is set when the animation ends, not on selection, so the finish
                    // controls appear only after the bar has filled.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Last page: swap the skip button and progress for "get started"
                        if (viewPager.getCurrentItem() == 3) {
                            skipFab.hide();
                            progressBar.setVisibility(View.GONE);
                            getStartedText.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                        }else {
                            {
                                // Any other page brings back the skip controls; INVISIBLE keeps
                                // the bottom row's space, so the layout does not shift.
                                bottomLayout.setVisibility(View.INVISIBLE);
                                getStartedText.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                skipFab.show();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                objectAnimator.start();
            }
        });
        indicator.setViewPager(viewPager);
        skipFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward one page, which fires onPageSelected and its progress animation
                // just as a swipe would.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        // Looks up tvGetStarted again instead of using getStartedText, which holds the same view.
        findViewById(R.id.tvGetStarted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Login without finishing this activity, so Back from Login returns to the
                // pages.
                startActivity(new Intent(OnBoarding.this, Login.class));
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

    /*--------------------------------------------------------------------------------------*/
    /*                                      Coming from InternetReceiver                    */
    /*--------------------------------------------------------------------------------------*/
    @Override
    public final void onInternetDisconnected() {
        // The flag lets onInternetConnected hide the monitor only after it was shown.
        isConnectionLost = true;
        // Called on every disconnect, so repeated drops call show again with no dismiss in
        // between.
        connectivityMonitor.show(this);
    }
    @Override
    public final void onInternetConnected() {
        // Only the first connected callback after a loss dismisses the monitor; clearing the flag
        // makes later connected callbacks do nothing.
        if (isConnectionLost) {
            isConnectionLost = false;
            connectivityMonitor.dismiss();
        }
    }

}
