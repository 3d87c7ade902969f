package com.calmenex.stu.fragments;

import com.calmenex.stu.zebra_sync.AppRepository;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.LatestStudyAdapter;
import app.adapters.OffersPagerAdapter;
import app.adapters.RecommendedProgramsAdapter;
import app.adapters.TopPrefAdapter;
import app.adapters.TopPrefCountriesAdapter;
import app.adapters.UniversityAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.LatestStudyViewAll;
import com.calmenex.stu.activities.Webinar;
import com.calmenex.stu.activities.WebinarToday;
import com.calmenex.stu.activities.WebinarUpcoming;
import com.calmenex.stu.model.ModelOffersResponse;
import com.calmenex.stu.model.ModelWebinarRecordsInfo;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.ErrorResponse;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student dashboard inside DashboardFragment: staff and student id, the referral ads pager,
 * recommended programs, a Universities / Webinars pair of tabs, top countries, interests, offers
 * and the latest study-abroad news. Each section is filled by its callback in this package, which
 * writes straight into the public fields below.
 */
public class DashboardUniversitiesFragment extends Fragment {


    public TextView staffNameText, studentIdText;
    public ViewPager adsPager;

    public RecyclerView recommendedProgramsRecycler;
    public RecommendedProgramsAdapter recommendedProgramsAdapter;
    public ArrayList recommendedProgramsList;
    public ProgressBar recommendedProgramsLoader;
    public TextView noRecommendedProgramsView;

    public RecyclerView recyclerView;
    public UniversityAdapter adapter;

    public RecyclerView topCountriesRecycler;
    public TopPrefCountriesAdapter topCountriesAdapter;

    public RecyclerView interestsRecycler;
    public TopPrefAdapter interestsAdapter;

    public RecyclerView latestStudyRecycler;
    public LatestStudyAdapter latestStudyAdapter;

    public LinearLayout offersSection;
    public ViewPager offersPager;

    /**
     * The Universities and Webinars tabs.
     */
    public TextView universitiesTab;
    public TextView webinarsTab;
    public LinearLayout webinarsSection;
    public ViewPager rvWebinars;
    public ProgressBar webinarsLoader;
    public TextView webinarsEmptyView;
    public ArrayList<ModelWebinarRecordsInfo> webinars, webinarsList;

