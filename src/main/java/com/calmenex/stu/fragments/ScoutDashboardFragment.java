/*
 * Builds the scout dashboard screen and starts the network loads that fill it. onCreateView binds
 * the views, starts an auto-advancing ad pager and enqueues up to four requests: the summary, the
 * latest study updates, the referral code when AppEngine holds none, and the community manager.
 * Each request is handled by its own callback class, which writes back into this fragment's public
 * fields and views, so those fields are state shared between the fragment and the callbacks. The
 * load methods read AppEngine.accessToken when they are called, which lets the token retry classes
 * reload saved details and then call them again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.DashboardAdsAdapter;
import app.adapters.LatestStudyAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.StudentStatus;
import com.calmenex.stu.model.ModelDashScoutCMResponse;
import com.calmenex.stu.model.ModelDashScoutSummaryResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.relex.circleindicator.CircleIndicator;

public class ScoutDashboardFragment extends Fragment {
    public LinearLayout           baseLayout;
    public ViewPager              adsPager;
    public TextView               levelSelectorText;
    public RecyclerView           studyList;


    /**
     * The four shimmer placeholders pair by position with the four value texts below;
     * LevelMenuItemClickListener starts all four, and SummaryCallback stops and hides them.
     */
    public ShimmerFrameLayout studentsShimmer; public ShimmerFrameLayout applicationsShimmer; public ShimmerFrameLayout potentialShimmer; public ShimmerFrameLayout earnedShimmer;
    public TextView studentsText; public TextView applicationsText; public TextView potentialText; public TextView earnedText;
    public ViewPager referEarnPager;

    public FloatingActionButton callButton;
    public TextView managerNameText;

    public LatestStudyAdapter latestStudyAdapter;
    public BottomSheetDialog infoSheet;
    public RelativeLayout studentStatusButton;
    /**
     * Set by CommunityManagerCallback from the manager info and read by the call button; both stay
     * null until that reply arrives, and also when the reply has no manager info.
     */
    public String managerMobile, managerName;

    /**
     * selectedLevel is the level chosen in the popup, with -1 for "All"; summaryUrl is overwritten
     * with the requested path each time a level is picked, and SummaryCallback keeps its own copy
     * of that path.
     */
    public        int    selectedLevel = -1;
    public        String summaryUrl    = "dashboard/scouts/summary";



    /**
     * Drawable ids for the ad pager; their count bounds the page index in adSlideRunnable.
     */
    public final int[] adImages = new int[]{
            R.drawable.z5,
            R.drawable.z6
    };
    /**
     * Created on the thread that constructs the fragment, so the ad runnable runs on that thread's
     * looper.
     */
    public final Handler  adHandler     = new Handler();
    /**
     * Moves one page forward every 5000 ms and wraps from the last index to 0. With two images the
     * pages go 0, 1, 0, 1. Once posted, it re-posts itself on every run while the fragment is added.
     */
    public final Runnable adSlideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                if (adsPager.getCurrentItem() < adImages.length - 1) {
                    adsPager.setCurrentItem(adsPager.getCurrentItem() + 1);
                } else if (adsPager.getCurrentItem() == adImages.length - 1) {
                    adsPager.setCurrentItem(0);
                }
            } else {
                // A null token removes every pending post of this runnable, which ends the loop
                // once the fragment is detached.
                adHandler.removeCallbacks(this, null);
                return;
            }
            adHandler.postDelayed(this, 5000);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dashboard_scout, container, false);
        baseLayout        = view.findViewById(R.id.llFdScout_base);
        adsPager          = view.findViewById(R.id.vpFdScout_ads);
        CircleIndicator indicator = view.findViewById(R.id.indicatorSco);
        adsPager.setAdapter(new DashboardAdsAdapter(requireActivity(), adImages));
        indicator.setViewPager(adsPager);
        // Starts the slide loop; the first page change comes 5000 ms after the view is built.
        adHandler.postDelayed(adSlideRunnable, 5000);
        levelSelectorText = view.findViewById(R.id.tvFdScout_levelSelector);

        studentsText = view.findViewById(R.id.tvFi_status);
        applicationsText = view.findViewById(R.id.tv22);
        potentialText = view.findViewById(R.id.tv33);
        earnedText = view.findViewById(R.id.civItemAa_asShort);

        studentsShimmer = view.findViewById(R.id.shimmerFdU1);
        applicationsShimmer = view.findViewById(R.id.shimmerFdU2);
        potentialShimmer = view.findViewById(R.id.shimmerFdU3);
        earnedShimmer = view.findViewById(R.id.shimmerFdU4);


        referEarnPager = view.findViewById(R.id.vpFdScout_referEarn);
        managerNameText = view.findViewById(R.id.tvFdScout_cmName);
        callButton = view.findViewById(R.id.fabFdScout_call);
        studentStatusButton = view.findViewById(R.id.rlFdScout_studentStatus);
        studyList = view.findViewById(R.id.rvLatestStudySco);

        // The first summary request uses the unfiltered path directly, so selectedLevel and
        // summaryUrl keep their initial values until a level is picked.
        loadSummary(requireActivity(), "dashboard/scoutSummary");

        //        Latest Study Abroad Updates
        FragmentActivity activity1 = requireActivity();
        // The news address comes from the stu.news.url system property when it is set, and from
        // the built-in default otherwise; the reply goes to LatestStudyCallback2.
        retrofit2.Call<java.util.List<com.calmenex.stu.model.ModelDashLatestStudyResponseList>> apiKeySecuredCall1 = RetrofitClientManager_Url1.getInstance().getApi().dashboardLatestStudyAbroadUpdates(System.getProperty("stu.news.url", "https://www.blog-host.example/blog-api/wp/v2/posts?status=publish"), AppEngine.API_KEY);
        apiKeySecuredCall1.enqueue(new LatestStudyCallback2(this, activity1));

        // The referral code is kept in AppEngine, so this request runs only while none is stored.
        // When a code is already known, the banner is set here directly. Otherwise
        // ScoutReferralCodeCallback sets it when the response arrives.
        if (AppEngine.myReferralCode == null) loadReferralCode(requireActivity());
        else {
            int[] images = {
                    R.drawable.z4
            };
            DashboardAdsAdapter adsAdapter = new DashboardAdsAdapter(requireActivity(), images);
            referEarnPager.setAdapter(adsAdapter);
        }

        // Fills managerName, managerMobile and managerNameText through CommunityManagerCallback.
        loadCommunityManager(requireActivity());

        ImageView levelSelectorDropIcon = view.findViewById(R.id.ivFdU_levelSelector);
        // Tapping the selector text opens the level popup; the arrow icon is passed along so the
        // popup listeners can animate it.
        levelSelectorText.setOnClickListener(new LevelSelectorClickListener(this, levelSelectorDropIcon));

        // Each info button opens the bottom sheet with a fixed title and a description taken from
        // string resources.
        view.findViewById(R.id.ibFdU_1).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {showInfoSheet("Signed Up Students - No. of students signed up by scout", getResources().getString(R.string.signedUpStudentsSU));}});
        view.findViewById(R.id.ibFdU_2).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {showInfoSheet("Total Applications - Scout's student applications", getResources().getString(R.string.totalApplicationsSU));}});
        view.findViewById(R.id.ibFdU_3).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {showInfoSheet("Potential Earned - Potential amount earned by Scout", getResources().getString(R.string.potentialEarnedInfoSU));}});
        view.findViewById(R.id.ibFdU_4).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {showInfoSheet("Earned Amount - Earning of Scout", getResources().getString(R.string.earnedAmountInfoSU));}});

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever number the community manager reply last stored, which is null
                // until that reply arrives.
                AppEngine.dialPhone(requireActivity(), managerMobile);
            }
        });

        studentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity1       = ScoutDashboardFragment.this.requireActivity();
                Intent   intent = new Intent(activity1, StudentStatus.class);
                ScoutDashboardFragment.this.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Enqueues the referral code request with the current access token; ScoutReferralCodeCallback
     * stores the code in AppEngine and sets the refer-and-earn banner.
     */
    public final void loadReferralCode(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<com.google.gson.JsonObject> addressCall = api.dashboardReferralCode(AppEngine.API_KEY, "Bearer " + AppEngine.accessToken);
        addressCall.enqueue(new ScoutReferralCodeCallback(this, activity));
        
    }

    /**
     * Enqueues the community manager request with the access token read at call time;
     * CommunityManagerTokenRetry calls this method again after a refresh.
     */
    public final void loadCommunityManager(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<ModelDashScoutCMResponse> call = api.dashboardScoutCommunityManager(AppEngine.API_KEY, "Bearer " + AppEngine.accessToken);
        call.enqueue(new CommunityManagerCallback(this, activity));
        
    }

    /**
     * Enqueues a summary request for path, which is either the plain summary path or one with a
     * ?level= query; path is passed to SummaryCallback so a token retry can repeat the same
     * request.
     */
    public final void loadSummary(Activity activity, String path) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<ModelDashScoutSummaryResponse> addressCall = api.dashboardScoutSummary(path, AppEngine.API_KEY, "Bearer " + AppEngine.accessToken);
        addressCall.enqueue(new SummaryCallback(this, activity, path));
        
    }

    /**
     * Shows title and text in a newly built bottom sheet on every call. When a sheet already
     * exists, the field is cleared and the method calls itself once; that inner call sees null and
     * builds the dialog, so the recursion is only one level deep.
     */
    public final void showInfoSheet(String title, String text) {
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.bottom_sheet_scout_dash_summary_info, baseLayout, false);
        if (infoSheet == null) {
            infoSheet = new BottomSheetDialog(requireActivity(), R.style.BottomSheet);
            infoSheet.setContentView(view);
            infoSheet.setCancelable(true);
            TextView titleText = infoSheet.findViewById(R.id.tvBsInfo_title);
            titleText.setText(title);
            TextView tvDesc = infoSheet.findViewById(R.id.tvBsInfo_text);
            tvDesc.setText(text);
            infoSheet.show();
        } else {
            infoSheet = null;
            showInfoSheet(title, text);
        }
    }




}
