/*
 * Gathers independent helpers in one singleton: byte and string formatting, script function
 * dispatch, bundle access, sRGB color math, deflate compression, Compose theme lookups and
 * remembered values, navigation destination building, resource and attribute resolution, and JSON
 * body parsing. Most methods take all their input as arguments and hold no state. The composable
 * helpers receive a Composer and open and close their own groups in matching pairs. blendColors
 * goes through srgbToLinear and linearToSrgb, the emphasis alphas go through chooseByTheme, and
 * rememberTintColors calls getDisabledAlpha. The only shared state is the instant-app cache,
 * guarded by @Synchronized isInstantApp2, and the component in SharedComponentHolder, created
 * under a class lock.
 */
package app.util2

import adapters.ApplicationsAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.q_2
import androidx.activity.t_2
import com.google.android.gms.common.api.ResolvableApiException as ResolvableStatusException
import com.google.android.gms.common.api.ApiException as StatusException
import app.util.CloseRegistry
import colors.ColorBlend
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.s_2
import androidx.core.content.ContextCompat
import component.ContextModule
import component.SharedComponent
import component.SharedComponentHolder
import component.SharedManager
import composables.ContentLambda
import app.config.ConfigRegistry
import app.config.ValueSupplier
import crypto.CompressionAlgorithm
import crypto.CryptoException
import crypto.CryptoHeader
import graphics.ColorMath
import graphics.ColorValue
import http.HttpResponse
import material.ColorLocals
import material.ContentLocals
import material.SelectionColors
import material.ThemeColors
import navhost.ContentNavigator
import navigation.Destination
import navigation.NamedArgument
import navigation.NavigatorRegistry
import navigation.PowerCurveParams
import numeric.Interpolation
import requests.RequestException
import runtime.Composer
import script.ScriptEvaluator
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import sdk.ApiLevels
import theme.ThemeAttributes
import units.Constraints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.pow

/**
 * Singleton holding the helpers; it also serves as a ValueSupplier and an ApplicationsAdapter
 * through get() and createList() at the end.
 */
object CommonUtils : ValueSupplier, ApplicationsAdapter {
    /**
     * Application context that the cached instant-app answer belongs to; isInstantApp2 recomputes
     * when a different application context arrives.
     */
    var appContext: Context? = null
    /**
     * Cached instant-app answer; null means it has not been computed for appContext yet.
     */
    var instantAppCache: Boolean? = null

    /**
     * Stores the value and runs the block only while the composer is inserting or when the
     * remembered value is not equal to the new one. On a recomposition with an equal value,
     * nothing is written and the block is skipped.
     */
    fun setIfChangedAndRun(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
        if (composer.isInserting() || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.applyValue(value, block)
        }
    }

    /**
     * Writes the int big-endian, most significant byte first; for example 0x01020304 gives [1, 2,
     * 3, 4].
     */
    fun intToBytes(`val`: Int): ByteArray {
        val b = ByteArray(4)
        // No mask is needed here because ushr 24 already leaves only the top 8 bits.
        b[0] = (`val` ushr 24).toByte()
        b[1] = ((`val` ushr 16) and 0xff).toByte()
        b[2] = ((`val` ushr 8) and 0xff).toByte()
        b[3] = (`val` and 0xff).toByte()
        return b
    }

    fun formatRoundedFloat(value: Float): String {
        // digits is always 1, so values are rounded half-up to one decimal. For example, 2.46
        // becomes 24.6, then floor 24 with frac 0.6, then 25, giving "2.5".
        val digits = max(1, 0)
        val multiplier = 10f.pow(digits)
        val rounded = value * multiplier
        val floor = rounded.toInt()
        val frac = rounded - floor
        val up = if (frac >= 0.5f) floor + 1 else floor
        val result = up.toFloat() / multiplier
        // With digits at 1, this branch always returns the float's toString form, such as "2.5" or
        // "3.0".
        return if (digits > 0) result.toString() else result.toInt().toString()
    }

