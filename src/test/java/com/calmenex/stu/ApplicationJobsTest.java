package com.calmenex.stu;

import static com.calmenex.stu.AppHost.row;
import static com.calmenex.stu.AppHost.rows;
import static com.calmenex.stu.AppHost.settle;
import static com.calmenex.stu.AppHost.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calmenex.stu.activities.*;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.model.ModelApplicationConversationsRecordInfo;
import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.StandIn;

/** Jobs F1–F9: quota, new application, review and submit, lists, fee, details, messages, team conversation, attachments. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationJobsTest {
    private static final String NEXT_YEAR = String.valueOf(java.time.Year.now().getValue() + 1);
    private final String mobile = AppHost.newNumber();

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** F1–F3: quota allows; the choices build the body ReviewApplication shows; Submit stores it; "Ok" lists it. */
    @Test
    public void newApplicationIsFilledInReviewedAndSubmitted() {
        ReviewApplication review = fillAndReview(newApplication());
        BodyNewApplicationAdded body = AppEngine.newApplicationBody;
        assertEquals("my_prefered 1/11/1/" + NEXT_YEAR + " [1001]", body.getSelection_course_by() + " " + body.getCollegeID()
                + "/" + body.getCampusID() + "/" + body.getIntakeID() + "/" + body.getIntake_year() + " " + body.getCourseID());
        assertTrue(AppHost.visibleTexts(review).containsAll(java.util.List.of("Lakeshore College", "Scholarship please")));
        review.findViewById(R.id.tvRaSubmit).performClick();
        Activity done = AppHost.awaitNext();
        assertTrue(done instanceof Congratulations && AppHost.visibleTexts(done).contains("Application Submitted"));
        assertEquals("[1/11/1/" + NEXT_YEAR + "/my_prefered/1001]", StandIn.applications(AppHost.backend(), mobile).toString());
        done.findViewById(R.id.tvCong_setPref).performClick();
        MainActivity main = (MainActivity) AppHost.awaitNext();
        settle(() -> rows(main, R.id.rvFaActive) == 1);
    }

    /** F1: with the quota used, the tab, Insights and the dashboard show the quota sheet; "Call" dials the staff. */
    @Test
    public void quotaReachedShowsTheStaffSheetEverywhere() {
        MainActivity main = applicationsTab((MainActivity) AppHost.signIn(mobile, 1234), 3);
        main.findViewById(R.id.fabFaActive).performClick();
        Dialog sheet = quotaSheet();
        assertEquals("Please connect with your Client Executive for further assistance.", text(sheet, R.id.tvBsQuota_role));
        sheet.findViewById(R.id.tvBsQuota_call).performClick();
        assertEquals("tel:9810000501", AppHost.nextIntent().getDataString());
        for (int[] tab : new int[][]{{R.id.menu_insights, R.id.tvFi_addApplication}, {R.id.menu_dashboard, R.id.tvFdStu_addApplication}}) {
            main.findViewById(tab[0]).performClick();
            settle(() -> main.findViewById(tab[1]) != null);
            main.findViewById(tab[1]).performClick();
            assertNotSame(sheet, sheet = quotaSheet());
        }
    }

    /** F2: a choice left at "Select" stops the review with a red border and the code's message, in screen order. */
    @Test
    public void eachMissingChoiceIsNamed() {
        AddNewApplication3 add = newApplication();
        review(add, "Select Program");
        assertEquals(R.drawable.shape_rectangle_all_radius_et_login_error, shadowOf(add.programmeSelector.getBackground()).getCreatedFromResId());
        choose(add, add.programmeSelector, "Expert Advice");
        review(add, "Select Country");
        choose(add, add.programmeSelector, "My Preferred");
        review(add, "Select Institute");
        choose(add, add.institutionSelector, "Lakeshore College");
        review(add, "Select Campus");
    }

    /** F3: a quota used up meanwhile (elsewhere) answers the submit with the quota sheet, not Congratulations. */
    @Test
    public void submitOverQuotaShowsTheQuotaSheet() {
        ReviewApplication review = fillAndReview(newApplication());
        for (int i = 0; i < 3; i++) StandIn.application(AppHost.backend(), mobile, 1002, 11, 5);
        review.findViewById(R.id.tvRaSubmit).performClick();
        quotaSheet();
        assertNull(AppHost.next());
        assertEquals(3, StandIn.applications(AppHost.backend(), mobile).size());
    }

    /** F4: 16 active applications show 15, the rest on scrolling; archived ones list apart; a row and its chat icon open ApplicationDetails. */
    @Test
    public void applicationListsPageAndOpenDetails() {
        MainActivity main = (MainActivity) AppHost.signIn(mobile, 1234);
        StandIn.status(AppHost.backend(), StandIn.application(AppHost.backend(), mobile, 1006, 41, 9), 9);
        applicationsTab(main, 16);
        settle(() -> rows(main, R.id.rvFaActive) == 15);
        settle(() -> { AppHost.swipeUp(main.findViewById(R.id.rvFaActive)); return rows(main, R.id.rvFaActive) == 16; });
        tab(main, R.id.tlFa, 1);
        settle(() -> rows(main, R.id.rvFaArchived) == 1);
        tab(main, R.id.tlFa, 0);
        View row = row(main, R.id.rvFaActive, 15);
        row.findViewById(R.id.rlItemApplications_base).performClick();
        ApplicationDetails details = (ApplicationDetails) AppHost.awaitNext();
        assertEquals(text(row, R.id.tvIADetail_id), "Application ID: " + details.applicationId);
        row.findViewById(R.id.fabItemAa_chat).performClick();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) AppHost.awaitNext().findViewById(R.id.vpTa)).getCurrentItem());
    }

    /** F5: the fee opens a payment intent; the billing stand-in answers unpaid, so the app says it was cancelled. */
    @Test
    public void applicationFeeSheetAnswersUnpaid() {
        MainActivity main = (MainActivity) AppHost.signIn(mobile, 1234);
        int id = StandIn.application(AppHost.backend(), mobile, 1001, 11, 1);
        View pay = row(applicationsTab(main, 0), R.id.rvFaActive, 0).findViewById(R.id.tvItemAa_payApplicationFee);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        settle(() -> AppHost.toasted("Payment cancelled"));
        assertEquals("[application_fee pending]", StandIn.transactions(AppHost.backend(), id).toString());
    }

    /** F6, F9: timeline, staff (call dials), conversation (polled; attachments, an image and a PDF, open full screen; a
     *  password-protected PDF shows the placeholder), transactions. */
    @Test
    public void applicationDetailsFollowTheApplication() {
        ApplicationDetails details = details("We received your application.");
        settle(() -> rows(details, R.id.rvFt) == 8);
        ((RecyclerView) details.findViewById(R.id.rvFt)).scrollToPosition(1); // the second status, where the staff wrote remarks
        row(details, R.id.rvFt, 1).findViewById(R.id.civItemAa_chat).performClick();
        assertEquals("Transcripts verified.", text(ShadowDialog.getLatestDialog(), R.id.tvBsTimeline_msg));
        tab(details, R.id.tlTa, 1);
        View staff = row(details, R.id.rvFadAs, 0);
        assertEquals("Asha Menon", text(staff, R.id.tvItemAdAs_title));
        staff.findViewById(R.id.tvItemAdAs_call).performClick();
        assertEquals("tel:9810000501", AppHost.nextIntent().getDataString());
        tab(details, R.id.tlTa, 2);
        settle(() -> conversation().contains("We received your application."));
        StandIn.staffMessage(AppHost.backend(), mobile, Integer.parseInt(details.applicationId), "Offer", "Your offer is ready.", "offer.png", "offer.pdf", "locked.pdf");
        settle(() -> conversation().contains("Your offer is ready."));
        tab(details, R.id.tlTa, 3);
        settle(() -> details.findViewById(R.id.llFt_NoTransactions).getVisibility() == View.VISIBLE);
        tab(details, R.id.tlTa, 2);
        View attached = row(details, R.id.rvFc, 1).findViewById(R.id.tvItemCo_studentSideDocument); // received: the staff's
        assertEquals(View.VISIBLE, attached.getVisibility());
        attached.performClick();
        Activity attachments = AppHost.awaitNext();
        android.widget.ImageView locked = row(attachments, R.id.rvOad, 2).findViewById(R.id.ivItemViewingDocuments);
        settle(() -> locked.getDrawable() != null && shadowOf(locked.getDrawable()).getCreatedFromResId() == R.drawable.test_image);
        row(attachments, R.id.rvOad, 0).findViewById(R.id.ivItemViewingDocuments).performClick();
        assertTrue(((FullImageActivity) AppHost.awaitNext()).getIntent().getStringExtra("imageUrl").startsWith(AppHost.backend().url()));
        AppHost.returnTo(attachments);
        AppHost.viewPdf(row(attachments, R.id.rvOad, 1).findViewById(R.id.ivItemViewingDocuments), 2);
    }

    /** F7: title and message are required; sent, the message is stored and listed in the conversation. */
    @Test
    public void messageOnAnApplicationIsSent() {
        ApplicationDetails details = details("Hello");
        StandIn.staffMessage(AppHost.backend(), mobile, Integer.parseInt(details.applicationId), "Docs", "Send your passport.", "passport.png");
        tab(details, R.id.tlTa, 2);
        details.findViewById(R.id.llFc_writeMsg).performClick();
        WriteMessage write = (WriteMessage) AppHost.awaitNext();
        write.findViewById(R.id.tvFwmSend).performClick();
        assertEquals("Enter title", String.valueOf(write.titleInput.getError()));
        write.titleInput.setText("Visa");
        write.findViewById(R.id.tvFwmSend).performClick();
        assertEquals("Enter message", String.valueOf(write.messageInput.getError()));
        write.messageInput.setText("When is my interview?");
        write.findViewById(R.id.tvFwmSend).performClick();
        settle(() -> AppHost.toasted("Message Sent Successfully"));
        assertTrue(StandIn.conversation(AppHost.backend(), mobile, Integer.parseInt(details.applicationId)).contains("student: Visa: When is my interview?"));
        settle(() -> conversation().contains("When is my interview?"));
        shown(details, "Hello", "Send your passport.", "When is my interview?");
        assertTrue(row(details, R.id.rvFc, 1).findViewById(R.id.tvItemCo_studentSideDocument).isShown());
    }

    /** F8: the team conversation (studentId from the login) lists the team's messages and sends a message alone. */
    @Test
    public void teamConversationSendsAMessage() {
        MainActivity main = (MainActivity) AppHost.signIn(mobile, 1234);
        StandIn.staffMessage(AppHost.backend(), mobile, 0, "", "How can we help?");
        StandIn.staffMessage(AppHost.backend(), mobile, 0, "", "We reply within a day.");
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_conversation, 0);
        ConversationActivity team = (ConversationActivity) AppHost.awaitNext();
        settle(() -> conversation().contains("How can we help?"));
        team.findViewById(R.id.llFc_writeMsg).performClick();
        WriteMessage write = (WriteMessage) AppHost.awaitNext();
        write.messageInput.setText("I need help with my SOP.");
        write.findViewById(R.id.tvFwmSend).performClick();
        settle(() -> AppHost.toasted("Message Sent Successfully"));
        assertTrue(StandIn.conversation(AppHost.backend(), mobile, 0).contains("student: : I need help with my SOP."));
        settle(() -> conversation().contains("I need help with my SOP."));
        shown(team, "How can we help?", "We reply within a day.", "I need help with my SOP.");
    }

    private MainActivity applicationsTab(MainActivity main, int n) {
        for (int i = 0; i < n; i++) StandIn.application(AppHost.backend(), mobile, 1001, 11, 1);
        main.findViewById(R.id.menu_applications).performClick();
        settle(() -> main.findViewById(R.id.fabFaActive) != null);
        return main;
    }

    private AddNewApplication3 newApplication() {
        applicationsTab((MainActivity) AppHost.signIn(mobile, 1234), 0).findViewById(R.id.fabFaActive).performClick();
        AddNewApplication3 add = (AddNewApplication3) AppHost.awaitNext();
        settle(() -> !add.institutions.isEmpty());
        return add;
    }

    private ReviewApplication fillAndReview(AddNewApplication3 add) {
        choose(add, add.programmeSelector, "My Preferred");
        choose(add, add.institutionSelector, "Lakeshore College");
        settle(() -> !add.campuses.isEmpty());
        choose(add, add.campusSelector, "Toronto Downtown");
        settle(() -> !add.intakes.isEmpty());
        choose(add, add.intakeSelector, "Jan");
        choose(add, add.yearSelector, NEXT_YEAR);
        settle(() -> !add.programs.isEmpty());
        choose(add, add.courseSelector1, "Business Administration Diploma");
        add.remarks.setText("Scholarship please");
        add.reviewApplication.performClick();
        return (ReviewApplication) AppHost.awaitNext();
    }

    private static void choose(AddNewApplication3 add, View selector, String text) {
        selector.performClick();
        AppHost.tap(add.popupWindow.getContentView(), text);
    }

    private static void review(AddNewApplication3 add, String message) {
        add.reviewApplication.performClick();
        assertTrue(message, AppHost.toasted(message));
    }

    private ApplicationDetails details(String staffMessage) {
        MainActivity main = (MainActivity) AppHost.signIn(mobile, 1234);
        int id = StandIn.application(AppHost.backend(), mobile, 1001, 11, 1);
        StandIn.status(AppHost.backend(), id, 2, "Transcripts verified.");
        StandIn.staffMessage(AppHost.backend(), mobile, id, "Welcome", staffMessage);
        row(applicationsTab(main, 0), R.id.rvFaActive, 0).findViewById(R.id.rlItemApplications_base).performClick();
        return (ApplicationDetails) AppHost.awaitNext();
    }

    private static void tab(Activity activity, int tabsId, int index) {
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(index).select();
    }

    private static Dialog quotaSheet() {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvBsQuota_name) != null);
        assertEquals("Asha Menon", text(ShadowDialog.getLatestDialog(), R.id.tvBsQuota_name));
        return ShadowDialog.getLatestDialog();
    }

    /** Every message shows its text, also the second in a row from one sender (that row hides only who sent it). */
    private static void shown(Activity screen, String... messages) {
        settle(() -> rows(screen, R.id.rvFc) == messages.length);
        for (int i = 0; i < messages.length; i++) {
            View row = row(screen, R.id.rvFc, i);
            TextView message = row.findViewById(R.id.tvItemCo_msg0) != null ? row.findViewById(R.id.tvItemCo_msg0) : row.findViewById(R.id.tvItemCo_msg1);
            assertEquals(messages[i], message.getText().toString());
            assertTrue(messages[i], message.isShown());
        }
    }

    private static String conversation() {
        return AppEngine.applicationConversations == null ? "" : AppEngine.applicationConversations.stream()
                .map(ModelApplicationConversationsRecordInfo::getContent).collect(java.util.stream.Collectors.joining("\n"));
    }
}
