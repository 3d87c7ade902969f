/*
 * Static helpers that share no state: launching a flow collection, accumulating
 * undelivered-element errors, rounding, drawing stacked layout children, parsing payment-method
 * JSON and creating remembered composer state. The instance methods serve the five implemented
 * interfaces: they return a flag default, unwrap a task's Bundle or raise IOException, schedule a
 * background event flush, and create a sorted set. Three singleton instances and several
 * attribute-id arrays are exposed as constants. parsePaymentMethod reports missing required fields
 * by returning null.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import analytics.DataSink;
import analytics.Defaults;

import app.crypto.util.CryptoUtils;
import app.install.ComposeSupport;

import adapters.ApplicationsAdapter;

import banks.BankAccountParser;

import cards.CardParser;

import com.calmenex.stu.R;
import com.google.android.gms.internal.measurement.FlagSupplier;

import events.Registry;
import events.Worker;

import flows.FlowCollectorBlock;
import flows.FlowProducer;
import flows.FlowScope;

import functions.SuspendAction;
import functions.UndeliveredHandler;

import graphics.Brush;
import graphics.Canvas;
import graphics.DrawScope;

import intrinsics.Collector;
import intrinsics.KeyValueLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.UndeliveredElementException;

import layout.LayoutChild;
import layout.LayoutNode;

import model.PaymentMethod;
import model.PaymentMethodType;

import ordinals.PaymentKind;

import org.json.JSONObject;

import runtime.Composer;

import safety.Guard;

import sdk.AppExecutors;

import state.ContentNode;
import state.Density;
import state.Locals;
import state.NodeFactories;

import tasks.CompletionListener;
import tasks.Task;

import tracking.Versions;
import tracking.ViewTracker;

public final class ComponentHelpers implements loading.Loader, CompletionListener, DataSink, ApplicationsAdapter, ViewTracker.Listener {
    /**
     * The class has no instance fields, so all three shared instances behave identically wherever
     * they are passed as one of the implemented interfaces.
     */
    public static final ComponentHelpers FIRST_INSTANCE = new ComponentHelpers();
    public static final ComponentHelpers SECOND_INSTANCE = new ComponentHelpers();
    public static final int[] POSTAL_CODE_ATTRS = {R.attr.shouldRequirePostalCode, R.attr.shouldRequireUsZipCode, R.attr.shouldShowPostalCode};
    public static final int[] COUNTRY_ATTRS = {R.attr.countryAutoCompleteStyle, R.attr.countryItemLayout};
    public static final ComponentHelpers THIRD_INSTANCE = new ComponentHelpers();
    public static final int[] NAME_ID_TAG_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};

    /**
     * Wraps collector in a flow tied to the builder's scope holder and launches it on builder with
     * a FlowCollectorBlock carrying action, returning the launched Job; builder is null-checked
     * before its scope holder is read.
     */
    public static final Job launchCollect(FlowScope.Builder builder, Collector collector, SuspendAction action) {
        KeyValueLogger.checkNotNullArg("<this>", builder);
        return builder.launch(intrinsics.FlowBuilder.flow(new FlowProducer(builder.scopeHolder.get(), collector)), new FlowCollectorBlock(action, null));
    }

    /**
     * Lets callers chain calls over several elements while keeping one exception. If the handler
     * succeeds, previous comes back unchanged, possibly null. If it throws and previous is null or
     * already wraps that same throwable, a new exception wrapping it is returned. Otherwise the
     * throwable is added to previous as suppressed and previous is returned.
     */
    public static final UndeliveredElementException callUndeliveredElement(UndeliveredHandler undeliveredHandler, Object obj, UndeliveredElementException previous) {
        try {
            undeliveredHandler.handle(obj);
        } catch (Throwable th) {
            if (previous == null || previous.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            CryptoUtils.addSuppressedException(previous, th);
        }
        return previous;
    }

    /**
     * Rounds away from zero, then negates: 2.3 gives 3 and then -3, -2.3 gives -3 and then 3, and
     * 0.0 gives 0. The int cast applies before the multiplication by -1.
     */
    public static final int negateRounded(float f) {
        return (int) (float) (f >= 0.0f ? Math.ceil(f) : Math.floor(f)) * -1;
    }

    /**
     * Stacks children vertically: after each child draws, the canvas moves down by that child's
     * height. The translation builds up and is not undone here, so with heights 10 and 20 the
     * second child draws at 10 and the canvas ends offset by 30.
     */
    public static final void drawChildren(LayoutNode layoutNode, Canvas canvas, Brush brush, float f, DrawScope drawScope, measure.Measurer measurer, modifiers.Modifier modifier, int flag) {
        ArrayList children = layoutNode.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            LayoutChild layoutChild = (LayoutChild) children.get(i);
            layoutChild.renderer.draw(canvas, brush, f, drawScope, measurer, modifier, flag);
            canvas.translate(0.0f, layoutChild.renderer.getHeight());
        }
    }

    /**
     * Returns null when the type matches no known kind, when id or created is missing, or when the
     * nested card or bank_account object required by the branch is absent.
     */
    public static PaymentMethod parsePaymentMethod(JSONObject object) {
        PaymentMethod paymentMethod;
        String id = JsonUtils.optString("id", object);
        Long created = object.has("created") ? Long.valueOf(object.optLong("created")) : null;
        String typeName = JsonUtils.optString("type", object);
        int[] kinds = PaymentKind.newKinds(6);
        int length = kinds.length;
        int index = 0;
        int kind = 0;
        // Scans the kinds in order and keeps the first one whose type name matches typeName; kind
        // stays 0 when nothing matches, and the check below treats 0 as not found.
        while (true) {
            if (index >= length) {
                break;
            }
            int candidate = kinds[index];
            if (KeyValueLogger.matches(PaymentMethodType.typeName(candidate), typeName)) {
                kind = candidate;
                break;
            }
            index++;
        }
        if (kind == 0 || id == null || created == null) {
            return null;
        }
        // created is in seconds, so a value of 90 becomes 90000 ms after the epoch.
        Date date = new Date(TimeUnit.SECONDS.toMillis(created.longValue()));
        // A missing key yields false, the same as an explicit false.
        boolean used = object.has("used") && object.optBoolean("used", false);
        boolean livemode = object.has("livemode") && object.optBoolean("livemode", false);
        // Branch 0 parses the card object into type 1 with 32, and branch 1 parses bank_account
        // into type 2 with 64. Any other branch keeps the matched kind with no nested details and
        // 96.
        int branchOf = PaymentKind.branchOf(kind);
        if (branchOf == 0) {
            JSONObject cardObject = object.optJSONObject("card");
            if (cardObject == null) {
                return null;
            }
            paymentMethod = new PaymentMethod(id, 1, date, livemode, used, null, CardParser.parse(cardObject), 32);
        } else if (branchOf != 1) {
            paymentMethod = new PaymentMethod(id, kind, date, livemode, used, null, null, 96);
        } else {
            JSONObject bankObject = object.optJSONObject("bank_account");
            if (bankObject == null) {
                return null;
            }
            paymentMethod = new PaymentMethod(id, 2, date, livemode, used, BankAccountParser.parse(bankObject), null, 64);
        }
        return paymentMethod;
    }

    /**
     * Opens a replaceable group, remembers a ContentNode with an empty key array, sets its density
     * from the current composition local on every call, and closes the group; the start and end
     * calls must stay paired.
     */
    public static final ContentNode rememberDefaultState(Composer composer) {
        composer.startReplaceableGroup(15454635);
        ContentNode contentNode = (ContentNode) ComposeSupport.rememberNode(new Object[0], ContentNode.FACTORY, NodeFactories.DEFAULT, composer, 4);
        contentNode.density = (Density) composer.consume(Locals.DENSITY);
        composer.endReplaceableGroup();
        return contentNode;
    }

    @Override
    public Object loadDefault() {
        List defaults = Defaults.EMPTY;
        return FlagSupplier.INSTANCE.get().value();
    }

    @Override
    public Object awaitBundle(Task task) throws IOException {
        // A successful result is cast to Bundle, so a result of any other type throws
        // ClassCastException.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // "Rpc" tag.
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        // Every failed task surfaces as an IOException with message SERVICE_NOT_AVAILABLE,
        // carrying the task's exception as its cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public void flushEvents(boolean enabled) {
        // Does nothing when enabled is false. When Guard reports Registry disabled, it returns
        // before scheduling anything. Exceptions from execute are dropped, and any other throwable
        // is passed to Guard.handleThrowable.
        if (enabled) {
            ConcurrentHashMap concurrentHashMap = Registry.REGISTRY;
            if (Guard.isDisabled(Registry.class)) {
                return;
            }
            try {
                Worker worker = Worker.INSTANCE;
                int version = Versions.VERSION;
                try {
                    AppExecutors.background().execute(worker);
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                Guard.handleThrowable(Registry.class, th);
            }
        }
    }

    @Override
    public Object createSortedSet() {
        // Uses natural ordering, so elements added to the set must be mutually Comparable.
        return new TreeSet();
    }
}
