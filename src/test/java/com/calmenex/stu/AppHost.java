package com.calmenex.stu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.fragments.DashboardFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.StandIn;

/**
 * The host's part, as a device would do it: the backend stand-in the app is pointed at, the content provider the
 * manifest names (Robolectric runs none at start-up: Firebase's and Picasso's), the launcher intent, the activities the app itself starts,
 * and the main looper.
 */
public final class AppHost {
    private static BackendServer backend;
    private static final Random RANDOM = new Random();
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new LinkedHashMap<>();
    /** The screens under another one (paused and stopped, as a device does when a screen opens above them). */
    private static final java.util.Set<Activity> STOPPED = new java.util.HashSet<>();
    /** The screen on top, the one the next started screen covers. */
    private static Activity top;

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
            mainThreadCallbacks();
            guardProcessExit();
        }
        return backend;
    }

    /**
     * On a device AppEngine.uncaughtException's System.exit ends the app's process; here that process is the test JVM,
     * so the host refuses that one exit, once for the run (the error screen the handler started still opens).
     */
    private static void guardProcessExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    if (e.getClassName().equals(AppEngine.class.getName()) && e.getMethodName().equals("uncaughtException")) {
                        throw new SecurityException("the app's process ends here");
                    }
                }
            }
        });
    }

    /**
     * On a device Retrofit hands every answer to the main thread; it tells a device by the VM's name, which the JVM
     * host does not carry, so its platform is chosen here, once, as on a device (else the app's callbacks would run on
     * OkHttp's threads, where toasts and views fail).
     */
    private static void mainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the backend and FirebaseInitProvider, then launches the manifest's launcher activity. */
    public static Activity launch() {
        return launch(new Intent());
    }

    /** As {@link #launch()}, with extras the launcher intent carries (e.g. a notification's). */
    public static Activity launch(Intent extras) {
        backend();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.calmenex.stu.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calmenex.stu.com.squareup.picasso");
        Application app = ApplicationProvider.getApplicationContext();
        // An installed app always has its signing certificate (Otp hashes it for the SMS Retriever).
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c0ffee")};
        // A device has its shared storage, and a new install has no all-files access (the app-op at its default).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        app.getSystemService(android.app.AppOpsManager.class).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.putExtras(extras);
        Activity activity = start(intent);
        idle();
        return activity;
    }

    /** Creates, starts and resumes the activity an intent names, as the system does for startActivity: the screen
     *  on top is paused first and stopped once the new one shows (its onPause/onStop run). */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = top == null ? null : CONTROLLERS.get(top);
            if (below != null && !STOPPED.contains(top)) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (below != null && STOPPED.add(top)) {
                below.stop();
            }
            CONTROLLERS.put(controller.get(), controller);
            top = controller.get();
            return controller.get();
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

    /** Firebase keeps its apps in statics that outlive a test, and so does AppEngine its session. */
    public static void tearDown() {
        endScreens();
        drainNetwork();
        FirebaseApp.clearInstancesForTest();
        newProcess();
    }

    /** The screens the test started end with the process, the last started first (paused and stopped if shown, then
     *  destroyed), so their polling and delayed posts do not run on into the next test. */
    private static void endScreens() {
        List<Activity> screens = new ArrayList<>(CONTROLLERS.keySet());
        java.util.Collections.reverse(screens);
        for (Activity screen : screens) {
            stop(screen);
            CONTROLLERS.get(screen).destroy();
        }
    }

    /** The app's calls still on the wire (OkHttp names its thread after the call) answer before the process ends, else
     *  their answers reach the next test's main looper; as after the end of a process, the answers reach no screen
     *  (the host drops what is left on the main looper when a test ends), so none of them posts a new call. */
    private static void drainNetwork() {
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            quiet = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))
                    ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A new process, as after the app was closed: AppEngine's statics back to their initial values and no started
     * screen pending. The saved SharedPreferences stay, as on a device.
     */
    public static void newProcess() {
        for (Field f : AppEngine.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                try {
                    f.setAccessible(true);
                    f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        AppEngine.notificationOn = true;
        CONTROLLERS.clear();
        STOPPED.clear();
        top = null;
        while (shadowApp().getNextStartedActivity() != null) {
            // the closed process's screens never start
        }
    }

    /** The app is closed and opened again from the launcher (with extras); a non-null initialActivity is first
     *  written to the saved session, as the screens save it. Returns the screen the launch opens. */
    public static Activity reopen(String initialActivity, Intent extras) {
        if (initialActivity != null) {
            saved().edit().putString("initialActivity", initialActivity).commit();
        }
        newProcess();
        launch(extras);
        return awaitNext();
    }

    /** Runs the main looper (the network answering) until the app starts an activity, then starts it. */
    public static Activity awaitNext() {
        waitUntil(() -> shadowApp().peekNextStartedActivity() != null);
        return next();
    }

    /** What the latest popup window (a searchable picker) shows. */
    public static View popup() {
        return shadowApp().getLatestPopupWindow().getContentView();
    }

    /** The session the app saved on the device (AppEngine.saveDetails' SharedPreferences). */
    public static SharedPreferences saved() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("savedDetails", Context.MODE_PRIVATE);
    }

    /** Taps the positive button of the confirmation dialog on screen (AppEngine.showAlertDialog). */
    public static void confirm() {
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
    }

    /** Whether the app showed its own toast (AppEngine.showToast) with this text. */
    public static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.tvCustomToast);
    }

    /** Taps what shows this text inside root (a list row in a popup, a button), as a finger would. */
    public static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\"");
        }
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    /** The first view in the tree from view (itself, then its children, depth first) that matches, or null. */
    private static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A mobile number no other test uses (the stand-in lives as long as the JVM). */
    public static String newNumber() {
        return "9" + (100000000 + RANDOM.nextInt(900000000));
    }

    /** First run: the launcher, then OnBoarding's "Get started", then the Login screen it opens. */
    public static Activity firstRunLogin() {
        launch();
        awaitNext().findViewById(R.id.tvGetStarted).performClick();
        return awaitNext();
    }

    /** On Login: types the number, taps "Send OTP", then "SMS" in the sheet; returns the Otp screen. */
    public static Activity requestOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.etMobilePhone)).setText(mobile);
        login.findViewById(R.id.tvSp2_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bsLogin_sms).performClick();
        return awaitNext();
    }

    /** On Otp: types the four digits of code and taps Continue. */
    public static void enterOtp(Activity otp, String code) {
        int[] fields = {R.id.et1Verify, R.id.et2Verify, R.id.et3Verify, R.id.et4Verify};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.tvContinueVerify).performClick();
    }

    /** A student registered earlier (+91 mobile, passcode or null) signs in by OTP; returns the screen that opens. */
    public static Activity signIn(String mobile, Integer passcode) {
        StandIn.student(backend(), mobile, passcode);
        return signInAs(mobile);
    }

    /** A student, new or known to the stand-in, signs in by OTP with this +91 mobile on a first run; returns the screen
     *  that opens (Welcome for a new one). */
    public static Activity signInAs(String mobile) {
        Activity otp = requestOtp(firstRunLogin(), mobile);
        enterOtp(otp, StandIn.otp(backend(), mobile));
        return awaitNext();
    }

    /** As waitUntil, with the clock moving on as the wall clock does, so the app's delayed posts (next pages, polling) run. */
    public static void settle(BooleanSupplier condition) {
        long[] last = {System.currentTimeMillis()};
        waitUntil(() -> {
            // the app's clock runs no faster than the wall clock, as on a device: a poll does not tick ahead of an
            // answer still on the wire
            long now = System.currentTimeMillis();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last[0])));
            last[0] = now;
            return condition.getAsBoolean();
        });
    }

    /** How many rows the list with this id holds (-1: no such list or no adapter yet). */
    public static int rows(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        return list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null
                ? ((RecyclerView) list).getAdapter().getItemCount() : -1;
    }

    /** A new student signs up (first run, the SMS code, the Welcome form with Canada / Ontario / Toronto); returns the
     *  screen the signup opens. */
    public static Activity signUp(String mobile) {
        com.calmenex.stu.activities.Welcome welcome = (com.calmenex.stu.activities.Welcome) signInAs(mobile);
        welcome.firstNameField.setText("Meera");
        welcome.lastNameField.setText("Shah");
        welcome.emailField.setText("meera@example.com");
        welcome.findViewById(R.id.rlWe_dob).performClick();
        android.app.DatePickerDialog dob = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(2000, 2, 5);
        dob.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        welcome.countryView.performClick();
        tap(popup(), "Canada");
        waitUntil(() -> AppEngine.loginCountriesSecond != null);
        welcome.stateView.performClick();
        tap(popup(), "Ontario");
        waitUntil(() -> AppEngine.loginCountriesThird != null);
        welcome.cityView.performClick();
        tap(popup(), "Toronto");
        welcome.femaleRadio.performClick();
        welcome.findViewById(R.id.tvWe_submit).performClick();
        return awaitNext();
    }

    /** The person leaves the screen for the home screen (onPause, onStop), as before the app is closed. */
    public static void leave(Activity activity) {
        stop(activity);
        idle();
    }

    /** A shown screen is paused and stopped (onPause, onStop), once. */
    private static void stop(Activity activity) {
        if (STOPPED.add(activity)) {
            CONTROLLERS.get(activity).pause().stop();
        }
    }

    /** A finger drags up across the view (a list scrolls towards its end). */
    public static void swipeUp(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, view.getHeight() - 1, 0));
        for (int y = view.getHeight() - 1; y > 0; y -= 40) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    /** The list's row at position, once laid out (its view). */
    public static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** Swipes the list with this id up until its end shows (a touch scroll arms the app's next-page loads). */
    public static void swipeToEnd(Activity activity, int listId) {
        swipeToEnd((RecyclerView) activity.findViewById(listId));
    }

    /** Swipes the list up until its end shows (a list inside a fragment, where ids repeat across tabs). */
    public static void swipeToEnd(RecyclerView list) {
        settle(() -> list.getChildCount() > 0);
        int swipes = 0;
        do {
            swipeUp(list);
            settle(() -> true);
        } while (list.canScrollVertically(1) && ++swipes < 30);
    }

    /** The text a TextView with this id inside root shows. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof android.app.Dialog ? ((android.app.Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The intent of the next screen the app started, without opening it (a system screen: chooser, browser, dialer). */
    public static Intent nextIntent() {
        idle();
        return shadowApp().getNextStartedActivity();
    }

    /** The system screen the app started last (a picker, the camera) closes with this result for caller. */
    public static void answer(Activity caller, int resultCode, Intent data) {
        Intent request = nextIntent();
        toFront(caller, () -> Shadows.shadowOf(caller).receiveResult(request, resultCode, data));
        idle();
    }

    /** An app screen that caller started for a result (opened with next()) has finished: it is paused, its result
     *  goes back to the caller, now in front again, and the finished one stops. */
    public static void returnResult(Activity caller, Activity finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished);
        boolean shown = !STOPPED.contains(finished) && CONTROLLERS.containsKey(finished);
        if (shown) {
            CONTROLLERS.get(finished).pause();
        }
        toFront(caller, () -> Shadows.shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(),
                shadow.getResultIntent()));
        if (shown && STOPPED.add(finished)) {
            CONTROLLERS.get(finished).stop();
        }
        idle();
    }

    /** A result reaches caller as a device hands it on: a caller under other screens restarts, gets it, resumes. */
    private static void toFront(Activity caller, Runnable result) {
        boolean under = STOPPED.remove(caller);
        if (under) {
            CONTROLLERS.get(caller).restart().start();
        }
        result.run();
        if (under) {
            CONTROLLERS.get(caller).resume();
        }
        top = caller;
    }

    /** The screens above activity have closed: it comes to the front again (onRestart, onStart, onResume). */
    public static void returnTo(Activity activity) {
        stop(activity);
        toFront(activity, () -> { });
        idle();
    }

    /** Picks the entry with this title in the popup menu on screen (a row's menu, a level picker). */
    public static void menu(String title) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !Shadows.shadowOf(popup).isShowing()) { // an androidx popup menu: a list in a popup window
            android.widget.ListView list = list(shadowApp().getLatestPopupWindow().getContentView());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (title.contentEquals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                }
            }
            idle();
            return;
        }
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        idle();
    }

    /** The row at position of a list inside a fragment (ids repeat across tabs), once laid out. */
    public static View row(RecyclerView list, int position) {
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        settle(() -> true);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // The host's small screen left the list no room for this row: lay the list out at a phone's size.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A PDF's thumbnail in a list row: once it shows the first page (a bitmap of the page's size in points, 842
     *  high as StandIn.pdf writes them), a tap opens the viewer, returned once it shows this many pages. */
    public static com.calmenex.stu.activities.FullImageActivity viewPdf(android.widget.ImageView thumbnail, int pages) {
        settle(() -> thumbnail.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight() == 842);
        thumbnail.performClick();
        com.calmenex.stu.activities.FullImageActivity viewer = (com.calmenex.stu.activities.FullImageActivity) awaitNext();
        settle(() -> viewer.pdfView.getPageCount() == pages);
        return viewer;
    }

    /** The tab MainActivity shows (its bottom navigation's fragment). */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain_fragments);
    }

    /** The dashboard tab's inner dashboard (the student's or the scout's), or null while another tab shows. */
    public static Fragment child(MainActivity main) {
        return shown(main) instanceof DashboardFragment
                ? shown(main).getChildFragmentManager().findFragmentById(R.id.fragDashContainer) : null;
    }

    /** The page of this class, once created with its view: in MainActivity a page of the tab shown, elsewhere one of
     *  the screen's own (a wizard's step). */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> cls) {
        java.util.function.Supplier<List<Fragment>> pages = () -> screen instanceof MainActivity
                ? shown((MainActivity) screen).getChildFragmentManager().getFragments() : screen.getSupportFragmentManager().getFragments();
        settle(() -> pages.get().stream().anyMatch(f -> cls.isInstance(f) && f.getView() != null));
        return cls.cast(pages.get().stream().filter(cls::isInstance).findFirst().get());
    }

    /** MainActivity's drawer entry "profile"; returns the screen it opens (MyProfile). */
    public static Activity myProfile(MainActivity main) {
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        return awaitNext();
    }

    /** A file on the phone, in the app's cache. */
    public static java.io.File file(String name, byte[] data) throws java.io.IOException {
        java.io.File file = new java.io.File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private static android.widget.ListView list(View view) {
        return (android.widget.ListView) first(view, v -> v instanceof android.widget.ListView);
    }

    private static ShadowApplication shadowApp() {
        return Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
    }
}
