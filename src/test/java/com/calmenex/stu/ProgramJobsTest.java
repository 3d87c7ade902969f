package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.calmenex.stu.activities.AppBrowser;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.ProgramDetails;
import com.calmenex.stu.activities.ShortlistedProg;
import com.calmenex.stu.activities.ViewComparison;
import com.calmenex.stu.fragments.AllProgramsFragment;
import com.calmenex.stu.fragments.ProgramFragment;
import com.calmenex.stu.fragments.RecommendedProgramsFragment;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import backend.StandIn;
import retrofit2.Retrofit;

/** Jobs E1–E6: recommended and all programs, the filter, program details, the shortlist and the comparison. */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {
    private String mobile;
    private MainActivity main;

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void e1_recommendedProgramsFollowThePreferencesComeFifteenAPageAndTheSearchOpensDetails() {
        RecommendedProgramsFragment recommended = programsTab(13, 5, RecommendedProgramsFragment.class);
        AppHost.settle(() -> recommended.programRecords.size() == 15);
        AppHost.swipeToEnd(main, R.id.rvFpr);
        AppHost.settle(() -> recommended.programRecords.size() == 16);
        assertTrue(names(recommended.programRecords).startsWith("Diploma of Hospitality Management, Certificate III in"));
        search("Cookery");
        AppHost.settle(() -> names(recommended.programRecords).equals("Certificate III in Commercial Cookery"));
        AppHost.row(main, R.id.rvFpr, 0).findViewById(R.id.relativeLayout).performClick();
        assertTrue(AppHost.awaitNext() instanceof ProgramDetails);
        assertEquals(1008, AppEngine.selectedProgram.getProgramId());
    }

    @Test
    public void e1_noRecommendationsOfferToUpdateThePreferences() {
        RecommendedProgramsFragment recommended = programsTab(82, 1, RecommendedProgramsFragment.class);
        AppHost.settle(() -> recommended.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, recommended.programRecords.size());
        main.findViewById(R.id.tvFpRp_updatePreferences).performClick();
        assertTrue(AppHost.awaitNext() instanceof SetPreferences2);
    }

    @Test
    public void e2_allProgramsComeFifteenAPageAndTheSearchNarrowsThem() {
        AllProgramsFragment all = programsTab(0, 0, AllProgramsFragment.class);
        AppHost.settle(() -> all.programs.size() == 15);
        AppHost.swipeToEnd(main, R.id.rvFpAp);
        AppHost.settle(() -> all.programs.size() == 22);
        search("Diploma");
        AppHost.settle(() -> names(all.programs).equals("Business Administration Diploma, Computer Programming Diploma, "
                + "Postgraduate Diploma in Nursing, Diploma of Hospitality Management"));
        AppHost.row(main, R.id.rvFpAp, 0).findViewById(R.id.relativeLayout).performClick();
        assertTrue(AppHost.awaitNext() instanceof ProgramDetails);
        assertEquals(1001, AppEngine.selectedProgram.getProgramId());
    }

    @Test
    public void e3_theFilterCountsAsItNarrowsClearsAndApplyReloadsTheTab() {
        programsTab(0, 0, AllProgramsFragment.class);
        main.findViewById(R.id.fabFpFilterStart).performClick();
        Filter filter = (Filter) AppHost.awaitNext();
        assertEquals("Filter data in All Programs.", filter.filterInLabel.getText().toString());
        counted(filter, "22 Records Found");
        filter.stateButton.performClick();
        assertTrue(AppHost.toasted("Select country first"));
        AppHost.settle(() -> AppEngine.collegeCountries != null);
        filter.countryButton.performClick();
        AppHost.tap(AppHost.popup(), "Canada");
        counted(filter, "4 Records Found");
        filter.stateButton.performClick();
        AppHost.tap(AppHost.popup(), "Ontario");
        counted(filter, "2 Records Found");
        filter.schoolButton.performClick();
        filter.findViewById(R.id.tvFilter_clearAll).performClick();
        counted(filter, null); // the fresh count races the stale ones the sliders' listeners send while resetting
        assertTrue(filter.filterParams.isEmpty());
        assertEquals(R.drawable.shape_rectangle_all_radius_btn_dark,
                Shadows.shadowOf(filter.allInstitutionTypeButton.getBackground()).getCreatedFromResId());
        assertEquals("All", filter.countryButton.getText().toString());
        filter.countryButton.performClick();
        AppHost.tap(AppHost.popup(), "Canada");
        counted(filter, "4 Records Found");
        filter.fullTimeButton.performClick();
        counted(filter, "3 Records Found");
        filter.applyButton.performClick();
        AppHost.returnResult(main, filter);
        AppHost.returnTo(main);
        AppHost.settle(() -> names(AppHost.page(main, AllProgramsFragment.class).programs).equals(
                "Business Administration Diploma, Computer Programming Diploma, Bachelor of Computer Science"));
        assertEquals(38, ((Number) main.tempData.get("countryId")).intValue());
    }

    @Test
    public void e4_detailsShowTheProgramAndLeadToItsWebsiteItsRequirementsAndApplying() {
        programsTab(38, 2, RecommendedProgramsFragment.class);
        AppHost.row(main, R.id.rvFpr, 0).findViewById(R.id.relativeLayout).performClick();
        ProgramDetails details = (ProgramDetails) AppHost.awaitNext();
        assertEquals(Arrays.asList("Computer Programming Diploma", "Lakeshore College", "Canada"), Arrays.asList(
                AppHost.text(details, R.id.tvApd_programName), AppHost.text(details, R.id.tvApd_collegeName),
                AppHost.text(details, R.id.tvApd_collegeCountry)));
        String url = AppHost.backend().url() + "programs/1002";
        AppHost.settle(() -> details.findViewById(R.id.tvFpdd_website) != null);
        assertEquals(url, AppHost.text(details, R.id.tvFpdd_website));
        assertEquals("IELTS-6.5(6)", AppHost.text(details, R.id.tvFpdd_ets));
        details.findViewById(R.id.tvFpdd_visit).performClick();
        Activity browser = AppHost.awaitNext();
        assertTrue(browser instanceof AppBrowser);
        assertEquals(url, browser.getIntent().getStringExtra("webViewUrl"));
        details.findViewById(R.id.tvFpdd_apply).performClick();
        assertEquals("com.calmenex.stu.activities.AddNewApplication3", AppHost.nextIntent().getComponent().getClassName());
        ((TabLayout) details.findViewById(R.id.tlFpd)).getTabAt(1).select();
        AppHost.settle(() -> details.findViewById(R.id.tvFpdr_text) != null);
        assertTrue(AppHost.text(details, R.id.tvFpdr_text).startsWith("Grade 12 with Mathematics"));
    }

    @Test
    public void e5_eachHeartShortlistsAndUnshortlistsAndTheServerAgrees() {
        programsTab(38, 2, RecommendedProgramsFragment.class);
        View row = AppHost.row(main, R.id.rvFpr, 0);
        heart(row, R.id.ibHeart, 1002);
        heart(row, R.id.ibHeart2);
        ((TabLayout) main.findViewById(R.id.tlFh)).getTabAt(1).select();
        View allRow = AppHost.row(main, R.id.rvFpAp, 0);
        heart(allRow, R.id.ibHeart, 1001);
        heart(allRow, R.id.ibHeart2);
        allRow.findViewById(R.id.relativeLayout).performClick();
        ProgramDetails details = (ProgramDetails) AppHost.awaitNext();
        AppHost.settle(() -> details.findViewById(R.id.fabFpdd_shortlist) != null);
        heart(details.findViewById(android.R.id.content), R.id.fabFpdd_shortlist, 1001);
        heart(details.findViewById(android.R.id.content), R.id.fabFpdd_shortlisted);
        ((TabLayout) details.findViewById(R.id.tlFpd)).getTabAt(1).select();
        AppHost.settle(() -> details.findViewById(R.id.fabFpdr_shortlist) != null);
        heart(details.findViewById(android.R.id.content), R.id.fabFpdr_shortlist, 1001);
        heart(details.findViewById(android.R.id.content), R.id.fabFpdr_shortlisted);
    }

    @Test
    public void e6_theShortlistOpensSelectsUpToThreeComparesRemovesAndClears() {
        AllProgramsFragment all = programsTab(0, 0, AllProgramsFragment.class);
        AppHost.settle(() -> all.programs.size() == 15);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ids.add(all.programs.get(i).getProgramId());
            heart(AppHost.row(main, R.id.rvFpAp, i), R.id.ibHeart, ids.toArray(new Integer[0]));
        }
        main.findViewById(R.id.fabFp_heart2).performClick();
        ShortlistedProg shortlist = (ShortlistedProg) AppHost.awaitNext();
        AppHost.settle(() -> AppHost.rows(shortlist, R.id.rvSp) == 4);
        AppHost.row(shortlist, R.id.rvSp, 0).findViewById(R.id.rlItemShortlistedProg).performClick();
        assertTrue(AppHost.awaitNext() instanceof ProgramDetails);
        shortlist.selectionContainer.performClick();
        for (int i = 0; i < 4; i++) {
            AppHost.row(shortlist, R.id.rvSp, i).findViewById(R.id.rlItemShortlistedProg).performClick();
        }
        assertEquals(3, shortlist.selectedCount);
        assertTrue(AppHost.toasted("You can only select up to 3 items at a time."));
        shortlist.compareButton.performClick();
        assertTrue(AppHost.awaitNext() instanceof ViewComparison);
        shortlist.actionMode.finish();
        heart(AppHost.row(shortlist, R.id.rvSp, 3), R.id.ibItemShortlistedProgHeart2, ids.subList(0, 3).toArray(new Integer[0]));
        AppHost.settle(() -> AppHost.rows(shortlist, R.id.rvSp) == 3);
        Shadows.shadowOf(shortlist).clickMenuItem(R.id.menu_program);
        assertEquals(0, AppEngine.favouriteProgramsList.size());
        assertEquals(0, AppHost.rows(shortlist, R.id.rvSp));
        assertEquals(View.VISIBLE, shortlist.noDataLayout.getVisibility());
        Shadows.shadowOf(shortlist).clickMenuItem(R.id.menu_program);
        assertTrue(AppHost.toasted("No shortlisted program to clear"));
    }

    /** A student registered earlier (preferences: country and discipline ids, or none for 0) signs in and opens
     *  the Programs tab on the page of this class. */
    private <T extends Fragment> T programsTab(int countryId, int disciplineId, Class<T> page) {
        mobile = AppHost.newNumber();
        StandIn.student(AppHost.backend(), mobile, 1234);
        if (countryId != 0) {
            StandIn.preferences(AppHost.backend(), mobile, countryId, disciplineId, 4, 70);
        }
        main = (MainActivity) AppHost.signInAs(mobile);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_program);
        AppHost.settle(() -> AppHost.shown(main) instanceof ProgramFragment && AppHost.shown(main).getView() != null);
        if (page == AllProgramsFragment.class) {
            ((TabLayout) main.findViewById(R.id.tlFh)).getTabAt(1).select();
        }
        return AppHost.page(main, page);
    }

    private void search(String text) {
        ((EditText) main.findViewById(R.id.etFp_search)).setText(text);
        main.findViewById(R.id.ibFp_search).performClick();
    }

    /** Taps a heart; the stand-in's shortlist and AppEngine.favouriteProgramsList must then both hold these ids. */
    private void heart(View root, int heartId, Integer... shortlisted) {
        root.findViewById(heartId).performClick();
        Set<Integer> expected = new HashSet<>(Arrays.asList(shortlisted));
        AppHost.settle(() -> new HashSet<>(StandIn.shortlist(AppHost.backend(), mobile)).equals(expected)
                && AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() == expected.size()
                && AppEngine.favouriteProgramsList.stream().allMatch(p -> expected.contains(p.getProgramId())));
    }

    /** Every request sent so far is answered, and the filter shows this count (null: any; the sliders send their own). */
    private static void counted(Filter filter, String count) {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((Retrofit) ReflectionHelpers.getField(
                RetrofitClientManager_Url1.getInstance(), "retrofit")).callFactory()).dispatcher();
        AppHost.settle(() -> {
            boolean answered = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            AppHost.idle();
            return answered && (count == null || count.contentEquals(filter.recordCountText.getText()));
        });
    }

    private static String names(List<ModelDashStuRecommendedProgramsRecordsInfo> programs) {
        return programs == null ? "" : programs.stream().map(ModelDashStuRecommendedProgramsRecordsInfo::getProgramName)
                .collect(Collectors.joining(", "));
    }
}
