/*
 * Runs one of several deferred jobs on a shared target, picked by kind. Kind 0 flushes a batch of
 * queued text-input commands into at most one input restart plus a show or hide of the keyboard.
 * Kind 1 recreates an activity, relaunching through reflection on older API levels. The default
 * branch logs an intent that took too long and completes its pending request.
 */
package app.runnables;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import compat.ActivityRecreator;
import compat.CallbacksRemover;
import compat.PermissionUtils;
import compat.TokenRecorder;
import executors.TaskExecutor;
import messaging.IntentConnection;
import runtime.KeyValueLogger;
import runtime.ValueRef;
import vectors.ItemVector;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextInputService inputService = (TextInputService) this.target;
                KeyValueLogger.checkParameter("this$0", inputService);
                // The pending-task reference is cleared before anything else; if the view is no
                // longer focused, every queued command is dropped and the keyboard is left alone.
                inputService.pendingTask = null;
                if (!inputService.view.isFocused()) {
                    inputService.commands.clear();
                    return;
                }
                // A null value means no command in the batch touched that setting, which differs
                // from an explicit false.
                ValueRef<Boolean> startInput = new ValueRef<>();
                ValueRef<Boolean> showKeyboard = new ValueRef<>();
                ItemVector<TextInputService.Command> commands = inputService.commands;
                int size = commands.size;
                if (size > 0) {
                    Object[] content = commands.content;
                    int index = 0;
                    do {
                        TextInputService.Command command = (TextInputService.Command) content[index];
                        int ordinal = command.ordinal();
                        // Ordinal 0 sets both flags true and ordinal 1 sets both false. Ordinals 2
                        // and 3 set the keyboard flag to whether the command is ShowKeyboard,
                        // unless input was already stopped earlier in the batch. Later commands
                        // overwrite earlier ones.
                        if (ordinal == 0) {
                            showKeyboard.value = Boolean.TRUE;
                            startInput.value = Boolean.TRUE;
                        } else if (ordinal != 1) {
                            if (ordinal == 2 || ordinal == 3) {
                                if (!KeyValueLogger.areEqual(startInput.value, Boolean.FALSE)) {
                                    showKeyboard.value = Boolean.valueOf(command == TextInputService.Command.ShowKeyboard);
                                }
                            }
                        } else {
                            showKeyboard.value = Boolean.FALSE;
                            startInput.value = Boolean.FALSE;
                        }
                        index++;
                    } while (index < size);
                    commands.clear();
                }
                // The order is: restart when input was started, then show or hide, then restart
                // when input was stopped. For example, ordinal 0 followed by a non-ShowKeyboard
                // ordinal 2 or 3 restarts input and then hides the keyboard. Ordinal 1 followed by
                // ShowKeyboard ignores the show request, hides the keyboard, then restarts input.
                if (KeyValueLogger.areEqual(startInput.value, Boolean.TRUE)) {
                    inputService.keyboard.restartInput();
                }
                Boolean bool = showKeyboard.value;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        inputService.keyboard.showKeyboard();
                    } else {
                        inputService.keyboard.hideKeyboard();
                    }
                }
                if (KeyValueLogger.areEqual(startInput.value, Boolean.FALSE)) {
                    inputService.keyboard.restartInput();
                    return;
                }
                return;
            case 1:
                Activity activity = (Activity) this.target;
                int requestCode = PermissionUtils.requestCode;
                // A finishing activity is left alone and nothing is recreated.
                if (activity.isFinishing()) {
                    break;
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the plain recreate() is used with no reflection.
                    if (sdkInt >= 28) {
                        Class<?> targetClass = ActivityRecreator.targetClass;
                        activity.recreate();
                    } else {
                        Class<?> targetClass = ActivityRecreator.targetClass;
                        boolean recreated = false;
                        // API 26/27 relaunch through the activity thread; any failure falls back to recreate()
                        if ((!(sdkInt == 26 || sdkInt == 27) || ActivityRecreator.relaunchMethod != null) && (ActivityRecreator.fallbackStopMethod != null || ActivityRecreator.stopMethod != null)) {
                            try {
                                // A null token or a null activity thread leaves recreated false
                                // and ends in a plain recreate().
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = ActivityRecreator.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                        // The lifecycle callbacks are registered before the
                                        // relaunch, and their removal is posted in the finally
                                        // block, so the removal is queued even when the reflective
                                        // invoke throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        try {
                                            handler.post(new TokenRecorder(callbacks, token));
                                            try {
                                                if (sdkInt == 26 || sdkInt == 27) {
                                                    ActivityRecreator.relaunchMethod.invoke(thread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new CallbacksRemover(application, callbacks));
                                            }
                                            // The flag is set only when the relaunch call returned
                                            // normally; any Throwable skips it and leads to the
                                            // fallback below.
                                            recreated = true;
                                        } catch (Throwable unused) {
                                        }
                                    }
                                }
                            } catch (Throwable unused2) {
                            }
                        }
                        if (!recreated) {
                            activity.recreate();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 2:
                ((androidx.emoji2.text.m_2.b_2) this.target).c();
                return;
            case 3:
                androidx.profileinstaller.c_2.b((Context) this.target, new TaskExecutor(2), androidx.profileinstaller.c_2.a, false);
                return;
            case 5:
                ((com.google.android.material.timepicker.c_2) this.target).j();
                return;
            default:
                // Covers kind 4 and any other unlisted kind: the warning names the intent's
                // action, and the request's result is completed with null.
                IntentConnection.PendingRequest request = (IntentConnection.PendingRequest) this.target;
                StringBuilder message = new StringBuilder("Service took too long to process intent: ");
                message.append(request.intent.getAction());
                message.append(" Releasing WakeLock.");
                Log.w("FirebaseMessaging", message.toString());
                request.result.complete(null);
                return;
        }
    }
}