    public DashboardUniversitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dashboard_universities, container, false);

        staffNameText = view.findViewById(R.id.tvFdStu_staffName);
        studentIdText = view.findViewById(R.id.tvFdStu_studentId);
        adsPager = view.findViewById(R.id.vpFdStu_ads);
        recommendedProgramsRecycler = view.findViewById(R.id.rvFdStu_recommended);
        recommendedProgramsLoader = view.findViewById(R.id.pbFdStu_recommended);
        noRecommendedProgramsView = view.findViewById(R.id.tvFdStu_noRecommended);
        recyclerView = view.findViewById(R.id.rvFdStu_universities);
        topCountriesRecycler = view.findViewById(R.id.rvFdStu_topCountries);
        interestsRecycler = view.findViewById(R.id.rvFdStu_interests);
        latestStudyRecycler = view.findViewById(R.id.rvFdStu_latestStudy);
        offersSection = view.findViewById(R.id.llFdStu_offers);
        offersPager = view.findViewById(R.id.vpFdStu_offers);

        universitiesTab = view.findViewById(R.id.tvFdStu_universitiesTab);
        webinarsTab = view.findViewById(R.id.tvFdStu_webinarsTab);
        webinarsSection = view.findViewById(R.id.llFdStu_webinars);
        rvWebinars = view.findViewById(R.id.rvFdStu_webinars);
        webinarsLoader = view.findViewById(R.id.pbFdStu_webinars);
        webinarsEmptyView = view.findViewById(R.id.tvFdStu_noWebinars);

        Activity activity = requireActivity();

        // Fills the staff name and student id; no screen opens.
        checkCanAddApplication(activity, false);
        loadReferralCode(activity);
        loadRecommendedPrograms(activity);
        RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardStudentUniversities("YOUR_API_KEY")
                .enqueue(new DashboardUniversitiesCallback(this, activity));
        loadWebinars(this, activity);
        loadTopPrefCountries(activity);
        RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefInterests("YOUR_API_KEY")
                .enqueue(new InterestsCallback(this, requireActivity()));
        loadOffers(activity);
        RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardLatestStudyAbroadUpdates(
                        System.getProperty("stu.news.url", "https://www.portal.example/portal-api/wp/v2/posts?status=publish"),
                        "YOUR_API_KEY")
                .enqueue(new LatestStudyCallback(this, activity));

        view.findViewById(R.id.tvFdStu_addApplication).setOnClickListener(v -> {
            AppEngine.showProgressDialog(4000, requireActivity(), "Checking quota limit...");
            checkCanAddApplication(requireActivity(), true);
        });

        universitiesTab.setOnClickListener(v -> showUniversities(this));
        webinarsTab.setOnClickListener(v -> {
            webinarsLoader.setVisibility(View.VISIBLE);
            loadWebinars(requireActivity(), true);
        });

        view.findViewById(R.id.tvFdStu_webinarsToday).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), WebinarToday.class)));
        view.findViewById(R.id.tvFdStu_webinarsUpcoming).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), WebinarUpcoming.class)));
        view.findViewById(R.id.tvFdStu_webinarsViewAll).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), Webinar.class)));
        view.findViewById(R.id.tvFdStu_latestStudyViewAll).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), LatestStudyViewAll.class)));

        return view;
    }

    /**
     * With navigate true a student within the quota goes on to AddNewApplication3, otherwise the
     * quota-exceeded sheet opens; with false the answer only fills the staff name and student id.
     */
    public final void checkCanAddApplication(Activity activity, boolean navigate) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.canAddNewApplication("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new ApplicationCheckCallback(activity, this, navigate));
    }

    /**
     * After a shortlist add or remove from a program card, the dashboard's shortlist button follows
     * whether any program is shortlisted, as DashboardFragment.onResume sets it.
     */
    public final void refreshShortlistState() {
        AppRepository.getInstance().setMutableLiveDataHasShortlistedPrograms(
                AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() != 0);
    }

    public final void loadReferralCode(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardReferralCode("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new ReferralCodeCallback(this, activity));
    }

    public final void loadRecommendedPrograms(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardStudentRecommendedPrograms("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new RecommendedProgramsCallback(this, activity));
    }

    public final void loadTopPrefCountries(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardStudentTopPreferredCountries("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new TopPrefCountriesCallback(this, activity));
    }

    /**
     * First load of the webinar list: WebinarLoadCallback shows the Webinars tab when there are
     * webinars, or drops the webinar section when there are none.
     */
    public static void loadWebinars(DashboardUniversitiesFragment fragment, Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardWebinarsToday("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new WebinarLoadCallback(fragment, activity));
    }

    /**
     * Reload from the Webinars tab: WebinarCallback selects the tab, and with navigate true (or
     * when no webinar is left) onWebinarsLoaded shows the matching list.
     */
    public final void loadWebinars(Activity activity, boolean navigate) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardWebinarsToday("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new WebinarCallback(activity, this, navigate));
    }

    /**
     * Shows the list of the selected tab: the webinars while the Webinars tab is there, the
     * universities once it is gone.
     */
    public static void onWebinarsLoaded(DashboardUniversitiesFragment fragment, Activity activity) {
        if (fragment.webinarsTab.getVisibility() == View.VISIBLE) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.webinarsSection.setVisibility(View.VISIBLE);
        } else {
            showUniversities(fragment);
        }
    }

    public static void showUniversities(DashboardUniversitiesFragment fragment) {
        fragment.universitiesTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
        fragment.universitiesTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        fragment.webinarsTab.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
        fragment.webinarsTab.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blackAlpha2));
        fragment.webinarsSection.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The active offers, one page each; a tap on a page opens ViewAllOffers. Without offers the
     * section stays hidden.
     */
    public final void loadOffers(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.dashboardOffers("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new Callback<ModelOffersResponse>() {
                    @Override
                    public void onResponse(Call<ModelOffersResponse> call, Response<ModelOffersResponse> response) {
                        if (!isAdded()) {
                            return;
                        }
                        ModelOffersResponse body = response.body();
                        if (response.isSuccessful() && body != null) {
                            if (body.getStatus() > 199 && body.getStatus() < 300
                                    && body.getData().getRecordsInfo() != null
                                    && body.getData().getRecordsInfo().size() > 0) {
                                offersPager.setAdapter(new OffersPagerAdapter(requireActivity(), body.getData().getRecordsInfo()));
                                offersSection.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ErrorResponse.handle(activity, response, () -> {
                                AppEngine.loadSavedDetails(activity);
                                loadOffers(activity);
                                return null;
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelOffersResponse> call, Throwable t) {
                        if (isAdded()) {
                            AppUtils.showErrorToast(activity, t);
                        }
                    }
                });
    }
}