    /**
     * Dispatches a call named call.r on target. If target.h accepts the name, the member from
     * target.n must be an i_2 and is invoked with the evaluator and the argument list. Otherwise
     * only "hasOwnProperty" is handled. Any other name throws IllegalArgumentException.
     */
    fun evaluateFunctionCall(target: k_2, call: s_2, evaluator: ScriptEvaluator, arrayList: ArrayList<o_2?>): o_2? {
        val r: String = call.r
        if (target.h(r)) {
            val o: o_2? = target.n(r)
            if (o is i_2) {
                return o.a(evaluator, arrayList)
            }
            throw java.lang.IllegalArgumentException(
                String.format(
                    "%s is not a function", r
                )
            )
        } else if ("hasOwnProperty" == r) {
            // After c4_2.h runs with 1, the name and the arguments, the first argument is
            // evaluated. Its g() result is tested with target.h, and the answer is returned as
            // o_2.g when true or o_2.h when false.
            c4_2.h(1, "hasOwnProperty", arrayList)
            return if (target.h(
                    evaluator.evaluate(
                        arrayList.get(0)
                    )
                        .g()
                )
            ) {
                o_2.g
            } else o_2.h
        } else {
            throw java.lang.IllegalArgumentException(
                String.format(
                    "Object has no function %s", r
                )
            )
        }
    }

