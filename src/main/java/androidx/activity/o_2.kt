/*
 * Bundles unrelated helpers behind one class that implements three interfaces, with two instances
 * held in the companion object. The companion builds back-press callbacks and adds them to an
 * OnBackPressedDispatcher. It also obtains a w_2 controller inside a composition and adds
 * navigators to it, and wraps values into one of two b5_2 subtypes. The instance methods return G
 * from the j9_2 flags, may hand a task to an executor, and parse the "data" array of a JSON object
 * into a t0_2.
 */
package androidx.activity

import android.content.Context
import androidx.compose.ui.platform.r0_2
import androidx.lifecycle.c0_2
import app.install.v0_2
import ch.t0_2
import com.calmenex.stu.R
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.j9_2
import f4.w_2
import g9.w1_2
import g9.z1_2
import i6.b0_2
import l0.i_2
import java.io.Serializable
import java.util.Arrays
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONObject
import t5.e0_2

class o_2 : bf.a_2, w1_2, i6.j_2.a_2
{
    companion object
    {
        @JvmField
        val r = o_2()

        // If passed to obtainStyledAttributes, each attribute's value is read back by its position
        // in this array, so the order of entries matters.
        @JvmField
        val s = intArrayOf(
            R.attr.cropAspectRatioX,
            R.attr.cropAspectRatioY,
            R.attr.cropAutoZoomEnabled,
            R.attr.cropBackgroundColor,
            R.attr.cropBorderCornerColor,
            R.attr.cropBorderCornerLength,
            R.attr.cropBorderCornerOffset,
            R.attr.cropBorderCornerThickness,
            R.attr.cropBorderLineColor,
            R.attr.cropBorderLineThickness,
            R.attr.cropFixAspectRatio,
            R.attr.cropFlipHorizontally,
            R.attr.cropFlipVertically,
            R.attr.cropGuidelines,
            R.attr.cropGuidelinesColor,
            R.attr.cropGuidelinesThickness,
            R.attr.cropInitialCropWindowPaddingRatio,
            R.attr.cropMaxCropResultHeightPX,
            R.attr.cropMaxCropResultWidthPX,
            R.attr.cropMaxZoom,
            R.attr.cropMinCropResultHeightPX,
            R.attr.cropMinCropResultWidthPX,
            R.attr.cropMinCropWindowHeight,
            R.attr.cropMinCropWindowWidth,
            R.attr.cropMultiTouchEnabled,
            R.attr.cropSaveBitmapToInstanceState,
            R.attr.cropScaleType,
            R.attr.cropShape,
            R.attr.cropShowCropOverlay,
            R.attr.cropShowProgressBar,
            R.attr.cropSnapRadius,
            R.attr.cropTouchRadius,
        )

        // A second instance, separate from r, so identity checks can tell the two apart.
        @JvmField
        val t = o_2()

        /** Adds a back-press callback, bound to the owner when one is given. */
        @JvmStatic
        fun c(dispatcher: OnBackPressedDispatcher, owner: c0_2?, onBackPressed: (OnBackPressedCallback) -> Unit, mask: Int): n_2
        {
            var lifecycleOwner = owner
            // Bit 0 of mask drops the owner, so the callback is added without one; for example,
            // mask 3 ignores the owner and starts the callback enabled.
            if (mask and 1 != 0)
            {
                lifecycleOwner = null
            }
            // Bit 1 sets the initial enabled state, so mask 1 gives a disabled callback with no
            // owner.
            val enabled = mask and 2 != 0
            val callback = n_2(onBackPressed, enabled)
            // An owner selects the dispatcher's a overload, otherwise b is used; the callback is
            // returned either way so the caller keeps a handle to it.
            if (lifecycleOwner != null)
            {
                dispatcher.a(lifecycleOwner, callback)
            }
            else
            {
                dispatcher.b(callback)
            }
            return callback
        }

        /** Restores or creates the saveable controller and registers every navigator on it. */
        @JvmStatic
        fun d(navigators: Array<f4.c0_2>, composer: i_2): w_2
        {
            // The call to e here and to F before returning bracket the body, so an early return
            // added between them would skip F.
            composer.e(-312215566)
            val context = composer.H(r0_2.b_4) as Context
            // The inputs are a copy of the navigators array, so v0_2.y does not receive the
            // caller's array.
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val save = g4.n_2.s
            val restore = g4.o_2(context)
            val unusedSaver = t0.m_2.a_6
            // The result is cast to w_2 and throws ClassCastException if it is anything else.
            val controller = v0_2.y(inputs, t0.n_2(save, restore), g4.p_2(context), composer, 4) as w_2
            // This loop runs on each call, so every navigator is added to controller.v each time d
            // runs.
            for (navigator in navigators)
            {
                controller.v.a(navigator)
            }
            composer.F()
            return controller
        }

        @JvmStatic
        fun e(value: b5_2): b5_2 = if (value is d5_2 || value is c5_2) value else if (value is Serializable) c5_2(value) else d5_2(value)
    }

    override fun a(): Any?
    {
        val unusedList = z1_2.a
        val flags = j9_2.s.a()

        return flags.G()
    }

    override fun f(boolean: Boolean)
    {
        // Nothing happens when the argument is false.
        if (boolean)
        {
            val unusedFlag = v5.b_2.a
            // The task is handed over only when n6.a_2.b returns false for v5.b_2.
            if (!n6.a_2.b(v5.b_2::class.java))
            {
                try
                {
                    // Only an Exception stops at the inner catch; any other Throwable reaches the
                    // outer catch and is passed to n6.a_2.a.
                    try
                    {
                        t5.q_2.d().execute(v5.a_2.r)
                    }
                    catch (e: Exception)
                    {
                        // Failures to schedule the task are ignored
                        val unusedCode = b0_2.a
                        val unusedBehaviors: HashSet<e0_2> = t5.q_2.a_6
                    }
                }
                catch (th: Throwable)
                {
                    n6.a_2.a(v5.b_2::class.java, th)
                }
            }
        }
    }

    /**
     * Parses every object of the "data" array; any failure yields an empty list.
     */
    override fun b(json: JSONObject): af.f_2
    {
        // runCatching covers both the array read and each item's parse, so one bad entry discards
        // the whole list, not only that item.
        val result = runCatching {
            // A missing or non-array "data" field becomes an empty JSONArray and gives an empty
            // list; items keep array order, and a non-object entry passes null to dh.n_2.a.
            val data = json.optJSONArray("data") ?: JSONArray()
            (0 until data.length()).map { dh.n_2.a(data.optJSONObject(it)) }
        }
        return t0_2(result.getOrDefault(emptyList()))
    }
}
