/*
 * Shows the programs screen as two pager pages: page 0 holds a RecommendedProgramsFragment and
 * page 1 an AllProgramsFragment, with the tab bar and pager kept in step. Search and filter act on
 * whichever page is showing. Each one empties that page's list, gives it a fresh adapter and asks
 * it to reload. Filter results come back through a launcher registered in the constructor. Each
 * page's query is stored both in this fragment and in MainActivity (pendingData for page 0,
 * tempData for page 1), and the filter button sends MainActivity's copy when it is non-empty. The
 * header's profile picture, unread badge and shortlist buttons follow LiveData from viewModel, and
 * onResume pushes a fresh shortlist flag to repository.
 */
package com.calmenex.stu.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.activities.ShortlistedProg;
import com.calmenex.stu.archived.ExampleActivity;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapters.ProgramRecommendationAdapter;
import app.adapters.RecommendedProgramsAdapter2;
import app.adapters.ViewPagerAdapter;
import base.BaseFragment;
import app.base.SignatureHasher;
import campaign.CampaignReferrer;
import com.squareup.picasso.Picasso;

/**
 * viewModel and repository come from BaseFragment. The child pages are reached by index in the
 * child fragment manager, so the recommended page must be the first fragment there and the
 * all-programs page the second. A different order or count makes the casts or get(0)/get(1) fail.
 */
public class ProgramFragment extends BaseFragment {

    /**
     * These views are assigned in onCreateView and stay null until it has run, so the listeners
     * and the result callback depend on that order.
     */
    public CircleImageView profileImage;
    public CircleImageView unreadBadge;
    public FloatingActionButton shortlistFab;
    public FloatingActionButton shortlistFabAlt;
    public FloatingActionButton filterFab;
    public EditText searchEdit;
    public ImageButton searchButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Each page's filter is kept as a map parsed from the Filter screen's JSON. Both start empty,
     * and each is replaced as a whole when a filter result for its page arrives.
     */
    public Map<String, Object> recommendedQuery = new HashMap<>();
    public Map<String, Object> allProgramsQuery = new HashMap<>();

    /**
     * The launcher must exist before the fragment is created, because registerForActivityResult
     * has to be called that early. That is why it is set in the constructor and not in
     * onCreateView.
     */
    public final androidx.activity.result.ActivityResultLauncher filterLauncher;