    /**
     * Returns the default obj when the key is absent or maps to null. A stored value whose class
     * is not assignable to cls throws IllegalStateException instead of being coerced.
     */
    fun getTypedBundleValue(bundle: Bundle, str: String?, cls: Class<*>, obj: Any?): Any? {
        val `object` = bundle.get(str) ?: return obj
        if (!cls.isAssignableFrom(`object`.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    str, cls.canonicalName, `object`.javaClass.canonicalName
                )
            )
        }
        return `object`
    }

    /**
     * Escapes each byte as a C-style literal: named escapes for the control bytes 7 to 13, the two
     * quotes and the backslash, octal for other bytes outside 32 to 126, and the plain character
     * otherwise.
     */
    fun escapeByteString(s: s5_2): String {
        val sb = StringBuilder(s.i())
        for (i in 0 until s.i()) {
            val myByte = s.g(i)
            when (myByte.toInt()) {
                7 -> {
                    sb.append("\\a")
                    // continue skips the octal and plain-character handling below, so each byte is
                    // appended exactly once.
                    continue

                }

                8 -> {
                    sb.append("\\b")
                    continue

                }

                9 -> {
                    sb.append("\\t")
                    continue

                }

                10 -> {
                    sb.append("\\n")
                    continue

                }

                11 -> {
                    sb.append("\\v")
                    continue

                }

                12 -> {
                    sb.append("\\f")
                    continue

                }

                13 -> {
                    sb.append("\\r")
                    continue

                }

                34 -> {
                    sb.append("\\\"")
                    continue

                }

                39 -> {
                    sb.append("\\'")
                    continue

                }

                92 -> {
                    sb.append("\\\\")
                    continue

                }
            }
            // Kotlin bytes are signed, so every byte from 0x80 up is negative and falls under
            // myByte < 32.
            if (myByte < 32 || myByte > 126) {
                // Non-printable bytes are written as three octal digits.
                sb.append('\\')
                // ushr on the sign-extended int, masked with 3, keeps the byte's top two bits. For
                // example, byte 0xFF (-1) yields digits 3, 7, 7 and is written as \377.
                sb.append(((myByte.toInt() ushr 6 and 3) + 48).toChar())
                sb.append(((myByte.toInt() ushr 3 and 7) + 48).toChar())
                sb.append(((myByte.toInt() and 7) + 48).toChar())
            } else {
                sb.append(myByte.toInt().toChar())
            }
        }
        return sb.toString()
    }

    /**
     * Maps an apk file name in a splits directory to a split name. For example, "base-master.apk"
     * and "base-master_2.apk" give "", "base-hdpi.apk" gives "config.hdpi", "feature-master.apk"
     * gives "feature" and "feature-hdpi.apk" gives "feature.config.hdpi".
     */
    fun getSplitName(file: File): String {
        if (!file.getName().endsWith(".apk")) {
            throw IllegalArgumentException("Non-apk found in splits directory.")
        }
        // Removes an optional "_<digits>" suffix together with the ".apk" extension.
        val replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
        if (replaceFirst == "base-master" || replaceFirst == "base-main") {
            return ""
        }
        if (replaceFirst.startsWith("base-")) {
            return replaceFirst.replace("base-", "config.")
        }
        // Every hyphen becomes ".config.", and then a master or main config segment is dropped.
        return replaceFirst.replace("-", ".config.").replace(".config.master", "")
            .replace(".config.main", "")
    }

    /**
     * A null b is written as the text "null".
     */
    fun joinWithColon(a: String, b: String?) = a + ":" + b

    fun requireNonNullProvides(any: Any?) {
        if (any == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * A null s1 or s2 is appended as "null". The capacity estimate counts those four characters
     * through toString().
     */
    fun joinWithColons(s: String, s1: String?, s2: String?): String {
        val builder = StringBuilder(s.length + 2 + s1.toString().length + s2.toString().length)
        builder.append(s).append(":").append(s1).append(":")
        return builder.append(s2).toString()
    }

    /**
     * Doubles and Longs keep their type under the key "value". Every other type is stored as its
     * toString text, so an Int 5 becomes the string "5".
     */
    fun putValueInBundle(bundle: Bundle, obj: Any) {
        if (obj is Double) {
            bundle.putDouble("value", obj)
        } else if (obj is Long) {
            bundle.putLong("value", obj)
        } else {
            bundle.putString("value", obj.toString())
        }
    }

    /**
     * True only for the codes 2, 3 and 7.
     */
    fun isValidTypeCode(n: Int): Boolean {
        return n == 2 || n == 7 || n == 3
    }

    /**
     * The rules, checked case by case: 5 conflicts with anything but 5; 6 conflicts with anything
     * but 6 or 5; 4 conflicts with anything but 4; 3 conflicts with 1, 2, 7 and 8; 2 conflicts
     * with 1 and 8. Any other first code never conflicts. For example, (3, 7) is true and (2, 7)
     * is false.
     */
    fun isConflictingType(n: Int, n2: Int): Boolean {
        var n1 = n
        if (n1 == 5) {
            if (n2 != 5) {
                return true
            }
            // This reassignment leaves n1 unchanged, so control falls through the later checks and
            // ends in false.
            n1 = 5
        }
        if (n1 == 6) {
            if (n2 != 6 && n2 != 5) {
                return true
            }
            n1 = 6
        }
        if (n1 == 4) {
            if (n2 != 4) {
                return true
            }
        }
        if (n1 == 3) {
            if (n2 == 2 || n2 == 7 || n2 == 1 || n2 == 8) {
                return true
            }
        }
        return if (n1 == 2) {
            n2 == 1 || n2 == 8
        } else false
    }

    /**
     * In UTF-8, continuation bytes are 0x80 to 0xBF, which are -128 to -65 as signed bytes. Every
     * other byte compares greater than -65.
     */
    fun isNotUtf8ContinuationByte(i: Byte): Boolean {
        return i > (-65).toByte()
    }

    /**
     * Standard sRGB decoding: a linear segment below 0.04045 and a 2.4 power curve above it. For
     * example, 0.5 maps to about 0.214.
     */
    fun srgbToLinear(f: Float): Float {
        if (f <= 0.04045f) {
            return f / 12.92f
        }
        val d = ((f + 0.055f) / 1.055f).toDouble()
        return Math.pow(d, 2.4000000953674316).toFloat()
    }

    /**
     * Inverse of srgbToLinear, using the 1/2.4 power above 0.0031308. For example, 0.214 maps back
     * to about 0.5.
     */
    fun linearToSrgb(f: Float): Float {
        if (f <= 0.0031308f) {
            return f * 12.92f
        }
        return (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    @Throws(CryptoException::class)
    fun compressPayload(header: CryptoHeader, myByte: ByteArray): ByteArray {
        // When the header names no compression, the input array itself is returned unchanged.
        val algorithm: CompressionAlgorithm = header.compression ?: return myByte
        if (algorithm == CompressionAlgorithm.DEFLATE) {
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                var deflaterStream: DeflaterOutputStream? = null
                var deflater: Deflater? = null
                try {
                    // Uses level 8 with nowrap set to true, so the output is raw deflate data
                    // without the zlib header and checksum.
                    deflater = Deflater(8, true)
                    deflaterStream =
                        DeflaterOutputStream(byteArrayOutputStream, deflater)
                    deflaterStream.write(myByte)
                } catch (th: Throwable) {
                    // Releases the stream and the native deflater before rethrowing. The outer
                    // catch then wraps the error in CryptoException.
                    deflaterStream?.close()
                    deflater?.end()
                    throw th
                }
                // Closing the stream finishes the deflate output, so it must happen before
                // toByteArray. The deflater is ended separately because it was supplied by the
                // caller of the stream constructor.
                deflaterStream!!.close()
                deflater!!.end()
                return byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                throw CryptoException("Couldn't compress plain text: " + e.message, e)
            }
        } else {
            // Any algorithm other than DEFLATE is rejected. This throw is outside the try, so it
            // is not rewrapped.
            throw CryptoException("Unsupported compression algorithm: $algorithm")
        }
    }

    /**
     * Must be called from the coroutine whose Job is the registry itself. It suspends until the
     * registry's close callback resumes it. onClose runs in finally, so it also runs when the wait
     * ends through cancellation.
     */
    suspend fun awaitCloseProducer(trySendCloseRegistry: CloseRegistry, onClose: () -> Unit) {
        check(coroutineContext[Job] === trySendCloseRegistry) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                trySendCloseRegistry.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            onClose()
        }
    }

    /**
     * Integer.MAX_VALUE as the maximum is treated as an unbounded constraint. Vertical layouts
     * check the height, and every other orientation checks the width.
     */
    fun checkInfiniteScrollConstraints(constraints: Long, orientation: Orientation) {
        if (orientation === Orientation.Vertical) {
            if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        } else if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
            throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    }

    /**
     * Bits of defaults pick the theme values in place of arguments. Bit 1 uses the accent, bit 2
     * uses the content color at alpha 0.6, and bit 4 uses the content color at the disabled alpha;
     * without bit 4 the third color is 0. For example, defaults 5 takes the first and third colors
     * from the theme and keeps uncheckedColor.
     */
    fun rememberTintColors(color: Long, uncheckedColor: Long, composer: Composer, defaults: Int): SelectionColors {
        composer.startGroup(1370708026)
        val first = if ((defaults and 1) != 0) (composer.consume(ColorLocals.localColors) as ThemeColors).accent() else color
        val second = if ((defaults and 2) != 0) ColorValue.copyWithAlpha(
            (composer.consume(
                ColorLocals.localColors
            ) as ThemeColors).content(),
            0.6f
        ) else uncheckedColor
        val third = if ((defaults and 4) != 0) ColorValue.copyWithAlpha(
            (composer.consume(
                ColorLocals.localColors
            ) as ThemeColors).content(),
            getDisabledAlpha(composer, 6)
        ) else 0L
        val key1 = ColorValue(first)
        val key2 = ColorValue(second)
        val key3 = ColorValue(third)
        composer.startGroup(1618982084)
        // Uses or instead of || so that changed() is called for all three keys on every
        // composition and the composer records each one.
        val changed = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
        var cached = composer.rememberedValue()
        // A new SelectionColors is built only when a key changed or nothing was remembered yet.
        // Otherwise the remembered instance is reused.
        if (changed || cached === Composer.Companion.empty) {
            cached = SelectionColors(first, second, third)
            composer.updateRememberedValue(cached)
        }
        composer.endGroup()
        val result = cached as SelectionColors
        composer.endGroup()
        return result
    }

    /**
     * Builds a content destination for the route and appends it to builder.destinations. Bit 2 of
     * defaults discards the given arguments and uses an empty list.
     */
    fun addNavDestination(
        builder: PowerCurveParams,
        route: String?,
        list: List<NamedArgument>,
        content: ContentLambda,
        defaults: Int
    ) {
        val arguments = if ((defaults and 2) != 0) emptyList() else list
        // Looks up the ContentNavigator registered under its class's name, so that navigator must
        // already be in builder.navigators.
        val navigator = builder.navigators.getNavigator(
            NavigatorRegistry.Companion.nameFor(ContentNavigator::class.java)
        ) as ContentNavigator
        val destination: Destination = ContentNavigator.ContentDestination(navigator, content)
        destination.setRoute(route)
        for (argument in arguments) {
            val name = argument.name
            val value = argument.argument
            destination.arguments.put(name, value)
        }
        builder.destinations.add(destination)
    }

    /**
     * Scales i's existing alpha by i2/255 with integer arithmetic. For example, alpha 200 with i2
     * 128 gives 25600/255 = 100.
     */
    fun withAlpha(i: Int, i2: Int): Int {
        return ColorBlend.setAlpha(i, i2 * Color.alpha(i) / 255)
    }

    /**
     * Returns f when the content color's luminance is above 0.5 in a light theme or below 0.5 in a
     * dark theme, and f2 otherwise. For example, in a light theme a content luminance of 0.1
     * selects f2.
     */
    fun chooseByTheme(f: Float, f2: Float, i: Composer): Float {
        i.startGroup(-1528360391)
        val a = (i.consume(ContentLocals.localContentColor) as ColorValue).value
        val z = if ((i.consume(ColorLocals.localColors) as ThemeColors).isLight()) {
            ColorMath.luminance(a) > 0.5
        } else {
            ColorMath.luminance(a) < 0.5
        }
        val f3 = if (z) f else f2
        i.endGroup()
        return f3
    }

    /**
     * Creates the shared component once, under a lock on the holder class, from the application
     * context when one exists. Later calls reuse it whatever context they pass. The manager is
     * fetched from its provider outside the lock.
     */
    fun getSharedInstance(context: Context): SharedManager {
        val component: SharedComponent
        synchronized(SharedComponentHolder::class.java) {
            if (SharedComponentHolder.component == null) {
                val context2 = context.applicationContext ?: context
                SharedComponentHolder.component = SharedComponent(ContextModule(0, context2))
            }
            component = SharedComponentHolder.component
        }
        return component.managerProvider.get() as SharedManager
    }

    /**
     * A zero n2 yields t_2.b(n, n). At n equal to 0 the range uses q_2.A, and at n equal to n2 it
     * uses q_2.B; b decides which end is listed first. Between the two, b also places n second,
     * and the helper chosen by b2 is swapped between the b and not-b cases.
     */
    fun getSelectionRange(text: String, n: Int, n2: Int, b: Boolean, b2: Boolean): Long {
        if (n2 == 0) {
            return t_2.b(n, n)
        }
        if (n == 0) {
            return if (b) t_2.b(q_2.A(text, 0), 0) else t_2.b(0, q_2.A(text, 0))
        } else if (n == n2) {
            return if (b) t_2.b(q_2.B(text, n2), n2) else t_2.b(n2, q_2.B(text, n2))
        } else {
            if (b) {
                if (!b2) {
                    return t_2.b(q_2.B(text, n), n)
                }
                return t_2.b(q_2.A(text, n), n)
            }
            return if (!b2) {
                t_2.b(n, q_2.A(text, n))
            } else t_2.b(n, q_2.B(text, n))
        }
    }

    fun blendColors(f: Float, i: Int, i2: Int): Int {
        // If colors are identical, just return one of them.
        if (i == i2) {
            return i
        }

        // Decompose colors into alpha and gamma-encoded RGB components.
        val alphaStart = ((i shr 24) and 0xFF) / 255.0f
        // Each channel is shifted down, masked to 8 bits and scaled to the range 0 to 1.
        val redStart = ((i shr 16) and 0xFF) / 255.0f
        val greenStart = ((i shr 8) and 0xFF) / 255.0f
        val blueStart = (i and 0xFF) / 255.0f

        val alphaEnd = ((i2 shr 24) and 0xFF) / 255.0f
        val redEnd = ((i2 shr 16) and 0xFF) / 255.0f
        val greenEnd = ((i2 shr 8) and 0xFF) / 255.0f
        val blueEnd = (i2 and 0xFF) / 255.0f

        // Linearize RGB components, blend linear values, and then convert back to sRGB for final representation.
        val linearRedStart = srgbToLinear(redStart)
        val linearGreenStart = srgbToLinear(greenStart)
        val linearBlueStart = srgbToLinear(blueStart)
        val linearRedEnd = srgbToLinear(redEnd)
        val linearGreenEnd = srgbToLinear(greenEnd)
        val linearBlueEnd = srgbToLinear(blueEnd)
        // Alpha is mixed directly, without the linearization applied to the color channels.
        val alpha = Interpolation.mix(alphaEnd, alphaStart, f, alphaStart)
        val blendedRed = Interpolation.mix(linearRedEnd, linearRedStart, f, linearRedStart)
        val blendedGreen = Interpolation.mix(linearGreenEnd, linearGreenStart, f, linearGreenStart)
        val blendedBlue = Interpolation.mix(linearBlueEnd, linearBlueStart, f, linearBlueStart)
        val gammaCorrectedRed = linearToSrgb(blendedRed) * 255.0f
        val gammaCorrectedGreen = linearToSrgb(blendedGreen) * 255.0f
        val gammaCorrectedBlue = linearToSrgb(blendedBlue) * 255.0f

        // Each channel is rounded back to 0..255 and repacked as ARGB in the same layout it was
        // read from.
        val alphaComponent = Math.round(alpha * 255.0f)
        val roundedRed = Math.round(gammaCorrectedRed)
        val roundedGreen = Math.round(gammaCorrectedGreen)
        val roundedBlue = Math.round(gammaCorrectedBlue)

        return ((alphaComponent shl 24) or (roundedRed shl 16) or (roundedGreen shl 8) or roundedBlue)
    }

    /**
     * A status carrying a resolution becomes a ResolvableStatusException, so callers can start
     * that resolution. Otherwise a plain StatusException is returned.
     */
    fun toApiException(status: Status): StatusException {
        if (status.resolution != null) {
            return ResolvableStatusException(status)
        }
        return StatusException(status)
    }


    /**
     * An unresolved attribute returns defaultValue. An attribute that points to a resource is read
     * as a color through ContextCompat. Otherwise the raw data word is returned, such as an inline
     * color literal.
     */
    fun getAttrResourceValue(context: Context, attr: Int, defaultValue: Int): Int {
        var colorResId: Int
        val typedValue: TypedValue = ThemeAttributes.getThemeAttrValue(context, attr) ?: return defaultValue
        val resourceId = typedValue.resourceId
        if (resourceId != 0) {
            colorResId = ContextCompat.getColor(context, resourceId)
        } else {
            colorResId = typedValue.data
        }
        return colorResId
    }

    /**
     * Same resolution as getAttrResourceValue, except that the attribute must resolve. The view's
     * class name is passed along with it, and there is no default.
     */
    fun resolveViewAttr(view: View, attr: Int): Int {
        var colorResId = 0
        val context = view.getContext()
        val typedValue: TypedValue = ThemeAttributes.resolveRequiredThemeAttrValue(
            attr, view.getContext(), view.javaClass.canonicalName
        )
        val resourceId: Int = typedValue.resourceId
        if (resourceId != 0) {
            colorResId = ContextCompat.getColor(context, resourceId)
        } else {
            colorResId = typedValue.data
        }
        return colorResId
    }

    fun getDisabledAlpha(i: Composer, i2: Int): Float {
        i.startGroup(621183615)
        // Both arguments are 0.38, so the disabled alpha is 0.38 in either theme.
        val chooseByTheme = chooseByTheme(0.38f, 0.38f, i)
        i.endGroup()
        return chooseByTheme
    }

    fun getHighEmphasisAlpha(i: Composer, i2: Int): Float {
        i.startGroup(629162431)
        // Returns 1.0 or 0.87, as chosen by chooseByTheme.
        val chooseByTheme = chooseByTheme(1.0f, 0.87f, i)
        i.endGroup()
        return chooseByTheme
    }

    fun getResourceName(resources: Resources?, i: Int): String {
        if (resources == null) {
            return "#" + Integer.toHexString(i)
        }
        val str: String
        val str2: String
        if ((i ushr 24 and 255) != 127) {
            str = resources.getResourcePackageName(i)
            str2 = ":"
        } else {
            str = ""
            str2 = str
        }
        val typeName = resources.getResourceTypeName(i)
        val entryName = resources.getResourceEntryName(i)
        val builder = StringBuilder(str.length + 1 + str2.length + typeName.length + 1 + entryName.length)
        builder.append("@").append(str).append(str2).append(typeName)
        return builder.append("/").append(entryName).toString()
    }

    fun getLowEmphasisAlpha(i: Composer): Float {
        i.startGroup(1999054879)
        // Returns 0.74 or 0.6, as chosen by chooseByTheme.
        val chooseByTheme = chooseByTheme(0.74f, 0.6f, i)
        i.endGroup()
        return chooseByTheme
    }

    /**
     * True only for a nonzero color whose luminance exceeds 0.5. A color of 0 is always false.
     */
    fun isDarkColor(color: Int): Boolean {
        return color != 0 && ColorBlend.luminance(color) > 0.5
    }

    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // The cached answer is reused only while the same application context instance is passed.
        if (appContext != null && instantAppCache != null && appContext === applicationContext) {
            return instantAppCache!!
        }
        // Clears the cache before recomputing, so a failure below cannot leave a stale answer.
        instantAppCache = null
        if (ApiLevels.supportsInstantApps()) {
            instantAppCache = applicationContext.packageManager.isInstantApp()
        } else {
            // On platforms without the instant-app API, the answer is whether a runtime class can
            // be loaded by name.
            try {
                context.getClassLoader()
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        // Records which application context the new answer belongs to.
        appContext = applicationContext
        return instantAppCache!!
    }

    /**
     * Scales i2's alpha by f, rounded, and composites the result over i. For example, alpha 255
     * with f 0.5 becomes 128.
     */
    fun applyAlphaScale(f: Float, i: Int, i2: Int): Int {
        var alpha = Color.alpha(i2)
        alpha = Math.round(alpha.toFloat() * f)
        val withAlpha = ColorBlend.setAlpha(i2, alpha)
        return ColorBlend.composite(withAlpha, i)
    }

    /**
     * Finds the longest duration plus start delay. For example, a 300 ms animator with a 100 ms
     * delay and a 200 ms animator give 400. The passed list is changed in place, with the filler
     * animator at index 0, before the set plays them together.
     */
    fun playTogetherAndWait(set: AnimatorSet, arrayList: ArrayList<Animator>) {
        var max: Long = 0
        for (animator in arrayList) {
            max = Math.max(max, animator.getDuration() + animator.getStartDelay())
        }
        // A no-op animator spanning the longest child keeps the set running for that long.
        val ofInt = ValueAnimator.ofInt(0, 0)
        ofInt.setDuration(max)
        arrayList.add(0, ofInt)
        set.playTogether(arrayList)
    }

    /**
     * A null body yields an empty JSONObject. A body that does not parse throws RequestException,
     * with the status, request id, first Content-Type value and raw body in its message.
     */
    fun parseJsonBody(response: HttpResponse): JSONObject {
        val b = response.body as String?
        val jSONObject: JSONObject
        if (b != null) {
            try {
                jSONObject = JSONObject(b)
            } catch (jSONException: JSONException) {
                // Only the first Content-Type header value is reported. It stays null when the
                // header is absent.
                val contentType = response.headerValues("Content-Type")?.firstOrNull() as String?
                val str = "\n                    Exception while parsing response body.\n                      Status code: " +
                        response.statusCode + "\n                      Request-Id: " +
                        response.requestId + "\n                      Content-Type: " +
                        contentType + "\n                      Body: \"" +
                        b + "\"\n                "
                // trimIndent strips the shared leading whitespace and the blank first and last
                // lines from the message built above.
                throw RequestException(
                    0,
                    7,
                    null as String?,
                    null as Throwable?,
                    str.trimIndent(),
                    jSONException
                )
            }
        } else {
            jSONObject = JSONObject()
        }
        return jSONObject
    }

    /**
     * The content alpha InstallReferrer.ThemedButton provides while enabled.
     */
    @Composable
    fun enabledLocalValue(): Float = ContentAlpha.high

    /**
     * The content alpha InstallReferrer.ThemedButton provides while disabled.
     */
    @Composable
    fun disabledLocalValue(): Float = ContentAlpha.disabled

    /**
     * Supplies the ValueSupplier value by calling j9_2.s.a() and then c() on the result.
     */
    override fun get(): Any {
        val entries = ConfigRegistry.entries
        return j9_2.s.a().c()
    }

    /**
     * Returns a new empty list on each call, so callers never share one list.
     */
    override fun createList(): Any {
        return ArrayList<Any>()
    }
}
