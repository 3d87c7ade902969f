package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calmenex.stu.AppHost.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.MyProfile;
import com.calmenex.stu.module_set_preferences.SPCountry;
import com.calmenex.stu.module_set_preferences.SPQualification;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.module_set_preferences.TestScoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.preferences.CountriesFragment;
import app.preferences.EducationFragment;
import app.preferences.EducationFragment2;
import app.preferences.InterestsFragment;
import app.preferences.PasscodeFragment;
import app.preferences.PassportFragment;
import backend.StandIn;

/** Jobs C1–C3: study preferences after signup, the 7-step wizard, and viewing / editing them later. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesJobsTest {
    private String mobile;

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void c1_setPreferencesLoadsTheListsAndOpensTheWizard() {
        mobile = AppHost.newNumber();
        Activity congratulations = AppHost.signUp(mobile);
        assertTrue(congratulations instanceof Congratulations);
        assertEquals("SetPreferences0", AppEngine.initialActivity);
        congratulations.findViewById(R.id.tvCong_setPref).performClick();
        Activity wizard = AppHost.awaitNext();
        assertTrue(wizard instanceof SetPreferences);
        assertTrue(congratulations.isFinishing());
        assertEquals(5, AppEngine.collegeCountries.size());
        assertEquals(5, AppEngine.interests.size());
        assertEquals(5, AppEngine.educationData.size());
        assertEquals(8, AppEngine.etsData.size());
    }

    @Test
    public void c2_eachStepChecksItsInputThenTheWizardSavesAndOpensMain() {
        SetPreferences wizard = wizard();
        CountriesFragment countries = page(wizard, CountriesFragment.class);
        AppHost.waitUntil(() -> !countries.preferredCountries.isEmpty());
        next(wizard, countries, R.id.tvNext1, "Select country", 0);
        AppHost.tap(countries.requireView(), "Canada");
        next(wizard, countries, R.id.tvNext1, null, 1);
        InterestsFragment interests = page(wizard, InterestsFragment.class);
        next(wizard, interests, R.id.tvNext2, "Select Area of Interest", 1);
        AppHost.waitUntil(() -> interests.interestsRecycler.getAdapter().getItemCount() == 5);
        pick(interests.requireView(), interests.interestsRecycler, R.id.tvItemSp2, "Computer Science & IT", R.id.civItemSp2);
        next(wizard, interests, R.id.tvNext2, null, 2);
        EducationFragment education = page(wizard, EducationFragment.class);
        next(wizard, education, R.id.tvNext3, "Select qualification", 2);
        pick(education.requireView(), education.educationRecycler, R.id.tvItemSp3, "Bachelor's Degree", R.id.linearLayout);
        next(wizard, education, R.id.tvNext3, "Enter Marks", 2);
        ((EditText) row(education.requireView(), education.educationRecycler, R.id.tvItemSp3, "Bachelor's Degree")
                .findViewById(R.id.etEnterPercentage)).setText("72");
        next(wizard, education, R.id.tvNext3, null, 3);
        EducationFragment2 second = page(wizard, EducationFragment2.class);
        next(wizard, second, R.id.tvNext3n, "Select any one", 3);
        pick(second.requireView(), second.recyclerView, R.id.tvItemSp3, "Master's Degree", R.id.linearLayout);
        next(wizard, second, R.id.tvNext3n, null, 4);
        TestScoreFragment test = page(wizard, TestScoreFragment.class);
        AppHost.waitUntil(() -> AppEngine.etsData.size() == 8);
        test.testScoreLayout.performClick();
        AppHost.tap(test.popupWindow.getContentView(), "PTE");
        laidOut(test.requireView()).findViewById(R.id.tvNext4).performClick();
        assertEquals("Required", String.valueOf(((EditText) test.recyclerView.getChildAt(0).findViewById(R.id.etItemTestScore)).getError()));
        test.testScoreLayout.performClick();
        AppHost.tap(test.popupWindow.getContentView(), "IELTS");
        laidOut(test.requireView());
        Map<String, String> scores = Map.of("Reading", "6.5", "Writing", "6", "Listening", "7.5", "Speaking", "7", "Overall", "7");
        for (int i = 0; i < 5; i++) {
            View field = test.recyclerView.getChildAt(i);
            ((EditText) field.findViewById(R.id.etItemTestScore)).setText(scores.get(AppHost.text(field, R.id.tvItemTestScore)));
        }
        next(wizard, test, R.id.tvNext4, null, 5);
        PassportFragment passport = page(wizard, PassportFragment.class);
        next(wizard, passport, R.id.tvNext5, "Enter passport details\n\nor\n\nChoose share later", 5);
        passport.requireView().findViewById(R.id.cbSP5).performClick();
        next(wizard, passport, R.id.tvNext5, null, 6);
        PasscodeFragment passcode = page(wizard, PasscodeFragment.class);
        passcode.saveButton.performClick();
        assertEquals("Enter Login Passcode", String.valueOf(passcode.passcodeInput.getError()));
        passcode.passcodeInput.setText("43");
        passcode.saveButton.performClick();
        assertEquals("Enter 4 Digit Passcode", String.valueOf(passcode.passcodeInput.getError()));
        passcode.passcodeInput.setText("4321");
        passcode.saveButton.performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals("38/2/4/72/5/3/no/{ets_reading=6.5, ets_writing=6.0, ets_listening=7.5, ets_speaking=7.0, ets_overall=7.0}", StandIn.preferences(AppHost.backend(), mobile));
        assertEquals(Integer.valueOf(4321), StandIn.passcode(AppHost.backend(), mobile));
        assertEquals("Passcode", AppEngine.initialActivity);
    }

    @Test
    public void c2_leavingOnAPageResumesThereAndTheLastPageSendsBackToAnEmptyOne() {
        SetPreferences wizard = wizard();
        CountriesFragment countries = page(wizard, CountriesFragment.class);
        AppHost.waitUntil(() -> !countries.preferredCountries.isEmpty());
        AppHost.tap(countries.requireView(), "Canada");
        countries.requireView().findViewById(R.id.tvNext1).performClick();
        AppHost.leave(wizard);
        SetPreferences resumed = (SetPreferences) AppHost.reopen(null, new Intent());
        assertEquals(1, resumed.pager.getCurrentItem());
        assertEquals("2 of 7", resumed.pageCounter.getText().toString());
        assertEquals("Canada", AppEngine.setPrefCountry);
        // Page 7 re-checks the pages before it and goes back to the first one left empty.
        resumed = (SetPreferences) AppHost.reopen("SetPreferences6", new Intent());
        assertEquals(6, resumed.pager.getCurrentItem());
        PasscodeFragment passcode = page(resumed, PasscodeFragment.class);
        passcode.passcodeInput.setText("4321");
        passcode.saveButton.performClick();
        assertEquals(1, resumed.pager.getCurrentItem());
        assertTrue(AppHost.toasted("Select Area of Interest"));
        // Filled in from there with no English test taken, it saves the test without scores.
        saveWizard(resumed, "Not taken yet");
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals("38/2/4/72/5/1/no/{}", StandIn.preferences(AppHost.backend(), mobile));
    }

    @Test
    public void c2_greAndGmatScoresAreSavedUnderTheirOwnNames() {
        saveWizard(wizard(), "GRE", "155", "71", "160", "88", "4.5", "62");
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals("38/2/4/72/5/7/no/{ets_verbal_score=155.0, ets_verbal_percentile=71.0, ets_quantative_score=160.0,"
                + " ets_quantative_percentile=88.0, ets_analytical_score=4.5, ets_analytical_percentile=62.0}",
                StandIn.preferences(AppHost.backend(), mobile));
        AppHost.tearDown();
        AppHost.saved().edit().clear().commit();
        saveWizard(wizard(), "GMAT", "35", "70", "48", "90", "6", "75", "690", "85");
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals("38/2/4/72/5/8/no/{ets_verbal_score=35.0, ets_verbal_percentile=70.0, ets_quantative_score=48.0,"
                + " ets_quantative_percentile=90.0, ets_reasoning_score=6.0, ets_reasoning_percentile=75.0,"
                + " ets_total_score=690.0, ets_total_percentile=85.0}", StandIn.preferences(AppHost.backend(), mobile));
    }

    @Test
    public void c3_eachSaveReachesTheServerShowsOnTheSummaryAndIsReadBackOnAFreshStart() {
        SetPreferences2 summary = myPreferences(true);
        AppHost.waitUntil(() -> "Canada".equals(summary.countryText.getText().toString()));
        summary.countryText.performClick();
        SPCountry picker = (SPCountry) AppHost.awaitNext();
        AppHost.waitUntil(() -> AppHost.rows(picker, R.id.rvSpCountry) > 0);
        AppHost.tap(picker.getWindow().getDecorView(), "United Kingdom");
        picker.findViewById(R.id.tvSpCountry_done).performClick();
        AppHost.waitUntil(picker::isFinishing);
        AppHost.returnResult(summary, picker);
        assertTrue(AppHost.toasted("Preference Saved"));
        assertEquals("United Kingdom", summary.countryText.getText().toString());
        assertEquals("230/2/4/70/0/1/no/{}", StandIn.preferences(AppHost.backend(), mobile));
        // A fresh start as on a phone, where Login saved "Login" when it was left for the OTP screen.
        AppHost.reopen("Login", new Intent());
        AppHost.waitUntil(() -> "United Kingdom".equals(AppEngine.setPrefCountry));
    }

    @Test
    public void c3_eachPickerRefusesToSaveWithoutAChoice() {
        SetPreferences2 summary = myPreferences(false);
        AppHost.waitUntil(() -> "Select".equals(summary.countryText.getText().toString()));
        summary.countryText.performClick();
        Activity country = AppHost.awaitNext();
        country.findViewById(R.id.tvSpCountry_done).performClick();
        assertTrue(AppHost.toasted("Select Country"));
        summary.interestText.performClick();
        Activity interest = AppHost.awaitNext();
        interest.findViewById(R.id.tvSpInterest_done).performClick();
        assertTrue(AppHost.toasted("Select area of interest"));
        summary.qualificationText.performClick();
        SPQualification qualification = (SPQualification) AppHost.awaitNext();
        qualification.findViewById(R.id.tvSpQualification_done).performClick();
        assertTrue(AppHost.toasted("Select qualification"));
        AppHost.waitUntil(() -> AppHost.rows(qualification, R.id.rvSpQualification) > 0);
        pick(qualification.getWindow().getDecorView(), qualification.recyclerView, R.id.tvItemSp3, "Diploma", R.id.linearLayout);
        qualification.findViewById(R.id.tvSpQualification_done).performClick();
        assertTrue(AppHost.toasted("Enter marks"));
        assertEquals("0/0/0/0/0/0/null/{}", StandIn.preferences(AppHost.backend(), mobile));
    }

    private SetPreferences wizard() {
        mobile = AppHost.newNumber();
        AppHost.signUp(mobile).findViewById(R.id.tvCong_setPref).performClick();
        return (SetPreferences) AppHost.awaitNext();
    }

    /** A student registered earlier (with or without preferences set) signs in: drawer → profile → My preferences. */
    private SetPreferences2 myPreferences(boolean withPreferences) {
        mobile = AppHost.newNumber();
        StandIn.student(AppHost.backend(), mobile, 1234);
        if (withPreferences) {
            StandIn.preferences(AppHost.backend(), mobile, 38, 2, 4, 70);
        }
        MainActivity main = (MainActivity) AppHost.signInAs(mobile);
        main.toggleDrawer();
        MyProfile profile = (MyProfile) AppHost.myProfile(main);
        profile.findViewById(R.id.tvMyPreferences_nav).performClick();
        return (SetPreferences2) AppHost.awaitNext();
    }

    /** Fills the wizard from the page it is on (Canada, Computer Science & IT, Bachelor's Degree with 72, Master's Degree),
     *  types this English test's scores row by row (a group row's score, then its percentile), shares the passport
     *  later and saves with passcode 4321. */
    static void saveWizard(SetPreferences wizard, String test, String... scores) {
        if (wizard.pager.getCurrentItem() == 0) {
            CountriesFragment countries = page(wizard, CountriesFragment.class);
            AppHost.waitUntil(() -> !countries.preferredCountries.isEmpty());
            AppHost.tap(countries.requireView(), "Canada");
            next(wizard, countries, R.id.tvNext1, null, 1);
        }
        InterestsFragment interests = page(wizard, InterestsFragment.class);
        AppHost.waitUntil(() -> interests.interestsRecycler.getAdapter().getItemCount() == 5);
        pick(interests.requireView(), interests.interestsRecycler, R.id.tvItemSp2, "Computer Science & IT", R.id.civItemSp2);
        next(wizard, interests, R.id.tvNext2, null, 2);
        EducationFragment education = page(wizard, EducationFragment.class);
        pick(education.requireView(), education.educationRecycler, R.id.tvItemSp3, "Bachelor's Degree", R.id.linearLayout);
        ((EditText) row(education.requireView(), education.educationRecycler, R.id.tvItemSp3, "Bachelor's Degree")
                .findViewById(R.id.etEnterPercentage)).setText("72");
        next(wizard, education, R.id.tvNext3, null, 3);
        EducationFragment2 second = page(wizard, EducationFragment2.class);
        pick(second.requireView(), second.recyclerView, R.id.tvItemSp3, "Master's Degree", R.id.linearLayout);
        next(wizard, second, R.id.tvNext3n, null, 4);
        TestScoreFragment testPage = page(wizard, TestScoreFragment.class);
        AppHost.waitUntil(() -> AppEngine.etsData.size() == 8);
        testPage.testScoreLayout.performClick();
        AppHost.tap(testPage.popupWindow.getContentView(), test);
        laidOut(testPage.requireView());
        int typed = 0;
        for (int i = 0; i < testPage.recyclerView.getChildCount(); i++) {
            for (int id : new int[]{R.id.etItemTestScore, R.id.etItemTestScore2_1, R.id.etItemTestScore2_2}) {
                EditText field = testPage.recyclerView.getChildAt(i).findViewById(id);
                if (field != null) {
                    field.setText(scores[typed++]);
                }
            }
        }
        assertEquals(scores.length, typed);
        next(wizard, testPage, R.id.tvNext4, null, 5);
        PassportFragment passport = page(wizard, PassportFragment.class);
        passport.requireView().findViewById(R.id.cbSP5).performClick();
        next(wizard, passport, R.id.tvNext5, null, 6);
        PasscodeFragment passcode = page(wizard, PasscodeFragment.class);
        passcode.passcodeInput.setText("4321");
        passcode.saveButton.performClick();
    }

    /** Taps a page's Next; the wizard must then be on expectedPage, having shown message if one is given. */
    private static void next(SetPreferences wizard, Fragment page, int id, String message, int expectedPage) {
        page.requireView().findViewById(id).performClick();
        AppHost.idle();
        if (message != null) {
            assertTrue(message, AppHost.toasted(message));
        }
        assertEquals(expectedPage, wizard.pager.getCurrentItem());
    }

    /** Taps targetId in the list's row whose nameId shows text. */
    private static void pick(View root, RecyclerView list, int nameId, String text, int targetId) {
        row(root, list, nameId, text).findViewById(targetId).performClick();
        AppHost.idle();
    }

    /** Lays root out as on a phone screen; the list's row whose nameId shows text. */
    private static View row(View root, RecyclerView list, int nameId, String text) {
        laidOut(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }
}
