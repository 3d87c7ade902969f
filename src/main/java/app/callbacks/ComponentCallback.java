/*
 * Bundles several callback roles into one object: each interface method casts the shared target
 * field to the type that method needs, so an instance works only through the interface whose
 * target type it was built with. onAvailable stores a native crash component once it arrives,
 * execute runs either an upload task or a replay of stored events, apply evaluates a two-piece
 * power curve, and register hands an event record to the Crashlytics core's registrar.
 */
package app.callbacks;

import android.util.Log;

import java.util.Iterator;

import core.CrashlyticsCore;
import deferred.DeferredComponent;
import deferred.DeferredProvider.NativeListener;
import dispatch.EventDispatcher;
import events.EventRecord;
import events.ListenerRegistrar;
import events.NativeEventSink;
import extensions.ExtensionPoint.TaskListener;
import items.EventItem;
import nativecomponent.CrashlyticsNative;
import nativecomponent.CrashlyticsNativeHolder;
import runtime.KeyValueLogger;
import sync.Guard.ListenerCallbacks;
import uploads.UploadTask;

public final class ComponentCallback implements MultiCallback, ListenerCallbacks, ListenerRegistrar, NativeListener, TaskListener {
    /**
     * Only execute reads kind: 1 runs the upload task, and any other value replays stored events
     * through an EventDispatcher target.
     */
    public final int kind;
    public final Object target;

    public ComponentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAvailable(DeferredComponent deferredComponent) {
        CrashlyticsNativeHolder crashlyticsNativeHolder = (CrashlyticsNativeHolder) this.target;
        crashlyticsNativeHolder.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsNativeHolder.component.set((CrashlyticsNative) deferredComponent.get());
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1:
                return ((UploadTask) this.target).perform();
            default:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                // Every event the store returns is passed to the scheduler with 1 as its second
                // argument, and the method returns null.
                Iterator it = eventDispatcher.store.loadAll().iterator();
                while (it.hasNext()) {
                    eventDispatcher.scheduler.schedule((EventItem) it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public final double apply(double x) {
        PowerCurveParams powerCurveParams = (PowerCurveParams) this.target;
        KeyValueLogger.checkParameter("$function", powerCurveParams);
        // At or above threshold e the curve is (b·x + c)^a + f, and below it the curve is the line
        // d·x + g; with a=2, b=1, c=0, d=0.5, e=1, f=g=0, x=3 gives 9 and x=0.5 gives 0.25.
        double pow = x >= powerCurveParams.e ? Math.pow((powerCurveParams.b * x) + powerCurveParams.c, powerCurveParams.a) + powerCurveParams.f : (powerCurveParams.d * x) + powerCurveParams.g;
        return pow;
    }

    @Override
    public final void register(EventRecord eventRecord) {
        CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.target;
        // The check, the queueing and the forwarding all run under the core's lock, so a registrar
        // swap cannot fall between them; when the registrar is a NativeEventSink the record is
        // also kept in pending before being forwarded.
        synchronized (crashlyticsCore) {
            if (crashlyticsCore.registrar instanceof NativeEventSink) {
                crashlyticsCore.pending.add(eventRecord);
            }
            crashlyticsCore.registrar.register(eventRecord);
        }
    }
}
