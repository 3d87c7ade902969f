package com.calmenex.stu;

import static org.junit.Assert.*;
import static com.calmenex.stu.AppHost.child;
import static com.calmenex.stu.AppHost.settle;
import static com.calmenex.stu.AppHost.shown;
import static com.calmenex.stu.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.calmenex.stu.activities.*;
import com.calmenex.stu.archived.ExampleActivity;
import com.calmenex.stu.fragments.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;

/**
 * Jobs L1–L4 (the scout role, reached by the dashboard's role switch: summary by level, students' status, referred
 * students, network tree) and M1 (the debug screen). The stand-in computes the scout's data from the students who
 * signed up with the scout's referral code: here Anil (enrolled, 1500 earned) and Bina at level 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoutJobsTest {
    private static final int REWARD = 1500;
    private String scout, anil;
    private MainActivity main;

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void l1_theScoutDashboardCountsByLevelAndShowsManagerNewsAndStatus() {
        ScoutDashboardFragment dash = scoutDashboard();
        settle(() -> dash.studentsShimmer.getVisibility() == View.GONE && dash.managerName != null
                && dash.studyList.getAdapter() != null && dash.referEarnPager.getAdapter() != null);
        assertEquals("2 1 " + REWARD + " " + REWARD, counts(dash));
        assertEquals("Priya Kaur", dash.managerNameText.getText().toString());
        assertEquals("New post-study work rules announced", text(AppHost.row(dash.studyList, 0), R.id.tvTitle));
        assertEquals(2, dash.adsPager.getAdapter().getCount());

        String chetan = AppHost.newNumber();
        StandIn.referred(AppHost.backend(), anil, chetan, "Chetan");
        StandIn.application(AppHost.backend(), chetan, 1001, 11, 1);
        level(dash, "Level 2");
        settle(() -> dash.studentsShimmer.getVisibility() == View.GONE);
        assertEquals("Level 2 | 1 1 " + REWARD + " 0", dash.levelSelectorText.getText() + " | " + counts(dash));
        level(dash, "Level 1");
        settle(() -> dash.studentsShimmer.getVisibility() == View.GONE);
        assertEquals("2 1 " + REWARD + " " + REWARD, counts(dash));
        level(dash, "All");
        settle(() -> dash.studentsShimmer.getVisibility() == View.GONE);
        assertEquals("All | 3 2 " + 2 * REWARD + " " + REWARD, dash.levelSelectorText.getText() + " | " + counts(dash));

        dash.getView().findViewById(R.id.ibFdU_4).performClick();
        assertEquals("Earned Amount - Earning of Scout", text(ShadowDialog.getLatestDialog(), R.id.tvBsInfo_title));
        dash.callButton.performClick();
        Intent dial = AppHost.nextIntent();
        assertEquals(Intent.ACTION_DIAL + " tel:98100 00503", dial.getAction() + " " + dial.getDataString());
        dash.studentStatusButton.performClick();
        assertTrue(AppHost.awaitNext() instanceof StudentStatus);
    }

    @Test
    public void l2_studentStatusCountsTheScoutsStudentsPerLevel() {
        ScoutDashboardFragment dash = scoutDashboard();
        dash.studentStatusButton.performClick();
        StudentStatus status = (StudentStatus) AppHost.awaitNext();
        settle(() -> AppEngine.scoutSsInfos != null && total(status) == 2);
        StandIn.referred(AppHost.backend(), anil, AppHost.newNumber(), "Chetan");
        status.findViewById(R.id.tvSsU_levelSelector).performClick();
        AppHost.menu("Level 2");
        settle(() -> total(status) == 1);
    }

    @Test
    public void l3_theStudentsTabListsReferredStudentsPageByPageAndOpensOne() {
        scout = AppHost.newNumber();
        StandIn.student(AppHost.backend(), scout, 1234);
        for (int i = 1; i <= 16; i++) StandIn.referred(AppHost.backend(), scout, i == 1 ? (anil = AppHost.newNumber()) : AppHost.newNumber(), "Student" + i);
        switchToScout();
        main.binding.bottomNav.setSelectedItemId(R.id.menu_students);
        settle(() -> AppHost.rows(main, R.id.rvFsSu) == 15);
        View row = AppHost.row(main, R.id.rvFsSu, 0);
        assertEquals("Student1 Rao | Signed Up", text(row, R.id.tvItemStudents_studentName) + " | " + text(row, R.id.tvItemStudents_status));
        row.findViewById(R.id.fabItemStudents_call).performClick();
        assertEquals("tel:" + anil, AppHost.nextIntent().getDataString());
        row.findViewById(R.id.rlItemStudents).performClick();
        StudentApplications student = (StudentApplications) AppHost.awaitNext();
        assertEquals("Student1 Rao", text(student, R.id.tvSaa_studentName));
        student.findViewById(R.id.fabSaa_call).performClick();
        Intent dial = AppHost.nextIntent();
        assertEquals(Intent.ACTION_DIAL + " tel:" + anil, dial.getAction() + " " + dial.getDataString());
        student.finish();
        AppHost.returnTo(main);
        AppHost.swipeToEnd(main, R.id.rvFsSu);
        settle(() -> AppHost.rows(main, R.id.rvFsSu) == 16);
    }

    @Test
    public void l4_theNetworkTreeExpandsAndCollapsesAndSharesMyCode() {
        scoutDashboard();
        settle(() -> AppEngine.myReferralCode != null); // the dashboard has shown the scout's code
        StandIn.referred(AppHost.backend(), anil, AppHost.newNumber(), "Chetan");
        main.binding.bottomNav.setSelectedItemId(R.id.menu_network);
        settle(() -> shown(main) instanceof NetworkFragment && ((NetworkFragment) shown(main)).treeAdapter != null);
        NetworkFragment network = (NetworkFragment) shown(main);
        network.rootContainer.performClick();
        settle(() -> AppHost.rows(main, R.id.rvFnSu) == 2);
        assertEquals("Anil Rao", text(AppHost.row(main, R.id.rvFnSu, 0), R.id.tvNetworkGroup_name));
        AppHost.row(main, R.id.rvFnSu, 0).performClick();
        settle(() -> AppHost.rows(main, R.id.rvFnSu) == 3);
        assertEquals("Chetan Rao | Bina Rao", text(AppHost.row(main, R.id.rvFnSu, 1), R.id.tvNetworkStudent_name) + " | "
                + text(AppHost.row(main, R.id.rvFnSu, 2), R.id.tvNetworkStudent_name));
        AppHost.row(main, R.id.rvFnSu, 0).performClick();
        settle(() -> AppHost.rows(main, R.id.rvFnSu) == 2);

        main.findViewById(R.id.llFnSu_shareCode).performClick();
        Intent send = AppHost.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("<" + StandIn.referralCode(AppHost.backend(), scout) + ">"));
    }

    @Test
    public void m1_aLongPressOnTheProgramsAvatarShowsTheSessionDumpForATestNumber() {
        View avatar = programsAvatar("5550100001");
        assertTrue(avatar.performLongClick());
        ExampleActivity debug = (ExampleActivity) AppHost.awaitNext();
        String dump = text(debug, R.id.tvError);
        assertTrue(dump, dump.startsWith("utmString : ") && dump.contains("loginPhoneNumber : 5550100001\n\n")
                && dump.contains("studentId : " + AppEngine.studentId + "\n\n") && dump.contains("selectedRole : student\n\n"));
        assertEquals(AppEngine.tokenToRegisterDevice == null ? "" : AppEngine.tokenToRegisterDevice,
                ((EditText) debug.findViewById(R.id.etExampleActivity)).getText().toString());
        debug.findViewById(R.id.testNext).performClick();
        assertTrue(AppHost.awaitNext() instanceof UploadDocuments);
    }

    @Test
    public void m1_otherNumbersGetNoDebugScreen() {
        assertFalse(programsAvatar(AppHost.newNumber()).performLongClick());
        assertNull(AppHost.nextIntent());
    }

    /** The scout (a student whose code Anil and Bina signed up with; Anil enrolled) signs in and switches role. */
    private ScoutDashboardFragment scoutDashboard() {
        scout = AppHost.newNumber();
        anil = AppHost.newNumber();
        String bina = AppHost.newNumber();
        StandIn.student(AppHost.backend(), scout, 1234);
        StandIn.referred(AppHost.backend(), scout, anil, "Anil");
        StandIn.referred(AppHost.backend(), scout, bina, "Bina");
        StandIn.status(AppHost.backend(), StandIn.application(AppHost.backend(), anil, 1001, 11, 1), 8);
        return switchToScout();
    }

    /** Signs the scout in and flips the dashboard's student/scout switch, as a person does. */
    private ScoutDashboardFragment switchToScout() {
        main = (MainActivity) AppHost.signInAs(scout);
        settle(() -> shown(main) instanceof DashboardFragment && ((DashboardFragment) shown(main)).modeSwitch != null);
        ((DashboardFragment) shown(main)).modeSwitch.performClick();
        settle(() -> child(main) instanceof ScoutDashboardFragment && child(main).getView() != null);
        assertEquals("scout", AppEngine.selectedRole);
        return (ScoutDashboardFragment) child(main);
    }

    /** A student registered earlier with this number signs in and opens the Programs tab; its avatar. */
    private View programsAvatar(String mobile) {
        main = (MainActivity) AppHost.signIn(mobile, 1234);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_program);
        settle(() -> main.findViewById(R.id.civProfileImageFd2) != null);
        return main.findViewById(R.id.civProfileImageFd2);
    }

    /** Opens the level picker and picks a level. */
    private static void level(ScoutDashboardFragment dash, String title) {
        dash.levelSelectorText.performClick();
        AppHost.menu(title);
    }

    /** "students applications potential earned" as the four counters show them. */
    private static String counts(ScoutDashboardFragment dash) {
        return dash.studentsText.getText() + " " + dash.applicationsText.getText() + " " + dash.potentialText.getText()
                + " " + dash.earnedText.getText();
    }

    /** The sum of the counts StudentStatus shows in its twelve rows (every student is in one status). */
    private static int total(Activity status) {
        int sum = 0;
        for (int i = 1; i <= 12; i++) {
            String shown = text(status, status.getResources().getIdentifier("tvSsU_" + i, "id", status.getPackageName()));
            sum += shown.matches("\\d+") ? Integer.parseInt(shown) : 0;
        }
        return sum;
    }
}
