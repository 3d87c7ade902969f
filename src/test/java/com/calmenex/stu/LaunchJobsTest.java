package com.calmenex.stu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.stu.activities.ErrorHandlerActivity;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.module_on_boarding.OnBoarding;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.services.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** Jobs A1–A5: launch and session resume, in-app update, onboarding, push notification, crash screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** A1: a first run fetches the login countries (the servers' "Select" row dropped) and opens OnBoarding. */
    @Test
    public void firstRunOpensOnboardingWithLoginCountries() {
        AppHost.launch();
        assertTrue(AppHost.awaitNext() instanceof OnBoarding);
        assertEquals("India", AppEngine.loginCountries.get(0).getCountryName());
    }

    /** A1: a saved session (tokens from a sign-in) reopens on the screen its saved state names; a stale one on Login. */
    @Test
    public void savedSessionRoutesByItsState() {
        AppHost.signIn(AppHost.newNumber(), 1234);
        Activity passcode = AppHost.reopen("Passcode", new Intent());
        assertTrue(passcode instanceof Login);
        AppHost.waitUntil(() -> "Login to your account".equals(AppHost.text(passcode, R.id.tvTitleLogin)));
        assertTrue(AppHost.reopen("Welcome", new Intent()) instanceof Welcome);
        assertTrue(AppHost.reopen("SetNewPasscode", new Intent()) instanceof SetNewPasscode);
        Activity prefs = AppHost.reopen("SetPreferences2", new Intent());
        assertEquals(2, ((SetPreferences) prefs).pager.getCurrentItem());
        assertTrue(AppHost.reopen("Dashboard", new Intent()) instanceof MainActivity);
        assertTrue(AppHost.reopen("Dashboard", new Intent().putExtra("from", "notificationClickEvent"))
                instanceof Notifications);

        AppHost.saved().edit().putString("accessToken", "at.stale").putString("refreshToken", "rt.stale").commit();
        assertTrue(AppHost.reopen(null, new Intent()) instanceof Login);
        assertNull(AppHost.saved().getString("accessToken", null));
    }

    /** A2: the update check answers "no update": MainActivity joins its update listeners and stays. */
    @Test
    public void noUpdateLetsMainActivityGoOn() {
        Activity main = AppHost.signIn(AppHost.newNumber(), 1234);
        assertNotNull(((MainActivity) main).updateManager);
        AppHost.idle();
        assertFalse(main.isFinishing());
    }

    /** A3: the skip button pages through the four pages; the last one shows "Get started", which opens Login. */
    @Test
    public void onboardingPagesToGetStartedAndLogin() {
        AppHost.launch();
        Activity onBoarding = AppHost.awaitNext();
        View getStarted = onBoarding.findViewById(R.id.tvGetStarted);
        for (int page = 1; page <= 3; page++) {
            onBoarding.findViewById(R.id.fabSkip).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, ((ViewPager2) onBoarding.findViewById(R.id.viewPager2)).getCurrentItem());
        }
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        getStarted.performClick();
        assertTrue(AppHost.awaitNext() instanceof Login);
    }

    /** A4: a notification message becomes notification 11 on channel "1231"; its tap opens Notifications. */
    @Test
    public void pushNotificationOpensNotifications() throws Exception {
        AppHost.launch();
        AppHost.awaitNext();
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Offer letter");
        data.putString("gcm.n.body", "Your application moved on.");
        Robolectric.buildService(FirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        Application app = ApplicationProvider.getApplicationContext();
        Notification n = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(null, 11);
        assertEquals("1231", n.getChannelId());
        assertEquals("Offer letter", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        n.contentIntent.send();
        Intent opened = AppHost.nextIntent();
        assertEquals(Notifications.class.getName(), opened.getComponent().getClassName());
        assertEquals("notificationClickEvent", opened.getStringExtra("from"));
    }

    /** A5: an uncaught exception opens ErrorHandlerActivity (the process would end); "Go to home" relaunches. */
    @Test
    public void crashOpensErrorScreenAndGoToHomeRelaunches() throws Exception {
        AppHost.launch();
        AppHost.awaitNext();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
        Activity error = AppHost.awaitNext();
        assertTrue(error instanceof ErrorHandlerActivity);
        error.findViewById(R.id.tvGoToHome).performClick();
        assertTrue(AppHost.awaitNext() instanceof Splash);
    }
}
