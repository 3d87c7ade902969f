/*
 * Like ComponentCallback, this bundles several callback roles behind one target field that each
 * method casts to its own type. The class finishes a polling activity with a result, decides after
 * a messaging service task arrives whether to start a sync, turns a registration response bundle
 * into a token or an IOException, releases a latch, and applies the reverse of the two-piece power
 * curve. The kind field is read only in onComplete.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.l0_2;

import com.calmenex.stu.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import core.CrashlyticsCore;
import messaging.RegistrationClient;
import messaging.ServiceTask;
import runtime.KeyValueLogger;
import status.StatusCallback;
import sync.Guard.ListenerCallbacks;
import tasks.CompletionListener;
import tasks.SuccessListener;
import tasks.Task;
import threads.ThreadPools;
import uploads.UploadStore;

public final class ResultCallback implements MultiCallback, ListenerCallbacks, StatusCallback, CompletionListener, SuccessListener, l0_2 {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Bundle bundle, String str) {
        PollingActivity pollingActivity = (PollingActivity) this.target;
        int unused = PollingActivity.T;
        KeyValueLogger.checkParameter("this$0", pollingActivity);
        KeyValueLogger.checkParameter("<anonymous parameter 0>", str);
        // Makes the status bar colour fully transparent (0), returns RESULT_OK (-1) with the given
        // bundle as extras, then finishes with a slide-down exit animation; the string argument is
        // only null-checked.
        pollingActivity.getWindow().setStatusBarColor(0);
        pollingActivity.setResult(-1, new Intent().putExtras(bundle));
        pollingActivity.finish();
        pollingActivity.overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean autoInitEnabled;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        ServiceTask serviceTask = (ServiceTask) obj;
        com.google.firebase.messaging.a_2 unusedStore = FirebaseMessaging.m;
        FirebaseMessaging.a_2 initState = firebaseMessaging.g;
        synchronized (initState) {
            // The auto-init flag is read under initState's lock after a() runs: it uses the
            // explicit value c when set, and otherwise the value the owning object reports.
            initState.a();
            Boolean bool = initState.c;
            autoInitEnabled = bool != null ? bool.booleanValue() : initState.this$0.a.g();
        }
        // Start a sync only when auto-init is on and an operation is pending
        if (autoInitEnabled) {
            if (serviceTask.operations.next() != null) {
                boolean syncRunning;
                // The running flag is read under the task's own lock, and a sync is scheduled with
                // zero delay only when none is running.
                synchronized (serviceTask) {
                    syncRunning = serviceTask.syncRunning;
                }
                if (!syncRunning) {
                    serviceTask.scheduleSync(0L);
                }
            }
        }
    }

    @Override
    public final Object execute() {
        return ((UploadStore) this.target).fetch();
    }

    @Override
    public final Object onComplete(Task task) throws IOException {
        switch (this.kind) {
            case 4:
                // Kind 4 counts the latch down by one so a thread waiting on it can continue; the
                // task result is ignored and null is returned.
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = ThreadPools.executor;
                countDownLatch.countDown();
                return null;
            default:
                // Turns the registration response into a token or the reported error
                RegistrationClient registrationClient = (RegistrationClient) this.target;
                registrationClient.getClass();
                // The keys are tried in order: a registration_id wins, then an unregistered value.
                // Failing both, an "RST" error becomes INSTANCE_ID_RESET, any other error string
                // is thrown as is, and a bundle with none of these keys is logged and reported as
                // SERVICE_NOT_AVAILABLE, as is a null bundle.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
        }
    }

    @Override
    public final double apply(double x) {
        PowerCurveParams powerCurveParams = (PowerCurveParams) this.target;
        KeyValueLogger.checkParameter("$function", powerCurveParams);
        double threshold = powerCurveParams.e;
        double slope = powerCurveParams.d;
        // The threshold is e·d, where the linear piece ends when g is 0; above it the result is
        // (x^(1/a) − c)/b, below it x/d, and f and g are ignored. With a=2, b=1, c=0, d=0.5, e=1,
        // x=9 gives 3 and x=0.25 gives 0.5, undoing ComponentCallback.apply when f and g are zero.
        return x >= threshold * slope ? (Math.pow(x, 1.0 / powerCurveParams.a) - powerCurveParams.c) / powerCurveParams.b : x / slope;
    }

    /**
     * Forwards the status bundle unchanged to the receiver held by the CrashlyticsCore target.
     */
    @Override
    public final void onStatus(Bundle bundle) {
        ((CrashlyticsCore) this.target).receiver.onStatus(bundle);
    }
}
