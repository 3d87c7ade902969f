package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.calmenex.stu.activities.AppBrowser;
import com.calmenex.stu.activities.ForgotPasscode;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Otp;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandIn;

/** Jobs B1–B7: sign-in by phone number, OTP and passcode. */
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
        assertEquals("+1", AppHost.text(login, R.id.tvLa_defaultCountryName));
        login.findViewById(R.id.llCountrySelector).performClick();
        View popup = AppHost.popup();
        ((EditText) popup.findViewById(R.id.etSelect)).setText("zz");
        AppHost.waitUntil(() -> AppHost.text(popup, R.id.tvSelect_noData).equals("No country is available with this name."));
        ((EditText) popup.findViewById(R.id.etSelect)).setText("ind");
        AppHost.waitUntil(() -> popup.findViewById(R.id.tvSelect_noData).getVisibility() != View.VISIBLE);
        AppHost.tap(popup, "India (+91)");
        assertEquals("+91", AppHost.text(login, R.id.tvLa_defaultCountryName));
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
        ShadowDialog.getLatestDialog().findViewById(R.id.bsLogin_whatsapp).performClick();
        Activity otp = AppHost.awaitNext();
        assertTrue(otp instanceof Otp);
        assertEquals("whatsapp", StandIn.messages(AppHost.backend(), mobile).get(0).split(" ")[0]);
        assertEquals("whatsapp", otp.getIntent().getStringExtra("method"));
        assertEquals("91", otp.getIntent().getStringExtra("mobile_country_code"));
        assertEquals("Enter OTP code here, Sent to +91-" + mobile, AppHost.text(otp, R.id.tvVerify_sentTo));
    }

    /** B3: a new student's right code (from the SMS) opens Welcome, with the number and lead kept. */
    @Test
    public void verifyOtpOfNewStudentOpensWelcome() {
        String mobile = AppHost.newNumber();
        assertTrue(AppHost.signInAs(mobile) instanceof Welcome);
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
        assertEquals(code, AppHost.text(otp, R.id.et1Verify) + AppHost.text(otp, R.id.et2Verify) + AppHost.text(otp, R.id.et3Verify)
                + AppHost.text(otp, R.id.et4Verify));
    }

    /** B3: a known student with a passcode signs in (tokens kept) to MainActivity (without one: see B10). */
    @Test
    public void verifyOtpOfKnownStudentOpensMainActivity() {
        assertTrue(AppHost.signIn(AppHost.newNumber(), 1234) instanceof MainActivity);
        assertTrue(AppHost.saved().getString("accessToken", null) != null && AppEngine.refreshToken != null);
    }

    /** B4: three resends, each a new code and a 60 s countdown; the fourth gets "OTP Limit Exceeded.". */
    @Test
    public void resendOtpAtMostThreeTimes() {
        String mobile = AppHost.newNumber();
        Activity otp = AppHost.requestOtp(AppHost.firstRunLogin(), mobile);
        TextView resend = otp.findViewById(R.id.tvResendCodeVerify);
        int shown = ShadowToast.shownToastCount();
        for (int sent = 1; sent <= 3; sent++) {
            resend.performClick();
            AppHost.idle();
            assertEquals("Retry in 00:59", resend.getText().toString());
            assertFalse(resend.isClickable());
            int toasts = shown + sent;
            AppHost.waitUntil(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals(sent + 1, StandIn.messages(AppHost.backend(), mobile).size());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("Resend", resend.getText().toString());
        }
        assertTrue(AppHost.toasted("Otp sent successfully"));
        resend.performClick();
        assertTrue(AppHost.toasted("OTP Limit Exceeded."));
        assertEquals(4, StandIn.messages(AppHost.backend(), mobile).size());
    }

    /** B5: the saved "Passcode" state reopens Login with the number masked; empty, short and wrong passcodes get
     *  the code's messages, the right one opens MainActivity with fresh tokens. */
    @Test
    public void passcodeLoginChecksThenOpensMainActivity() {
        String mobile = AppHost.newNumber();
        AppHost.signIn(mobile, 4321);
        String oldToken = AppEngine.accessToken;
        Activity login = AppHost.reopen("Passcode", new Intent());
        AppHost.waitUntil(() -> AppHost.text(login, R.id.etMobilePhone).contains("X"));
        assertEquals(mobile.substring(0, 2) + "XXXXXX" + mobile.substring(8), AppHost.text(login, R.id.etMobilePhone));
        EditText passcode = login.findViewById(R.id.etPasscode);
        login.findViewById(R.id.tvSp2_save).performClick();
        assertEquals("Enter passcode", passcode.getError().toString());
        passcode.setText("43");
        login.findViewById(R.id.tvSp2_save).performClick();
        assertEquals("Passcode required 4 digits", passcode.getError().toString());
        passcode.setText("9999");
        login.findViewById(R.id.tvSp2_save).performClick();
        AppHost.waitUntil(() -> passcode.getError() != null && "Wrong Passcode".equals(passcode.getError().toString()));
        assertNull(AppHost.next());
        passcode.setText("4321");
        login.findViewById(R.id.tvSp2_save).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertFalse(AppEngine.accessToken.equals(oldToken));
    }

    /** B6: the accept text's sheet opens the terms and the privacy policy in AppBrowser. */
    @Test
    public void termsAndPrivacyOpenInAppBrowser() {
        Activity login = AppHost.firstRunLogin();
        login.findViewById(R.id.tvAccept).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvBsTermsConditions).performClick();
        Activity terms = AppHost.awaitNext();
        assertTrue(terms instanceof AppBrowser);
        assertEquals("Terms & Conditions", AppHost.text(terms, R.id.tvWebV_title));
        assertEquals("https://app.acme.example/terms-students",
                Shadows.shadowOf(((AppBrowser) terms).wv).getLastLoadedUrl());
        sheet.findViewById(R.id.tvBsPrivacy).performClick();
        assertEquals("https://app.acme.example/pages/privacy", AppHost.awaitNext().getIntent().getStringExtra("webViewUrl"));
    }

    /** B7: after the wizard saved an English test with half scores, logout, "Forgot passcode" confirms, opens
     *  ForgotPasscode for the saved number, then SetNewPasscode, which saves the new passcode with the same
     *  preferences and opens the app; the new passcode then signs in. */
    @Test
    public void forgottenPasscodeLeadsToSetNewPasscode() {
        String mobile = AppHost.newNumber();
        AppHost.signUp(mobile).findViewById(R.id.tvCong_setPref).performClick();
        PreferencesJobsTest.saveWizard((SetPreferences) AppHost.awaitNext(), "IELTS", "7.5", "6.5", "7", "6.5", "7");
        Activity profile = AppHost.myProfile((MainActivity) AppHost.awaitNext());
        profile.findViewById(R.id.tvLogout).performClick();
        AppHost.confirm();
        Activity login = AppHost.awaitNext();
        login.findViewById(R.id.tvForgotPasscode).performClick();
        AppHost.confirm();
        Activity forgot = AppHost.awaitNext();
        assertTrue(forgot instanceof ForgotPasscode);
        assertEquals("Enter 4 digit code, Sent to 91-" + mobile, AppHost.text(forgot, R.id.tvFp_title));
        forgot.findViewById(R.id.tvFp_requestAgain).performClick();
        assertTrue(AppHost.toasted("Otp Sent Successfully"));
        forgot.findViewById(R.id.tvFp_sendOTP).performClick();
        SetNewPasscode setNew = (SetNewPasscode) AppHost.awaitNext();
        setNew.passcodeInput.setText("9876");
        setNew.saveButton.performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
        assertEquals(Integer.valueOf(9876), StandIn.passcode(AppHost.backend(), mobile));
        assertEquals("38/2/4/72/5/3/no/{ets_reading=7.5, ets_writing=6.5, ets_listening=7.0, ets_speaking=6.5, ets_overall=7.0}",
                StandIn.preferences(AppHost.backend(), mobile));
        Activity again = AppHost.reopen("Passcode", new Intent());
        AppHost.waitUntil(() -> AppHost.text(again, R.id.etMobilePhone).contains("X"));
        ((EditText) again.findViewById(R.id.etPasscode)).setText("9876");
        again.findViewById(R.id.tvSp2_save).performClick();
        assertTrue(AppHost.awaitNext() instanceof MainActivity);
    }
}
