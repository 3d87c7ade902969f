package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calmenex.stu.activities.ChangePasscode;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.MyProfile;
import com.calmenex.stu.activities.MySettings;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;

/** Jobs B8–B13: registration and account security. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** B8: each missing field gets the code's message in order; the full form signs the student up. */
    @Test
    public void registerProfileChecksEachFieldThenSignsUp() {
        String mobile = AppHost.newNumber();
        Welcome welcome = (Welcome) AppHost.signInAs(mobile);
        View submit = welcome.findViewById(R.id.tvWe_submit);
        submit.performClick();
        assertEquals("Enter first name", welcome.firstNameField.getError().toString());
        welcome.firstNameField.setText("Mira");
        submit.performClick();
        assertEquals("Enter last name", welcome.lastNameField.getError().toString());
        welcome.lastNameField.setText("Sen");
        welcome.emailField.setText("mira.sen");
        submit.performClick();
        assertEquals("Enter valid email address", welcome.emailField.getError().toString());
        welcome.emailField.setText("mira@example.org");
        submit.performClick();
        assertTrue(AppHost.toasted("Enter DOB"));

        welcome.findViewById(R.id.rlWe_dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(2001, 2, 5);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("05/Mar/2001", AppHost.text(welcome, R.id.etWe_dob));
        welcome.stateView.performClick();
        assertTrue(AppHost.toasted("Select country first"));
        submit.performClick();
        assertTrue(AppHost.toasted("Select Country"));

        welcome.countryView.performClick();
        AppHost.tap(AppHost.popup(), "Canada");
        AppHost.waitUntil(() -> AppEngine.loginCountriesSecond != null);
        submit.performClick();
        assertTrue(AppHost.toasted("Select State"));
        welcome.stateView.performClick();
        AppHost.tap(AppHost.popup(), "Ontario");
        AppHost.waitUntil(() -> AppEngine.loginCountriesThird != null);
        submit.performClick();
        assertTrue(AppHost.toasted("Select City"));
        welcome.cityView.performClick();
        AppHost.tap(AppHost.popup(), "Toronto");
        submit.performClick();
        assertTrue(AppHost.toasted("Select Gender"));
        welcome.femaleRadio.performClick();
        submit.performClick();

        assertTrue(AppHost.awaitNext() instanceof Congratulations);
        assertEquals("Mira Sen, mira@example.org, 2001-03-05, female, 38/20/200",
                StandIn.profile(AppHost.backend(), mobile));
        assertTrue(AppEngine.accessToken != null);
    }

    /** B9: "change number" on Welcome clears the number and the form, and goes back to Login. */
    @Test
    public void changeNumberFromWelcomeClearsLogin() {
        String mobile = AppHost.newNumber();
        Welcome welcome = (Welcome) AppHost.signInAs(mobile);
        welcome.firstNameField.setText("Mira");
        welcome.emailField.setText("mira@example.org");
        welcome.findViewById(R.id.tvWE_changeNumber).performClick();
        Activity login = AppHost.awaitNext();
        assertTrue(login instanceof Login);
        assertNull(AppEngine.loginPhoneNumber);
        assertEquals(0, AppEngine.leadId);
        assertNull(AppHost.saved().getString("loginPhoneNumber", null));
        assertEquals("", AppHost.text(login, R.id.etMobilePhone));
        String next = AppHost.newNumber();
        AppHost.enterOtp(AppHost.requestOtp(login, next), StandIn.otp(AppHost.backend(), next));
        Welcome form = (Welcome) AppHost.awaitNext();
        assertEquals("", AppHost.text(form, R.id.etWe_firstName));
        assertEquals("", AppHost.text(form, R.id.etWe_email));
    }

    /** B10: checks, then a remembered passcode is stored by the stand-in and signs in on the next launch. */
    @Test
    public void setNewPasscodeThenPasscodeLoginAcceptsIt() {
        String mobile = AppHost.newNumber();
        Activity set = AppHost.signIn(mobile, null);
        assertTrue(set instanceof SetNewPasscode);
        EditText passcode = set.findViewById(R.id.etPasscodeSNP);
        set.findViewById(R.id.tvSaveSNP).performClick();
        assertEquals("Enter Login Passcode", passcode.getError().toString());
        passcode.setText("58");
        set.findViewById(R.id.tvSaveSNP).performClick();
        assertEquals("Enter 4 Digit Passcode", passcode.getError().toString());
        set.findViewById(R.id.cbSnp).performClick();
        passcode.setText("5812");
        set.findViewById(R.id.tvSaveSNP).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals(Integer.valueOf(5812), StandIn.passcode(AppHost.backend(), mobile));

        Activity login = AppHost.reopen(null, new Intent());
        AppHost.waitUntil(() -> AppHost.text(login, R.id.etPasscode).equals("5812"));
        login.findViewById(R.id.tvSp2_save).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
    }

    /** B11: empty and short fields and a wrong old passcode get the code's messages; then the change is stored by
     *  the stand-in and Login reopens, where the old passcode no longer works. */
    @Test
    public void changePasscodeChecksThenChanges() {
        String mobile = AppHost.newNumber();
        settings(mobile, 1111).findViewById(R.id.tvSettings_changePasscode).performClick();
        ChangePasscode change = (ChangePasscode) AppHost.awaitNext();
        View save = change.findViewById(R.id.tvSaveChangeP);
        save.performClick();
        assertEquals("Enter Old Passcode", change.etOldPasscode.getError().toString());
        change.etOldPasscode.setText("11");
        save.performClick();
        assertEquals("Passcode length must be of 4 Digits", change.etOldPasscode.getError().toString());
        change.etOldPasscode.setText("3333");
        save.performClick();
        assertEquals("Enter New Passcode", change.etNewPasscode.getError().toString());
        change.etNewPasscode.setText("2222");
        save.performClick();
        AppHost.waitUntil(() -> change.etOldPasscode.getError() != null
                && "Wrong Passcode".equals(change.etOldPasscode.getError().toString()));

        change.etOldPasscode.setText("1111");
        save.performClick();
        Activity login = AppHost.awaitNext();
        assertTrue(login instanceof Login);
        assertTrue(AppHost.toasted("Passcode Changed Successfully"));
        assertEquals(Integer.valueOf(2222), StandIn.passcode(AppHost.backend(), mobile));
        EditText passcode = login.findViewById(R.id.etPasscode);
        passcode.setText("1111");
        login.findViewById(R.id.tvSp2_save).performClick();
        AppHost.waitUntil(() -> passcode.getError() != null && "Wrong Passcode".equals(passcode.getError().toString()));
    }

    /** B12: Logout on MyProfile confirms and opens Login in passcode mode, saved for the next launch. */
    @Test
    public void logoutOpensPasscodeLogin() {
        Activity profile = profile(AppHost.newNumber(), 1234);
        profile.findViewById(R.id.tvLogout).performClick();
        AppHost.confirm();
        Activity login = AppHost.awaitNext();
        assertEquals("Login to your account", AppHost.text(login, R.id.tvTitleLogin));
        assertEquals("Passcode", AppHost.saved().getString("initialActivity", null));
        assertTrue(profile.isFinishing());
    }

    /** B13: "login to new account" confirms, clears the saved session and opens Login for a new number. */
    @Test
    public void loginToDifferentAccountClearsSession() {
        settings(AppHost.newNumber(), 1234).findViewById(R.id.tvSettings_loginToNewAccount).performClick();
        AppHost.confirm();
        Activity login = AppHost.awaitNext();
        assertEquals("Login or Create account", AppHost.text(login, R.id.tvTitleLogin));
        assertNull(AppEngine.accessToken);
        assertNull(AppHost.saved().getString("accessToken", null));
        assertEquals("Login", AppHost.saved().getString("initialActivity", null));
    }

    /** MainActivity's drawer → MyProfile, for a student signed in with this passcode. */
    private static Activity profile(String mobile, int passcode) {
        Activity profile = AppHost.myProfile((MainActivity) AppHost.signIn(mobile, passcode));
        assertTrue(profile instanceof MyProfile);
        return profile;
    }

    /** MyProfile's settings button → MySettings. */
    private static Activity settings(String mobile, int passcode) {
        profile(mobile, passcode).findViewById(R.id.fabSetting).performClick();
        Activity settings = AppHost.awaitNext();
        assertTrue(settings instanceof MySettings);
        return settings;
    }
}
