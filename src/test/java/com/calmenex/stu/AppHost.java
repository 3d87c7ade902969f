package com.calmenex.stu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The host's part, as a device would do it: the backend stand-in the app is pointed at, the content provider the
 * manifest names (Robolectric runs none at start-up), the launcher intent, the activities the app itself starts,
 * and the main looper.
 */
public final class AppHost {
    private static BackendServer backend;

    private AppHost() {
    }

    /** The stand-in, started once per JVM on a free port; the app reads its URL settings when its classes load. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            backend.pointAppHere();
        }
        return backend;
    }

    /** Starts the backend and FirebaseInitProvider, then launches the manifest's launcher activity. */
    public static Activity launch() {
        return launch(new Intent());
    }

    /** As {@link #launch()}, with extras the launcher intent carries (e.g. a notification's). */
    public static Activity launch(Intent extras) {
        backend();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.calmenex.stu.firebaseinitprovider");
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.putExtras(extras);
        Activity activity = start(intent);
        idle();
        return activity;
    }

    /** Creates, starts and resumes the activity an intent names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started (from any context), started as the system would, or null. */
    public static Activity next() {
        Intent intent = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Activity activity = start(intent);
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, letting the network threads answer; fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Firebase keeps its apps in statics that outlive a test. */
    public static void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }
}
