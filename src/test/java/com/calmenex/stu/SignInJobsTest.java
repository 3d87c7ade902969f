package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.calmenex.stu.activities.AppBrowser;
import com.calmenex.stu.activities.ChangePasscode;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.activities.ForgotPasscode;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.MyProfile;
import com.calmenex.stu.activities.MySettings;
import com.calmenex.stu.activities.Otp;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.StandIn;

/** Jobs B1–B13: sign-in by phone, OTP and passcode, registration, and account security. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** B1: the SIM's country is preselected; the picker searches the stand-in's countries and sets code and flag. */
    @Test
    public void countryPickerSearchesAndSetsCode() {
        Context app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ca");
        Activity login = AppHost.firstRunLogin();
        assertEquals("+1", text(login, R.id.tvLa_defaultCountryName));
        login.findViewById(R.id.llCountrySelector).performClick();
        View popup = AppHost.popup();
        ((EditText) popup.findViewById(R.id.etSelect)).setText("zz");
        AppHost.waitUntil(() -> popup.findViewById(R.id.tvSelect_noData).getVisibility() == View.VISIBLE);
        assertEquals("No country is available with this name.", text(popup, R.id.tvSelect_noData));
        ((EditText) popup.findViewById(R.id.etSelect)).setText("ind");
        AppHost.waitUntil(() -> popup.findViewById(R.id.tvSelect_noData).getVisibility() != View.VISIBLE);
        AppHost.tap(popup, "India (+91)");
        assertEquals("+91", text(login, R.id.tvLa_defaultCountryName));
        assertEquals("91", AppEngine.loginCountryCode);
        assertTrue(AppEngine.loginCountryFlag.endsWith("img/flag/in.png"));
    }

    /** B2: an empty number gets "Required"; WhatsApp asks the stand-in for an OTP and opens Otp with its extras. */
    @Test
    public void requestOtpByWhatsApp() {
        String mobile = AppHost.newNumber();
        Activity login = AppHost.firstRunLogin();
        login.findViewById(R.id.tvSp2_save).performClick();
        assertEquals("Required", ((EditText) login.findViewById(R.id.etMobilePhone)).getError().toString());
        ((EditText) login.findViewById(R.id.etMobilePhone)).setText(mobile);
        login.findViewById(R.id.tvSp2_save).performClick();
        ShadowDialog.getLatest().findViewById(R.id.bsLogin_whatsapp).performClick();
        Activity otp = AppHost.awaitNext();
        assertTrue(otp instanceof Otp);
        assertEquals("whatsapp", StandIn.messages(AppHost.backend(), mobile).get(0).split(" ")[0]);
        assertEquals("whatsapp", otp.getIntent().getStringExtra("method"));
        assertEquals("91", otp.getIntent().getStringExtra("mobile_country_code"));
        assertEquals("Enter OTP code here, Sent to +91-" + mobile, text(otp, R.id.tvVerify_sentTo));
    }

    /** B3: a new student's right code (from the SMS) opens Welcome, with the number and lead kept. */
    @Test
    public void verifyOtpOfNewStudentOpensWelcome() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        AppHost.enterOtp(otp, StandIn.otp(AppHost.backend(), mobile));
        assertTrue(AppHost.awaitNext() instanceof Welcome);
        assertEquals(mobile, AppEngine.loginPhoneNumber);
        assertTrue(AppEngine.leadId > 0);
    }

    /** B3: empty field, wrong code (the stand-in's message), and the code read from an SMS_RETRIEVED broadcast. */
    @Test
    public void verifyOtpChecksAndSmsAutoRead() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        otp.findViewById(R.id.tvContinueVerify).performClick();
        assertTrue(AppHost.toasted("Enter Empty Fields"));
        String code = StandIn.otp(AppHost.backend(), mobile);
        AppHost.enterOtp(otp, code.equals("1000") ? "1001" : "1000");
        AppHost.waitUntil(() -> AppHost.toasted("OTP is not Correct"));
        assertNull(AppHost.next());

        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, code + " is your verification code. FA+9qCX9VSu");
        otp.sendBroadcast(sms);
        AppHost.idle();
        assertEquals(code, text(otp, R.id.et1Verify) + text(otp, R.id.et2Verify) + text(otp, R.id.et3Verify)
                + text(otp, R.id.et4Verify));
    }

    /** B3: a known student goes to MainActivity when a passcode is set, to SetNewPasscode when not. */
    @Test
    public void verifyOtpOfKnownStudentsByPasscode() {
        assertTrue(AppHost.signIn(AppHost.newNumber(), 1234) instanceof MainActivity);
        assertTrue(AppEngine.accessToken != null && AppEngine.refreshToken != null);
        AppHost.newProcess();
        assertTrue(AppHost.signIn(AppHost.newNumber(), null) instanceof SetNewPasscode);
    }

    /** B4: three resends, each a new code and a 60 s countdown; the fourth gets "OTP Limit Exceeded.". */
    @Test
    public void resendOtpAtMostThreeTimes() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        TextView resend = otp.findViewById(R.id.tvResendCodeVerify);
        for (int sent = 2; sent <= 4; sent++) {
            resend.performClick();
            AppHost.idle();
            assertEquals("Retry in 00:59", resend.getText().toString());
            assertFalse(resend.isClickable());
            int expected = sent;
            AppHost.waitUntil(() -> StandIn.messages(AppHost.backend(), mobile).size() == expected);
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertEquals("Resend", resend.getText().toString());
        }
        assertTrue(AppHost.toasted("Otp sent successfully"));
        resend.performClick();
        assertTrue(AppHost.toasted("OTP Limit Exceeded."));
        assertEquals(4, StandIn.messages(AppHost.backend(), mobile).size());
    }

    /** B5: the saved "Passcode" state reopens Login with the number masked; the right passcode opens MainActivity. */
    @Test
    public void passcodeLoginOpensMainActivity() {
        String mobile = AppHost.newNumber();
        AppHost.signIn(mobile, 4321);
        String oldToken = AppEngine.accessToken;
        Activity login = AppHost.reopen("Passcode", new Intent());
        assertEquals(mobile.substring(0, 2) + "XXXXXX" + mobile.substring(8), text(login, R.id.etMobilePhone));
        ((EditText) login.findViewById(R.id.etPasscode)).setText("4321");
        login.findViewById(R.id.tvSp2_save).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertFalse(AppEngine.accessToken.equals(oldToken));
    }

    /** B5: empty, short and wrong passcodes get the code's messages and no sign-in. */
    @Test
    public void passcodeLoginChecks() {
        AppHost.signIn(AppHost.newNumber(), 4321);
        Activity login = AppHost.reopen("Passcode", new Intent());
        EditText passcode = login.findViewById(R.id.etPasscode);
        passcode.setText("");
        login.findViewById(R.id.tvSp2_save).performClick();
        assertEquals("Enter passcode", passcode.getError().toString());
        passcode.setText("43");
        login.findViewById(R.id.tvSp2_save).performClick();
        assertEquals("Passcode required 4 digits", passcode.getError().toString());
        passcode.setText("9999");
        login.findViewById(R.id.tvSp2_save).performClick();
        AppHost.waitUntil(() -> passcode.getError() != null && "Wrong Passcode".equals(passcode.getError().toString()));
        assertNull(AppHost.next());
    }

    /** B6: the accept text's sheet opens the terms and the privacy policy in AppBrowser. */
    @Test
    public void termsAndPrivacyOpenInAppBrowser() {
        Activity login = AppHost.firstRunLogin();
        login.findViewById(R.id.tvAccept).performClick();
        Dialog sheet = ShadowDialog.getLatest();
        sheet.findViewById(R.id.tvBsTermsConditions).performClick();
        Activity terms = AppHost.awaitNext();
        assertTrue(terms instanceof AppBrowser);
        assertEquals("Terms & Conditions", text(terms, R.id.tvWebV_title));
        assertEquals("https://app.acme.example/terms-students",
                Shadows.shadowOf(((AppBrowser) terms).wv).getLastLoadedUrl());
        sheet.findViewById(R.id.tvBsPrivacy).performClick();
        assertEquals("https://app.acme.example/pages/privacy", AppHost.awaitNext().getIntent().getStringExtra("webViewUrl"));
    }

    /** B7: "Forgot passcode" confirms, opens ForgotPasscode for the saved number, then SetNewPasscode. */
    @Test
    public void forgottenPasscodeLeadsToSetNewPasscode() {
        String mobile = AppHost.newNumber();
        AppHost.signIn(mobile, 4321);
        Activity login = AppHost.reopen("Passcode", new Intent());
        login.findViewById(R.id.tvForgotPasscode).performClick();
        confirm();
        Activity forgot = AppHost.awaitNext();
        assertTrue(forgot instanceof ForgotPasscode);
        assertEquals("Enter 4 digit code, Sent to 91-" + mobile, text(forgot, R.id.tvFp_title));
        forgot.findViewById(R.id.tvFp_requestAgain).performClick();
        assertTrue(AppHost.toasted("Otp Sent Successfully"));
        forgot.findViewById(R.id.tvFp_sendOTP).performClick();
        assertTrue(AppHost.awaitNext() instanceof SetNewPasscode);
    }

    /** B8: each missing field gets the code's message in order; the full form signs the student up. */
    @Test
    public void registerProfileChecksEachFieldThenSignsUp() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        AppHost.enterOtp(otp, StandIn.otp(AppHost.backend(), mobile));
        Welcome welcome = (Welcome) AppHost.awaitNext();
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
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatest();
        dob.updateDate(2001, 2, 5);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("05/Mar/2001", text(welcome, R.id.etWe_dob));
        welcome.stateView.performClick();
        assertTrue(AppHost.toasted("Select country first"));
        submit.performClick();
        assertTrue(AppHost.toasted("Select Country"));

        AppEngine.loginCountriesSecond = null;
        welcome.countryView.performClick();
        AppHost.tap(AppHost.popup(), "Canada");
        AppHost.waitUntil(() -> AppEngine.loginCountriesSecond != null);
        submit.performClick();
        assertTrue(AppHost.toasted("Select State"));
        welcome.stateView.performClick();
        AppEngine.loginCountriesThird = null;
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
        assertEquals("Mira Sen, mira@example.org, 2001-03-05, female, 38/" + welcome.selectedStateId + "/"
                + welcome.selectedCityId, StandIn.profile(AppHost.backend(), mobile));
        assertTrue(welcome.selectedCityId > 0 && AppEngine.accessToken != null);
    }

    /** B9: "change number" on Welcome clears the number and goes back to Login. */
    @Test
    public void changeNumberFromWelcomeClearsLogin() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        AppHost.enterOtp(otp, StandIn.otp(AppHost.backend(), mobile));
        Activity welcome = AppHost.awaitNext();
        welcome.findViewById(R.id.tvWE_changeNumber).performClick();
        Activity login = AppHost.awaitNext();
        assertTrue(login instanceof Login);
        assertNull(AppEngine.loginPhoneNumber);
        assertEquals(0, AppEngine.leadId);
        assertNull(saved().getString("loginPhoneNumber", null));
        assertEquals("", text(login, R.id.etMobilePhone));
    }

    /** B10: checks, then a remembered passcode is stored by the stand-in and signs in on the next launch. */
    @Test
    public void setNewPasscodeThenPasscodeLoginAcceptsIt() {
        String mobile = AppHost.newNumber();
        Activity set = AppHost.signIn(mobile, null);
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
        assertEquals("5812", text(login, R.id.etPasscode));
        login.findViewById(R.id.tvSp2_save).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
    }

    /** B11: MySettings' change passcode stores the new one and reopens Login, where the old one fails. */
    @Test
    public void changePasscodeFromSettings() {
        String mobile = AppHost.newNumber();
        Activity change = settings(mobile, 1111).findViewById(R.id.tvSettings_changePasscode).performClick()
                ? AppHost.awaitNext() : null;
        assertTrue(change instanceof ChangePasscode);
        ((EditText) change.findViewById(R.id.etPasscodeChangeP_oldPasscode)).setText("1111");
        ((EditText) change.findViewById(R.id.etPasscodeChangeP)).setText("2222");
        change.findViewById(R.id.tvSaveChangeP).performClick();
        Activity login = AppHost.awaitNext();
        assertTrue(login instanceof Login);
        assertTrue(AppHost.toasted("Passcode Changed Successfully"));
        assertEquals(Integer.valueOf(2222), StandIn.passcode(AppHost.backend(), mobile));
        EditText passcode = login.findViewById(R.id.etPasscode);
        passcode.setText("1111");
        login.findViewById(R.id.tvSp2_save).performClick();
        AppHost.waitUntil(() -> passcode.getError() != null && "Wrong Passcode".equals(passcode.getError().toString()));
    }

    /** B11: empty and short fields get the code's messages; a wrong old passcode marks the old field. */
    @Test
    public void changePasscodeChecks() {
        settings(AppHost.newNumber(), 1111).findViewById(R.id.tvSettings_changePasscode).performClick();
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
    }

    /** B12: Logout on MyProfile confirms and opens Login in passcode mode, saved for the next launch. */
    @Test
    public void logoutOpensPasscodeLogin() {
        Activity profile = profile(AppHost.newNumber(), 1234);
        profile.findViewById(R.id.tvLogout).performClick();
        confirm();
        Activity login = AppHost.awaitNext();
        assertEquals("Login to your account", text(login, R.id.tvTitleLogin));
        assertEquals("Passcode", saved().getString("initialActivity", null));
        assertTrue(profile.isFinishing());
    }

    /** B13: "login to new account" confirms, clears the saved session and opens Login for a new number. */
    @Test
    public void loginToDifferentAccountClearsSession() {
        settings(AppHost.newNumber(), 1234).findViewById(R.id.tvSettings_loginToNewAccount).performClick();
        confirm();
        Activity login = AppHost.awaitNext();
        assertEquals("Login or Create account", text(login, R.id.tvTitleLogin));
        assertNull(AppEngine.accessToken);
        assertNull(saved().getString("accessToken", null));
        assertEquals("Login", saved().getString("initialActivity", null));
    }

    /** MainActivity's drawer → MyProfile, for a student signed in with this passcode. */
    private static Activity profile(String mobile, int passcode) {
        MainActivity main = (MainActivity) AppHost.signIn(mobile, passcode);
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        Activity profile = AppHost.awaitNext();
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

    /** Taps the positive button of the confirmation dialog on screen. */
    private static void confirm() {
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatest()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences saved() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("savedDetails", Context.MODE_PRIVATE);
    }
}