    public ProgramFragment() {
        // The callback handles only RESULT_OK (-1) with a non-null Intent that carries a
        // "queryParameters" string. A cancelled Filter screen, or a result without that extra,
        // leaves both queries and both pages unchanged.
        filterLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
            if (activityResult.getResultCode() == -1) {
                Intent data = activityResult.getData();
                if(data != null){
                    // The page is chosen by the pager's position when the result arrives, not by
                    // the extra. The Filter screen is launched for the page that was showing then.
                    if(viewPager.getCurrentItem()==0){ /* Recommended */
                        if(data.getStringExtra("queryParameters")!=null){
                            // Gson turns the JSON back into a map, using the type supplied by
                            // ProgramQueryParamsType. The same map is stored in
                            // MainActivity.pendingData, so the filter button reopens with it
                            // later.
                            recommendedQuery =new com.google.gson.Gson().fromJson(data.getStringExtra("queryParameters"), new ProgramQueryParamsType().getType());
                            ((MainActivity)requireActivity()).pendingData = recommendedQuery;
                            // Before the request, the previous results are dropped by installing a
                            // new empty list and a matching adapter. The preference-change and
                            // no-data panels are hidden so that only the new results show.
                            RecommendedProgramsFragment recommendedFragment = (RecommendedProgramsFragment) getChildFragmentManager().getFragments().get(0);
                            Map<String, Object> query = recommendedQuery;
                            recommendedFragment.changePrefLayout.setVisibility(View.GONE);
                            recommendedFragment.noDataLayout.setVisibility(View.GONE);
                            recommendedFragment.programRecords = new ArrayList<>();
                            recommendedFragment.adapter = new ProgramRecommendationAdapter(recommendedFragment.requireActivity(), recommendedFragment.programRecords, recommendedFragment);
                            recommendedFragment.recyclerView.setAdapter(recommendedFragment.adapter);
                            recommendedFragment.loadRecommendedByFilter(query);
                        }
                    }else{ /* All Programs */
                        // This branch mirrors the one above for page 1, but it stores the map in
                        // MainActivity.tempData and uses AllProgramsFragment, which has no
                        // preference panel to hide.
                        if(data.getStringExtra("queryParameters")!=null){
                            allProgramsQuery =new com.google.gson.Gson().fromJson(data.getStringExtra("queryParameters"), new ProgramQueryParamsType().getType());
                            ((MainActivity)requireActivity()).tempData = allProgramsQuery;
                            AllProgramsFragment allFragment = (AllProgramsFragment) getChildFragmentManager().getFragments().get(1);
                            Map<String, Object> query = allProgramsQuery;
                            allFragment.noDataLayout.setVisibility(View.GONE);
                            allFragment.programs = new ArrayList<>();
                            allFragment.adapter = new RecommendedProgramsAdapter2(allFragment.requireActivity(), allFragment.programs, allFragment);
                            allFragment.recyclerView.setAdapter(allFragment.adapter);
                            allFragment.loadProgramsByFilter(query);
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the header views, wires the pager and tabs, subscribes to three LiveData sources and
     * sets all the click handlers. It returns the inflated frag_program layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_program, container, false);

        profileImage = view.findViewById(R.id.civProfileImageFd2); //In fragment
        unreadBadge = view.findViewById(R.id.civFp_unreadBadge); //In fragment
        shortlistFab = view.findViewById(R.id.fabFp_heart); //In fragment
        shortlistFabAlt = view.findViewById(R.id.fabFp_heart2); //In fragment
        searchEdit = view.findViewById(R.id.etFp_search); //In fragment
        searchButton = view.findViewById(R.id.ibFp_search); //In fragment
        filterFab = view.findViewById(R.id.fabFpFilterStart); //In fragment
        tabLayout = view.findViewById(R.id.tlFh); //In fragment
        viewPager = view.findViewById(R.id.vpFp); //In fragment

        // The login country list is requested only while AppEngine.loginCountries is still null,
        // so later visits reuse what is already loaded.
        if(AppEngine.loginCountries == null){
            ApiResponses.loginCountries(requireActivity());
        }

        // The page count passed to the adapter is the number of tabs declared in the layout, so
        // tabs and pages match. An offscreen limit of 2 keeps both pages created, which lets the
        // index lookups below find them.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), tabLayout.getTabCount(),1);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);

        // Tapping a tab moves the pager to the same position. Only selection matters, so unselect
        // and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This is the other half of the sync: a swipe selects the matching tab, so both controls
        // always show the same page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        });

        // MainActivity can ask for the All Programs page to open first. The flag is cleared here
        // so that later views of this fragment start on page 0 again.
        if(((MainActivity)requireActivity()).programPending){
            viewPager.setCurrentItem(1);
            ((MainActivity)requireActivity()).programPending = false;
        }

        // Each user-info update loads the profile picture URL into the header image with Picasso,
        // and ProfileImageCallback receives this fragment.
        viewModel.getUserInfo(requireActivity()).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o1) {
                ModelUserInfoResponse response = (ModelUserInfoResponse) o1;
                Picasso.get()
                        .load(response.getData().getUserInfo().getProfilePicture())
                        .into(profileImage, new ProfileImageCallback(ProgramFragment.this));
            }
        });

        // Exactly one of the two shortlist buttons is visible at a time: the alternate one when
        // the value is true, the plain one when it is false or null. Boolean.TRUE.equals treats
        // null as false.
        viewModel.getShortlistedPrograms(requireActivity()).observe(getViewLifecycleOwner(), aBoolean -> {
            if(Boolean.TRUE.equals(aBoolean)){
                shortlistFabAlt.setVisibility(View.VISIBLE);
                shortlistFab.setVisibility(View.GONE);
            }else {
                shortlistFab.setVisibility(View.VISIBLE);
                shortlistFabAlt.setVisibility(View.GONE);
            }
        });

        // The unread badge shows only for a true value, and null hides it like false.
        viewModel.getUnreadBadge(requireActivity()).observe(getViewLifecycleOwner(), aBoolean -> {
            if(Boolean.TRUE.equals(aBoolean)){
                unreadBadge.setVisibility(View.VISIBLE);
            }else {
                unreadBadge.setVisibility(View.GONE);
            }
        });

        // A short tap opens or closes MainActivity's drawer. A long press is handled separately
        // below.
        profileImage.setOnClickListener(v -> ((MainActivity)requireActivity()).toggleDrawer());

        // Long press opens a dump of the saved session details, only for whitelisted test numbers
        profileImage.setOnLongClickListener(v -> {
            // A null login number becomes "", which matches none of the listed numbers, so the
            // long press simply falls through.
            String mobile = AppEngine.loginPhoneNumber==null ? "" : AppEngine.loginPhoneNumber;
            // Only the eight numbers listed here open the details screen. For every other number
            // the handler returns false and the long press is not consumed.
            if(
                    mobile.equals("5550100001")
                            || mobile.equals("5550100002")
                            || mobile.equals("5550100003")
                            || mobile.equals("5550100004")
                            || mobile.equals("5550100005")
                            || mobile.equals("5550100006")
                            || mobile.equals("5550100007")
                            || mobile.equals("5550100008")
            ){
                // The text starts with the campaign UTM string and the app signatures, then lists
                // each saved field as "name : value" with a blank line after it. Values come from
                // the "savedDetails" preferences.
                String errorMsg ="utmString : "+CampaignReferrer.utmString+"\n\n";
                SignatureHasher appSignatureHashHelper = new SignatureHasher(requireActivity());
                errorMsg+="appSignatureHashHelper : "+appSignatureHashHelper.getAppSignatures()+"\n\n";
                SharedPreferences sharedData = requireActivity().getSharedPreferences("savedDetails", Context.MODE_PRIVATE);

                // Each getter falls back to the matching AppEngine field when the key is missing.
                // The getter type must match how the key was stored, because SharedPreferences
                // throws ClassCastException on a mismatch; for example, setPrefQualification1Marks
                // must be stored as a float.
                errorMsg+="loginCountryFlag : "+sharedData.getString("loginCountryFlag", AppEngine.loginCountryFlag)+"\n\n";
                errorMsg+="loginCountryCode : "+sharedData.getString("loginCountryCode", AppEngine.loginCountryCode)+"\n\n";
                errorMsg+="loginPhoneNumber : "+sharedData.getString("loginPhoneNumber", AppEngine.loginPhoneNumber)+"\n\n";
                errorMsg+="loginOtp : "+sharedData.getString("loginOtp", AppEngine.loginOtp)+"\n\n";
                errorMsg+="leadId : "+sharedData.getInt("leadId", AppEngine.leadId)+"\n\n";
                errorMsg+="studentId : "+sharedData.getInt("studentId", AppEngine.studentId)+"\n\n";
                errorMsg+="hasProfile : "+sharedData.getBoolean("hasProfile", AppEngine.hasProfile)+"\n\n";
                errorMsg+="hasPassCodeSet : "+sharedData.getBoolean("hasPassCodeSet", AppEngine.hasPassCodeSet)+"\n\n";
                errorMsg+="welcomeFirstName : "+sharedData.getString("welcomeFirstName", AppEngine.welcomeFirstName)+"\n\n";
                errorMsg+="welcomeLastName : "+sharedData.getString("welcomeLastName", AppEngine.welcomeLastName)+"\n\n";
                errorMsg+="welcomeEmail : "+sharedData.getString("welcomeEmail", AppEngine.welcomeEmail)+"\n\n";
                errorMsg+="welcomeDob : "+sharedData.getString("welcomeDob", AppEngine.welcomeDob)+"\n\n";
                errorMsg+="welcomeCountry : "+sharedData.getString("welcomeCountry", AppEngine.welcomeCountry)+"\n\n";
                errorMsg+="welcomeState : "+sharedData.getString("welcomeState", AppEngine.welcomeState)+"\n\n";
                errorMsg+="welcomeCity : "+sharedData.getString("welcomeCity", AppEngine.welcomeCity)+"\n\n";
                errorMsg+="welcomeGender : "+sharedData.getString("welcomeGender", AppEngine.welcomeGender)+"\n\n";
                errorMsg+="welcomeReferralCode : "+sharedData.getString("welcomeReferralCode", AppEngine.welcomeReferralCode)+"\n\n";
                errorMsg+="welcomeCountryId : "+sharedData.getInt("welcomeCountryId", AppEngine.welcomeCountryId)+"\n\n";
                errorMsg+="welcomeStateId : "+sharedData.getInt("welcomeStateId", AppEngine.welcomeStateId)+"\n\n";
                errorMsg+="welcomeCityId : "+sharedData.getInt("welcomeCityId", AppEngine.welcomeCityId)+"\n\n";
                errorMsg+="tokenToRegisterDevice : "+sharedData.getString("tokenToRegisterDevice", AppEngine.tokenToRegisterDevice)+"\n\n";
                errorMsg+="setPrefCountry : "+sharedData.getString("setPrefCountry", AppEngine.setPrefCountry)+"\n\n";
                errorMsg+="setPrefCountryId : "+sharedData.getInt("setPrefCountryId", AppEngine.setPrefCountryId)+"\n\n";
                errorMsg+="setPrefInterest : "+sharedData.getString("setPrefInterest", AppEngine.setPrefInterest)+"\n\n";
                errorMsg+="setPrefInterestId : "+sharedData.getInt("setPrefInterestId", AppEngine.setPrefInterestId)+"\n\n";
                errorMsg+="setPrefQualification1 : "+sharedData.getString("setPrefQualification1", AppEngine.setPrefQualification1)+"\n\n";
                errorMsg+="setPrefQualification1Id : "+sharedData.getInt("setPrefQualification1Id", AppEngine.setPrefQualification1Id)+"\n\n";
                errorMsg+="setPrefQualification1Marks : "+sharedData.getFloat("setPrefQualification1Marks", AppEngine.setPrefQualification1Marks)+"\n\n";
                errorMsg+="setPrefQualification2 : "+sharedData.getString("setPrefQualification2", AppEngine.setPrefQualification2)+"\n\n";
                errorMsg+="setPrefQualification2Id : "+sharedData.getInt("setPrefQualification2Id", AppEngine.setPrefQualification2Id)+"\n\n";
                errorMsg+="setPrefTestScoreId : "+sharedData.getInt("setPrefTestScoreId", AppEngine.setPrefTestScoreId)+"\n\n";
                errorMsg+="setPrefPassportDetails : "+sharedData.getString("setPrefPassportDetails", AppEngine.setPrefPassportDetails)+"\n\n";
                errorMsg+="setPrefPassportShareLater : "+sharedData.getBoolean("setPrefPassportShareLater", AppEngine.setPrefPassportShareLater)+"\n\n";
                errorMsg+="setPrefPassCode : "+sharedData.getString("setPrefPassCode", AppEngine.setPrefPassCode)+"\n\n";
                errorMsg+="setPrefRememberPassCode : "+sharedData.getBoolean("setPrefRememberPassCode", AppEngine.setPrefRememberPassCode)+"\n\n";
                errorMsg+="userId : "+sharedData.getInt("userId", AppEngine.userId)+"\n\n";
                errorMsg+="userType : "+sharedData.getString("userType", AppEngine.userType)+"\n\n";
                errorMsg+="userGroup : "+sharedData.getString("userGroup", AppEngine.userGroup)+"\n\n";
                errorMsg+="primaryUserId : "+sharedData.getInt("primaryUserId", AppEngine.primaryUserId)+"\n\n";
                errorMsg+="primaryUserType : "+sharedData.getString("primaryUserType", AppEngine.primaryUserType)+"\n\n";
                errorMsg+="primaryUserGroup : "+sharedData.getString("primaryUserGroup", AppEngine.primaryUserGroup)+"\n\n";
                errorMsg+="uType : "+sharedData.getString("uType", AppEngine.uType)+"\n\n";
                errorMsg+="userName : "+sharedData.getString("userName", AppEngine.userName)+"\n\n";
                errorMsg+="lastLogin : "+sharedData.getString("lastLogin", AppEngine.lastLogin)+"\n\n";
                errorMsg+="profilePicture : "+sharedData.getString("profilePicture", AppEngine.profilePicture)+"\n\n";
                errorMsg+="isPrimaryLogin : "+sharedData.getBoolean("isPrimaryLogin", AppEngine.isPrimaryLogin)+"\n\n";
                errorMsg+="orgId : "+sharedData.getInt("orgId", AppEngine.orgId)+"\n\n";
                errorMsg+="orgType : "+sharedData.getString("orgType", AppEngine.orgType)+"\n\n";
                errorMsg+="accessToken : "+sharedData.getString("accessToken", AppEngine.accessToken)+"\n\n";
                errorMsg+="refreshToken : "+sharedData.getString("refreshToken", AppEngine.refreshToken)+"\n\n";
                errorMsg+="initialActivity : "+sharedData.getString("initialActivity", AppEngine.initialActivity)+"\n\n";
                // These keys have no AppEngine fallback and use fixed defaults instead: "student"
                // for the role, -1 for the counts and ids, null for the manager strings and true
                // for notificationOn. A missing count therefore shows as -1.
                errorMsg+="selectedRole : "+sharedData.getString("selectedRole", "student")+"\n\n";
                errorMsg+="myReferralCode : "+sharedData.getString("myReferralCode", AppEngine.myReferralCode)+"\n\n";
                errorMsg+="myReferralUrl : "+sharedData.getString("myReferralUrl", AppEngine.myReferralUrl)+"\n\n";
                errorMsg+="summaryStudents : "+sharedData.getInt("summaryStudents", -1)+"\n\n";
                errorMsg+="summaryApplications : "+sharedData.getInt("summaryApplications", -1)+"\n\n";
                errorMsg+="summaryEarned : "+sharedData.getInt("summaryEarned", -1)+"\n\n";
                errorMsg+="summaryPotential : "+sharedData.getInt("summaryPotential", -1)+"\n\n";
                errorMsg+="cmId : "+sharedData.getInt("cmId", -1)+"\n\n";
                errorMsg+="cmName : "+sharedData.getString("cmName", null)+"\n\n";
                errorMsg+="cmMobile : "+sharedData.getString("cmMobile", null)+"\n\n";
                errorMsg+="cmProfilePic : "+sharedData.getString("cmProfilePic", null)+"\n\n";
                errorMsg+="notificationOn : "+sharedData.getBoolean("notificationOn", true)+"\n\n";
                // The whole text travels to ExampleActivity as the "error" extra. Returning true
                // consumes the long press, so the drawer tap does not also run.
                Intent intent = new Intent(requireActivity(), ExampleActivity.class);
                intent.putExtra("error", errorMsg);
                startActivity(intent);
                return true;
            }
            return false;
        });

        // Both shortlist buttons open the same screen, so it does not matter which of the two the
        // LiveData above has made visible.
        shortlistFab.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ShortlistedProg.class)));
        shortlistFabAlt.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ShortlistedProg.class)));
        View notifications = view.findViewById(R.id.fabFp_notificationStu); //In fragment
        notifications.setOnClickListener(v -> startActivity(new Intent(requireActivity(), Notifications.class)));

        // The search goes to the page showing when the button is tapped. The text is appended as
        // typed, so empty text sends the bare programsUrl or programsPath.
        searchButton.setOnClickListener(v -> {
            // The list is rebuilt in the same way as after a filter result. currentPage is also
            // reset to 1, so paging restarts from the first page for the new text. With the text
            // "law", page 0 requests programsUrl followed directly by "law", with pageSize items
            // on page 1.
            if(viewPager.getCurrentItem()==0){
                RecommendedProgramsFragment recommendedFragment = (RecommendedProgramsFragment) getChildFragmentManager().getFragments().get(0);
                String searchText = searchEdit.getText().toString();
                recommendedFragment.changePrefLayout.setVisibility(View.GONE);
                recommendedFragment.noDataLayout.setVisibility(View.GONE);
                recommendedFragment.programRecords = new ArrayList<>();
                recommendedFragment.adapter = new ProgramRecommendationAdapter(recommendedFragment.requireActivity(), recommendedFragment.programRecords, recommendedFragment);
                recommendedFragment.recyclerView.setAdapter(recommendedFragment.adapter);
                recommendedFragment.currentPage = 1;
                recommendedFragment.loadRecommendedPrograms(recommendedFragment.requireActivity(), recommendedFragment.programsUrl + searchText, recommendedFragment.pageSize, recommendedFragment.currentPage);
            }else{
                // Page 1 uses programsPath in place of programsUrl and loadPrograms in place of
                // loadRecommendedPrograms. It has no preference panel to hide.
                AllProgramsFragment allFragment = (AllProgramsFragment) getChildFragmentManager().getFragments().get(1);
                String searchText = searchEdit.getText().toString();
                allFragment.noDataLayout.setVisibility(View.GONE);
                allFragment.programs = new ArrayList<>();
                allFragment.adapter = new RecommendedProgramsAdapter2(allFragment.requireActivity(), allFragment.programs, allFragment);
                allFragment.recyclerView.setAdapter(allFragment.adapter);
                allFragment.currentPage = 1;
                allFragment.loadPrograms(allFragment.requireActivity(), allFragment.programsPath + searchText, allFragment.pageSize, allFragment.currentPage);
            }
        });

        // The Filter screen gets a "filterFor" label naming the showing page and a
        // "queryParameters" JSON to start from. The size() calls require MainActivity's
        // pendingData and tempData to be non-null.
        filterFab.setOnClickListener(v -> {
            Intent filterIntent = new Intent(requireActivity(), Filter.class);
            if(viewPager.getCurrentItem()==0){
                filterIntent.putExtra("filterFor", "Filter data in Recommended Programs.");
                // A non-empty map in MainActivity wins over this fragment's own field. When both
                // are empty, the empty map is sent as JSON, so Filter always receives the extra.
                if(((MainActivity)requireActivity()).pendingData.size()>0){
                    filterIntent.putExtra("queryParameters", new com.google.gson.Gson().toJson(((MainActivity)requireActivity()).pendingData));
                }else {
                    filterIntent.putExtra("queryParameters", new com.google.gson.Gson().toJson(recommendedQuery));
                }
            }else{
                filterIntent.putExtra("filterFor", "Filter data in All Programs.");
                if(((MainActivity)requireActivity()).tempData.size()>0){
                    filterIntent.putExtra("queryParameters", new com.google.gson.Gson().toJson(((MainActivity)requireActivity()).tempData));
                }else {
                    filterIntent.putExtra("queryParameters", new com.google.gson.Gson().toJson(allProgramsQuery));
                }
            }
            // The result returns to the callback registered in the constructor, which routes it by
            // the page showing at that moment.
            filterLauncher.launch(filterIntent);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shortlist state is recomputed each time onResume runs, so changes made on other screens
        // show up here.
        refreshShortlistState();
    }

    /**
     * The flag is true only when AppEngine.favouriteProgramsList is non-null and holds at least
     * one item. A null list or an empty list both give false.
     */
    public void refreshShortlistState(){
        repository.setMutableLiveDataHasShortlistedPrograms(
                AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() != 0
        );
    }
}
