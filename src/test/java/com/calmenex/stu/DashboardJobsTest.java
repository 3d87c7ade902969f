package com.calmenex.stu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.activities.*;
import com.calmenex.stu.fragments.*;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;

/** Jobs D1–D9 (dashboard, role switch, drawer, referral, jumps to programs, news, offers, webinars, notifications). */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    private String mobile;
    private MainActivity main;

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void d1_theDashboardShowsTheServersDataAndACardOpensAndShortlists() {
        DashboardUniversitiesFragment home = dashboard();
        AppHost.settle(() -> home.recommendedProgramsList != null && home.adapter != null && home.topCountriesAdapter != null
                && home.interestsAdapter != null && home.latestStudyAdapter != null && home.webinars != null);
        assertEquals("5 5 5 5 2", home.recommendedProgramsList.size() + " " + home.adapter.getItemCount() + " "
                + home.topCountriesAdapter.getItemCount() + " " + home.interestsAdapter.getItemCount() + " " + home.webinars.size());
        assertEquals("Asha Menon", home.staffNameText.getText().toString());
        View card = AppHost.row(main, R.id.rvFdStu_recommended, 0);
        ModelDashStuRecommendedProgramsRecordsInfo program = (ModelDashStuRecommendedProgramsRecordsInfo) home.recommendedProgramsList.get(0);
        card.findViewById(R.id.ibHeart).performClick();
        AppHost.settle(() -> StandIn.shortlist(AppHost.backend(), mobile).contains(program.getProgramId()));
        assertEquals(program.getProgramId(), AppEngine.favouriteProgramsList.get(0).getProgramId());
        AppHost.settle(() -> tab().shortlistedButton.getVisibility() == View.VISIBLE);
        card.findViewById(R.id.rlBase).performClick();
        assertTrue(AppHost.awaitNext() instanceof ProgramDetails);
        assertEquals(program.getProgramId(), AppEngine.selectedProgram.getProgramId());
    }

    @Test
    public void d2_theSwitchSwapsTheDashboardAndTheBottomMenu() {
        dashboard();
        tab().modeSwitch.performClick();
        AppHost.settle(() -> AppHost.child(main) instanceof ScoutDashboardFragment);
        assertEquals("scout", AppEngine.selectedRole);
        assertNotNull(main.binding.bottomNav.getMenu().findItem(R.id.menu_network));
        tab().modeSwitch.performClick();
        AppHost.settle(() -> AppHost.child(main) instanceof DashboardUniversitiesFragment);
        assertEquals("student", AppEngine.selectedRole);
        assertNotNull(main.binding.bottomNav.getMenu().findItem(R.id.menu_program));
    }

    @Test
    public void d3_eachTabsAvatarOpensTheDrawerAndEachEntryItsScreen() {
        dashboard();
        int[][] tabs = {{R.id.menu_dashboard, R.id.civFd}, {R.id.menu_program, R.id.civProfileImageFd2},
                {R.id.menu_applications, R.id.civF_applications}, {R.id.menu_community, R.id.civFc},
                {R.id.menu_insights, R.id.civProfileImageFd5}};
        for (int[] t : tabs) {
            main.binding.bottomNav.setSelectedItemId(t[0]);
            AppHost.settle(() -> main.findViewById(t[1]) != null);
            main.findViewById(t[1]).performClick();
            drawerSettles(true);
            main.onBackPressed();
            drawerSettles(false);
        }
        int[] ids = {R.id.nav_profile, R.id.nav_notifications, R.id.nav_webinars, R.id.nav_news, R.id.nav_offers,
                R.id.nav_ielts, R.id.nav_gic, R.id.nav_loan, R.id.nav_accommodation, R.id.nav_sop};
        String[] screens = {"activities.MyProfile", "activities.Notifications", "activities.Webinar", "activities.LatestStudyViewAll",
                "activities.ViewAllOffers", "module_forms.IeltsTestBooking", "module_forms.GICAccount",
                "module_forms.EducationLoan", "module_forms.FindAccommodation", "module_forms.SOPGuidance"};
        for (int i = 0; i < ids.length; i++) {
            main.toggleDrawer();
            main.binding.navView.getMenu().performIdentifierAction(ids[i], 0);
            assertEquals("com.calmenex.stu." + screens[i], AppHost.nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void d4_theReferralCodeIsSharedFromTheAdsTheCommunityBannerAndTheNetworkTab() {
        DashboardUniversitiesFragment home = dashboard();
        String code = StandIn.referralCode(AppHost.backend(), mobile), url = AppHost.backend().url() + "signup?referralCode=" + code;
        String shared = "<" + code + "> on Refer and Earn page OR click here: " + url;
        AppHost.settle(() -> home.adsPager.findViewById(R.id.ivItemDashboardItem2) != null);
        home.adsPager.findViewById(R.id.ivItemDashboardItem2).performClick();
        assertTrue(sharedText().endsWith(shared));
        main.binding.bottomNav.setSelectedItemId(R.id.menu_community);
        AppHost.settle(() -> main.findViewById(R.id.ivItemDashboardItem) != null);
        main.findViewById(R.id.ivItemDashboardItem).performClick();
        assertTrue(sharedText().endsWith(shared));
        main.binding.bottomNav.setSelectedItemId(R.id.menu_dashboard);
        AppHost.settle(() -> AppHost.child(main) != null && tab().modeSwitch != null);
        tab().modeSwitch.performClick();
        AppHost.settle(() -> main.binding.bottomNav.getMenu().findItem(R.id.menu_network) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_network);
        AppHost.settle(() -> main.findViewById(R.id.llFnSu_shareCode) != null);
        main.findViewById(R.id.llFnSu_shareCode).performClick();
        assertTrue(sharedText().endsWith(shared));
    }

    @Test
    public void d5_aUniversityOrCountryOpensTheProgramsTabFilteredByIt() {
        dashboard().universitiesTab.performClick();
        AppHost.row(main, R.id.rvFdStu_universities, 0).findViewById(R.id.rlItemUniversities).performClick();
        choose("All Programs");
        AllProgramsFragment all = AppHost.page(main, AllProgramsFragment.class);
        AppHost.settle(() -> all.programs != null && all.programs.size() == 2);
        assertEquals(1, ((ProgramFragment) AppHost.shown(main)).viewPager.getCurrentItem());
        main.binding.bottomNav.setSelectedItemId(R.id.menu_dashboard);
        AppHost.settle(() -> AppHost.child(main) != null && ((DashboardUniversitiesFragment) AppHost.child(main)).topCountriesAdapter != null);
        AppHost.row(main, R.id.rvFdStu_topCountries, 0).findViewById(R.id.rlItemTopPrefCountries).performClick();
        choose("Recommended Programs");
        RecommendedProgramsFragment recommended = AppHost.page(main, RecommendedProgramsFragment.class);
        AppHost.settle(() -> recommended.programRecords != null && recommended.programRecords.size() == 4);
    }

    @Test
    public void d6_aNewsCardOpensTheArticleAndItsImageAndTheDrawerTheList() {
        dashboard();
        View card = AppHost.row(main, R.id.rvFdStu_latestStudy, 0);
        String title = AppHost.text(card, R.id.tvTitle);
        card.findViewById(R.id.rlLs_base).performClick();
        Activity article = AppHost.awaitNext();
        assertTrue(article instanceof LatestStudyViewAll2 && AppHost.visibleTexts(article).contains(title));
        article.findViewById(R.id.iv).performClick();
        Activity image = AppHost.awaitNext();
        assertTrue(image instanceof FullImageActivity && image.getIntent().getStringExtra("imageUrl").startsWith(AppHost.backend().url()));
        AppHost.returnTo(main);
        main.toggleDrawer();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_news, 0);
        Activity list = AppHost.awaitNext();
        AppHost.settle(() -> AppHost.rows(list, R.id.rvAu) == 5); // LatestStudyAdapter: always the feed's newest five
        assertEquals(title + " | Student visa interview tips", AppHost.text(AppHost.row(list, R.id.rvAu, 0), R.id.tvTitle)
                + " | " + AppHost.text(AppHost.row(list, R.id.rvAu, 4), R.id.tvTitle));
    }

    @Test
    public void d7_anOfferOpensAllOffersAndUpdates() {
        DashboardUniversitiesFragment home = dashboard();
        AppHost.settle(() -> home.offersSection.getVisibility() == View.VISIBLE
                && home.offersPager.findViewById(R.id.llItemOffers_base) != null);
        home.offersPager.findViewById(R.id.llItemOffers_base).performClick();
        Activity offers = AppHost.awaitNext();
        AppHost.settle(() -> AppHost.rows(offers, R.id.rvOffers) == 3);
    }

    @Test
    public void d8_webinarsShowByTabAndJoinOpensTheMeetingLink() {
        dashboard();
        main.findViewById(R.id.tvFdStu_webinarsToday).performClick();
        Activity today = AppHost.awaitNext();
        AppHost.settle(() -> AppHost.rows(today, R.id.rv) == 2);
        View live = AppHost.row(today, R.id.rv, 0); // the all-day UK webinar is live whenever the test runs
        if (!AppHost.text(live, R.id.tvItemWebinars_name).startsWith("UK")) {
            live = AppHost.row(today, R.id.rv, 1);
        }
        View join = live.findViewById(R.id.tvItemWebinars_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        Intent meeting = AppHost.nextIntent();
        assertEquals(Intent.ACTION_VIEW + " https://meet.example/uk", meeting.getAction() + " " + meeting.getDataString());
        AppHost.returnTo(main);
        main.findViewById(R.id.tvFdStu_webinarsViewAll).performClick();
        Webinar webinar = (Webinar) AppHost.awaitNext();
        AppHost.settle(() -> count(webinar, CurrentWebinarFragment.class) == 2 && count(webinar, UpcomingWebinarFragment.class) == 2
                && count(webinar, CompletedWebinarFragment.class) == 15);
        webinar.binding.tabLayout.getTabAt(2).select();
        AppHost.swipeToEnd(list(webinar, CompletedWebinarFragment.class));
        AppHost.settle(() -> count(webinar, CompletedWebinarFragment.class) == 16);
    }

    @Test
    public void d9_theBellShowsTheNotificationsPageByPageAndTheBadgeFollowsTheServer() {
        dashboard();
        java.util.stream.IntStream.rangeClosed(1, 16).forEach(i -> StandIn.notify(AppHost.backend(), mobile, "Notice " + i));
        main.binding.bottomNav.setSelectedItemId(R.id.menu_program);
        AppHost.settle(() -> main.findViewById(R.id.civFp_unreadBadge) != null
                && main.findViewById(R.id.civFp_unreadBadge).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fabFp_notificationStu).performClick();
        Notifications notifications = (Notifications) AppHost.awaitNext();
        AppHost.settle(() -> AppHost.rows(notifications, R.id.rvNa) == 15);
        AppHost.swipeToEnd(notifications, R.id.rvNa);
        AppHost.settle(() -> AppHost.rows(notifications, R.id.rvNa) == 16);
        assertEquals(0, StandIn.unread(AppHost.backend(), mobile));
        AppHost.returnTo(main);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_dashboard);
        AppHost.settle(() -> tab() != null && tab().unreadBadge.getVisibility() == View.GONE);
    }

    /** A student registered earlier signs in; MainActivity opens on the student dashboard. */
    private DashboardUniversitiesFragment dashboard() {
        mobile = AppHost.newNumber();
        main = (MainActivity) AppHost.signIn(mobile, 1234);
        AppHost.settle(() -> AppHost.child(main) instanceof DashboardUniversitiesFragment && AppHost.child(main).getView() != null);
        return (DashboardUniversitiesFragment) AppHost.child(main);
    }

    /** The drawer's slide runs frame by frame (the host draws no frames) until it is open or closed. */
    private void drawerSettles(boolean open) {
        AppHost.settle(() -> { main.binding.drawer.computeScroll();
            return main.binding.drawer.isDrawerOpen(GravityCompat.START) == open; });
    }

    private DashboardFragment tab() {
        return AppHost.shown(main) instanceof DashboardFragment ? (DashboardFragment) AppHost.shown(main) : null;
    }

    /** Taps an entry of the "Recommended Programs | All Programs" popup menu, then lets the Programs tab open. */
    private void choose(String title) {
        AppHost.menu(title);
        AppHost.settle(() -> AppHost.shown(main) instanceof ProgramFragment);
    }

    /** Rows in (and the list of) the Webinar screen's tab held by a fragment of this class (-1 / null until it has one). */
    private static int count(Webinar webinar, Class<? extends Fragment> cls) {
        return list(webinar, cls) == null ? -1 : list(webinar, cls).getAdapter().getItemCount();
    }

    private static RecyclerView list(Webinar webinar, Class<? extends Fragment> cls) {
        return webinar.getSupportFragmentManager().getFragments().stream().filter(f -> cls.isInstance(f) && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.rvFLive)).filter(l -> l.getAdapter() != null).findFirst().orElse(null);
    }

    private static String sharedText() {
        Intent send = AppHost.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
