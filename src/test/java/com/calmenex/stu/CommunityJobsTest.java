package com.calmenex.stu;

import static org.junit.Assert.*;
import static com.calmenex.stu.AppHost.page;
import static com.calmenex.stu.AppHost.settle;
import static com.calmenex.stu.AppHost.shown;
import static com.calmenex.stu.AppHost.text;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.calmenex.stu.activities.*;
import com.calmenex.stu.fragments.*;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.List;
import backend.StandIn;

/** Jobs I1–I8 (community: feed, my posts, likes, reports, new post, comments, banner) and J1–J2 (insights, timeline). */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    private String mobile, other;
    private MainActivity main;

    @After public void tearDown() { AppHost.tearDown(); }

    @Test
    public void i1_theFeedShowsEveryonesPostsPageByPageUnderAnAutoScrollingBanner() {
        CommunityFragment community = community(16, 0);
        CommunityFeedFragment feed = page(main, CommunityFeedFragment.class);
        settle(() -> AppHost.rows(main, R.id.rvFcAfFollowing) == 15);
        assertEquals("Post 16 by Asha Rao", text(AppHost.row(feed.feedList, 0), R.id.tvCommunityAllFeeds_msg) + " by "
                + text(AppHost.row(feed.feedList, 0), R.id.tvCommunityAllFeeds_name));
        AppHost.swipeToEnd(main, R.id.rvFcAfFollowing); // page 2 starts with "Post 1" (then older posts of other tests)
        settle(() -> AppHost.rows(main, R.id.rvFcAfFollowing) > 15);
        assertEquals("Post 1", ((com.calmenex.stu.mod.de1.RecordsInfoItem) feed.feedItems.get(15)).getContent());
        int slide = community.bannerPager.getCurrentItem();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // the banner moves on every 5 s
        assertEquals(1 - slide, community.bannerPager.getCurrentItem());
    }

    @Test
    public void i2_theSecondTabShowsOnlyMyPostsWithoutTheReportMenu() {
        community(1, 2);
        CommunityFollowingFragment mine = myPosts();
        assertEquals(List.of("Mine 2", "Mine 1"), contents(mine.mBinding.rv));
        assertEquals(View.GONE, AppHost.row(mine.mBinding.rv, 0).findViewById(R.id.ibCommunityMenu).getVisibility());
    }

    @Test
    public void i3_likeAndUnlikeOnBothTabsCountAtTheServer() {
        community(1, 1);
        CommunityFeedFragment feed = page(main, CommunityFeedFragment.class);
        settle(() -> top(feed.feedList, 2).equals(List.of("Mine 1", "Post 1")));
        int othersPost = StandIn.postIds(AppHost.backend(), other).get(0), myPost = StandIn.postIds(AppHost.backend(), mobile).get(0);
        toggleHelpful(feed.feedList, 1, othersPost, "1 Find Helpful", "helpful 1, reported 0");
        toggleHelpful(feed.feedList, 1, othersPost, "0 Find Helpful", "helpful 0, reported 0");
        CommunityFollowingFragment mine = myPosts();
        toggleHelpful(mine.mBinding.rv, 0, myPost, "1 Find Helpful", "helpful 1, reported 0");
        toggleHelpful(mine.mBinding.rv, 0, myPost, "0 Find Helpful", "helpful 0, reported 0");
    }

    @Test
    public void i4_aReportedPostIsRecordedAtTheServer() {
        community(1, 0);
        AppHost.row(page(main, CommunityFeedFragment.class).feedList, 0).findViewById(R.id.ibCommunityMenu).performClick();
        AppHost.menu("Report Post");
        settle(() -> AppHost.toasted("Post Reported Successfully"));
        assertEquals("helpful 0, reported 1", StandIn.postState(AppHost.backend(), StandIn.postIds(AppHost.backend(), other).get(0)));
    }

    @Test
    public void i5_aNewPostNeedsTopicCountryAndTextThenShowsInBothTabs() {
        community(1, 0);
        CommunityFeedFragment feed = page(main, CommunityFeedFragment.class);
        settle(() -> feed.adapter.getItemCount() > 0);
        feed.fabAddPost.performClick();
        AddCommunityPost post = (AddCommunityPost) AppHost.awaitNext();
        post.findViewById(R.id.tvAcp_send).performClick();
        assertTrue(AppHost.toasted("Select topic"));
        settle(() -> post.countries != null);
        post.topicSelector.performClick();
        AppHost.tap(AppHost.popup(), "Visa");
        post.findViewById(R.id.tvAcp_send).performClick();
        assertTrue(AppHost.toasted("Select Country"));
        post.countrySelector.performClick();
        AppHost.tap(AppHost.popup(), "Canada");
        post.findViewById(R.id.tvAcp_send).performClick();
        assertEquals("Required", post.contentInput.getError());
        post.contentInput.setText("Which intake is best for Canada?");
        post.findViewById(R.id.tvAcp_send).performClick();
        settle(() -> AppHost.toasted("Post Created Successfully"));
        assertTrue(post.isFinishing());
        assertEquals(List.of("2/38 Which intake is best for Canada?"), StandIn.posts(AppHost.backend(), mobile));
        AppHost.returnTo(main);
        settle(() -> feed.feedItems.stream().anyMatch(p -> "Which intake is best for Canada?".equals(
                ((com.calmenex.stu.mod.de1.RecordsInfoItem) p).getContent())));
        settle(() -> contents(myPosts().mBinding.rv).equals(List.of("Which intake is best for Canada?")));
    }

    @Test
    public void i6_i7_commentsAreReadReportedAndAdded() {
        community(1, 0);
        int postId = StandIn.postIds(AppHost.backend(), other).get(0);
        StandIn.comment(AppHost.backend(), other, postId, "Ask your counsellor");
        StandIn.comment(AppHost.backend(), other, postId, "Spam spam");
        Comments comments = openComments();
        settle(() -> AppHost.rows(comments, R.id.rvCa) == 2);
        assertEquals("Post 1", text(comments, R.id.tvItemComments_msg));
        AppHost.row(comments, R.id.rvCa, 1).findViewById(R.id.ibCommunityMenu).performClick();
        AppHost.menu("Report Comment");
        settle(() -> AppHost.toasted("Comments Reported Successfully"));
        assertEquals(List.of("Ask your counsellor", "Spam spam (reported 1)"), StandIn.comments(AppHost.backend(), postId));

        comments.findViewById(R.id.llCaAddComment).performClick();
        AddComment add = (AddComment) AppHost.awaitNext();
        add.findViewById(R.id.tvAc).performClick();
        assertEquals("Required", ((EditText) add.findViewById(R.id.etAc)).getError());
        ((EditText) add.findViewById(R.id.etAc)).setText("Thanks, booked a call");
        add.findViewById(R.id.tvAc).performClick();
        settle(() -> AppHost.toasted("Comment Posted Successfully"));
        assertTrue(add.isFinishing());
        comments.finish();
        AppHost.returnTo(main);
        Comments again = openComments();
        settle(() -> AppHost.rows(again, R.id.rvCa) == 2);
        assertEquals("Thanks, booked a call", text(AppHost.row(again, R.id.rvCa, 1), R.id.tvItemComments_msg));
    }

    @Test
    public void i8_theSecondBannerOpensAirportPickup() {
        CommunityFragment community = community(0, 0);
        settle(() -> community.bannerPager.getChildCount() == 2);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            community.bannerPager.getChildAt(i).findViewById(R.id.ivItemDashboardItem).performClick();
            Intent started = AppHost.nextIntent();
            opened.add(started.getComponent() == null ? started.getAction() : started.getComponent().getShortClassName());
        }
        opened.sort(null);
        assertEquals(List.of(".activities.FlightBooking", Intent.ACTION_CHOOSER), opened);
    }

    @Test
    public void j1_j2_insightsShowSavingsStepsAndApplicationsAndTheTimeline() {
        InsightsFragment insights = insights(1);
        settle(() -> insights.timelineData != null && insights.totalSavings > 0 && insights.applications.size() == 1);
        insights.savingsLayout.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("INR " + insights.currencyAmountText.getText(), text(sheet, R.id.bsCong_currency) + " " + text(sheet, R.id.bsCong_currencyAmount));
        assertEquals("INR ₹ 5000 | INR ₹ " + (insights.totalSavings - 5000) + " | INR ₹ 0", text(sheet, R.id.bsCong_guaranteedGrant)
                + " | " + text(sheet, R.id.bsCong_applicationFee) + " | " + text(sheet, R.id.bsCong_serviceFee));
        assertEquals(R.drawable.shape_circle_green, Shadows.shadowOf(insights.timeline1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_circle_yellow, Shadows.shadowOf(insights.timeline2.getBackground()).getCreatedFromResId());
        assertEquals("Step-2 Preferences Set", insights.stepText.getText() + " " + insights.statusText.getText());

        insights.step3Layout.performClick();
        StudentTimeline timeline = (StudentTimeline) AppHost.awaitNext();
        assertEquals("Profile Created | Preferences Set", text(timeline, R.id.tvSt_title1) + " | " + text(timeline, R.id.tvSt_title2));
        assertEquals(" | ", text(timeline, R.id.civSt_1) + " | " + text(timeline, R.id.civSt_2));
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals("Completed Date " + today + " | Completed Date XX-XX-XXXX | " + today, text(timeline, R.id.tvSt_Date1)
                + " | " + text(timeline, R.id.tvSt_Date2) + " | " + text(timeline, R.id.tvSt_Date4));
        AppHost.returnTo(main);
        settle(() -> insights.recentPager.findViewById(R.id.rlItemApplications_base) != null);
        insights.recentPager.findViewById(R.id.rlItemApplications_base).performClick();
        assertTrue(AppHost.awaitNext() instanceof ApplicationDetails);
        AppHost.returnTo(main);
        insights.getView().findViewById(R.id.tvFi_addApplication).performClick();
        assertTrue(AppHost.awaitNext() instanceof AddNewApplication3);
        AppHost.returnTo(main);
        insights.getView().findViewById(R.id.btnFi_viewAllApplications).performClick();
        settle(() -> shown(main) instanceof ApplicationsFragment);
    }

    @Test
    public void j1_addApplicationAtTheQuotaShowsTheQuotaSheetInstead() {
        InsightsFragment insights = insights(3);
        insights.getView().findViewById(R.id.tvFi_addApplication).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppHost.nextIntent());
    }

    /** A student signs in; another student wrote others posts earlier ("Post 1"...) and the student mine ("Mine 1"...);
     *  the Community tab opens. */
    private CommunityFragment community(int others, int mine) {
        mobile = AppHost.newNumber();
        other = AppHost.newNumber();
        StandIn.student(AppHost.backend(), other, null);
        for (int i = 1; i <= others; i++) StandIn.post(AppHost.backend(), other, "Post " + i);
        main = (MainActivity) AppHost.signIn(mobile, 1234);
        for (int i = 1; i <= mine; i++) StandIn.post(AppHost.backend(), mobile, "Mine " + i);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_community);
        settle(() -> shown(main) instanceof CommunityFragment && shown(main).getView() != null);
        return (CommunityFragment) shown(main);
    }

    /** A student with applications made earlier (one enrolled to an offer) signs in; the Insights tab opens. */
    private InsightsFragment insights(int applications) {
        mobile = AppHost.newNumber();
        StandIn.student(AppHost.backend(), mobile, 1234);
        for (int i = 0; i < applications; i++) StandIn.status(AppHost.backend(), StandIn.application(AppHost.backend(), mobile, 1001, 11, 1), 4);
        main = (MainActivity) AppHost.signInAs(mobile);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_insights);
        settle(() -> shown(main) instanceof InsightsFragment && shown(main).getView() != null);
        return (InsightsFragment) shown(main);
    }

    /** Taps the second tab ("my posts") and waits for its list. */
    private CommunityFollowingFragment myPosts() {
        CommunityFragment community = (CommunityFragment) shown(main);
        community.tabLayout.getTabAt(1).view.performClick();
        CommunityFollowingFragment mine = page(main, CommunityFollowingFragment.class);
        settle(() -> mine.adapter.getItemCount() > 0);
        return mine;
    }

    /** From the feed, the first post's comments button. */
    private Comments openComments() {
        CommunityFeedFragment feed = page(main, CommunityFeedFragment.class);
        settle(() -> feed.adapter.getItemCount() > 0);
        AppHost.row(feed.feedList, 0).findViewById(R.id.ibComments).performClick();
        return (Comments) AppHost.awaitNext();
    }

    /** Taps the visible like/liked button of the post's row; the row's count and the server follow. */
    private static void toggleHelpful(RecyclerView list, int position, int postId, String label, String server) {
        View row = AppHost.row(list, position);
        row.findViewById(row.findViewById(R.id.ibLike).getVisibility() == View.VISIBLE ? R.id.ibLike : R.id.ibLiked).performClick();
        settle(() -> text(row, R.id.tvHelpful).equals(label));
        assertEquals(server, StandIn.postState(AppHost.backend(), postId));
    }

    /** The post texts the list's rows show, top to bottom (all; or the first n: the feed holds every test's posts). */
    private static List<String> contents(RecyclerView list) {
        return top(list, list.getAdapter().getItemCount());
    }
    private static List<String> top(RecyclerView list, int n) {
        return java.util.stream.IntStream.range(0, Math.min(n, list.getAdapter().getItemCount()))
                .mapToObj(i -> text(AppHost.row(list, i), R.id.tvCommunityAllFeeds_msg)).collect(java.util.stream.Collectors.toList());
    }
}
