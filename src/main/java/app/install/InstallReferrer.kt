/*
 * Bundles several unrelated hooks behind one class: a themed Compose button, a focus tracker, a
 * suspend request helper that turns HTTP failures into exceptions, an install-referrer callback
 * that writes into ReferrerStore, a text offset mapping and a point parser for Lottie JSON. The
 * referrer callback and the offset mapping are instance methods, and the three shared instances in
 * the companion can each be passed where one of the implemented interfaces is expected. Only
 * release and the referrer callback change shared state: pendingCount and the ReferrerStore
 * fields.
 */
package app.install

import app.model.JsonModel
import android.graphics.PointF
import android.os.RemoteException
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import b1.ReferrerStore
import app.parser.JsonModelParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.calmenex.stu.R
import com.google.android.gms.internal.measurement.j9_2
import df.ApiClient
import df.ApiRequest
import fj.AppTheme
import fj.borderColor
import fj.isDarkMode
import g9.e_2
import g9.w1_2
import app.util2.CommonUtils
import qk.ErrorEnricher
import ye.ApiException
import ye.RequestFailedException

class InstallReferrer : e_2, w1_2, InstallReferrerStateListener, OffsetMapping {

    companion object {

        @JvmField
        val lock = be.c_2()

        @JvmField
        var pendingCount = 0

        @JvmField
        val primary = InstallReferrer()

        @JvmField
        val secondary = InstallReferrer()

        @JvmField
        val tertiary = InstallReferrer()


        /**
         * A TypedArray obtained with this array is indexed by position here, so reordering entries
         * shifts every index that reads it.
         */
        @JvmField
        val cardViewStyleables = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop)

        @Composable
        @JvmStatic
        fun ThemedButton(enabled: Boolean, text: String, onButtonClick: () -> Unit) {

            val context = LocalContext.current

            // Dark or light palette is chosen per composition from the current context, so the
            // colors follow the system mode on recomposition.
            val backgroundColor = Color((if (isDarkMode(context)) AppTheme.button.dark else AppTheme.button.light).background.toArgb())

            val contentColor = Color((if (isDarkMode(context)) AppTheme.button.dark else AppTheme.button.light).content.toArgb())

            val buttonTheme = AppTheme.button

            val border = BorderStroke(buttonTheme.shape.borderWidth, Color(buttonTheme.borderColor(context)))

            val buttonShape = RoundedCornerShape(AppTheme.button.shape.cornerRadius)

            val fontRes = AppTheme.button.font.resId

            // A theme without a font resource falls back to the platform default family rather
            // than failing.
            val fontFamily = if (fontRes != null) FontFamily(Font(fontRes)) else FontFamily.Default

            val buttonTextStyle = TextStyle(fontSize = AppTheme.button.font.size, fontFamily = fontFamily)

            // Content alpha is switched between the enabled and disabled values so the text dims
            // together with the button.
            CompositionLocalProvider(androidx.compose.material.LocalContentAlpha provides (if (enabled) CommonUtils.enabledLocalValue() else CommonUtils.disabledLocalValue())) {

                Button(onClick = onButtonClick, enabled = enabled, shape = buttonShape, border = border, colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor)) {

                    Text(text = text, style = buttonTextStyle)
                }
            }
        }


        @Composable
        @JvmStatic
        fun InteractionSource.observeVisibility(): MutableState<Boolean> {

            // Starts false and stays at its last value across recompositions, since remember has
            // no key.
            val isVisibleState = remember { mutableStateOf(false) }

            // Keyed on the receiver, so a new InteractionSource cancels the old collector and
            // starts a fresh one.
            LaunchedEffect(this) {

                // Only focus events change the state; presses, hovers and drags are ignored.
                interactions.collect { interaction ->

                    when (interaction) {

                        is FocusInteraction.Focus -> isVisibleState.value = true

                        is FocusInteraction.Unfocus -> isVisibleState.value = false
                    }
                }
            }

            return isVisibleState
        }

        @JvmStatic
        suspend fun executeRequest(api: ApiClient, errorEnricher: ErrorEnricher, request: ApiRequest, responseParser: JsonModelParser): JsonModel {

            // Any throwable from execute, not only IO errors, is rewrapped as
            // RequestFailedException with the request in its message.
            val result = runCatching(block = { api.execute(request) })

            val response = result.getOrElse(onFailure = { throwable ->

                val message = "Failed to execute $request"

                throw RequestFailedException(message, throwable)
            })

            // A failed response is parsed as JSON and enriched, and the raw body text is kept
            // alongside the error code.
            if (response.isFailure) {

                val errorJson = CommonUtils.parseJsonBody(response = response)

                val error = errorEnricher.parseError(errorJson)

                throw ApiException(errorCode = response.errorCode, error = error, errorBody = response.body?.text)
            }

            val parsed = responseParser.parse(CommonUtils.parseJsonBody(response = response))

            // A parser returning null is treated as an API error, and the body is parsed once more
            // to build the message.
            return parsed ?: throw ApiException(message = "$responseParser returns null for ${CommonUtils.parseJsonBody(response = response)}")
        }

        @JvmStatic
        fun release() {

            // Guarded so repeated calls stop at zero instead of going negative.
            if (pendingCount > 0) {

                pendingCount--
            }
        }
    }

    override fun a(): Any {

        return j9_2.s.a().i().toInt()
    }

    override fun transformedToOriginal(offset: Int): Int {

        return if (offset <= 4) offset else if (offset <= 5 + 6) offset - 1 else offset - 2
    }

    /**
     * Returns null for every key and name.
     */
    override fun f(key: String?, name: String?): String? {

        return null
    }

    // one character is inserted after original offset 3 and another after original offset 9
    override fun originalToTransformed(offset: Int): Int {

        // Example: original 2 stays 2, original 6 becomes 7, original 12 becomes 14.
        return if (offset <= 5 - 2) offset else if (offset <= 5 + 4) offset + 1 else offset + 2
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    /**
     * Response codes not listed here fall through with no effect.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        when (responseCode) {

            InstallReferrerClient.InstallReferrerResponse.OK -> {

                try {

                    // When the client is not ready, a fixed marker string is stored instead of
                    // querying the referrer.
                    if (ReferrerStore.client.isReady) {

                        ReferrerStore.referrer = ReferrerStore.client.installReferrer.installReferrer
                    } else {

                        ReferrerStore.referrer = "referrerStringIsNotReadyToPreventAppCrash"
                    }
                } catch (ex: RemoteException) {

                    // On RemoteException the stack trace is printed and ReferrerStore.referrer is
                    // left at its previous value.
                    ex.printStackTrace()
                }
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED,
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {

                // Every listed error code runs the store's failure handler and then clears the
                // referrer.
                ReferrerStore.handleSetupFailure()

                ReferrerStore.referrer = null
            }
        }
    }

    fun parse(reader: JsonReader, multiplier: Float): PointF {

        val token = reader.peek()

        return when (token) {

            // Arrays and objects are both handed to PointFParser, which reads the whole structure.
            JsonReader.Token.BEGIN_ARRAY -> {

                PointFParser.INSTANCE.parse(reader, multiplier)
            }

            JsonReader.Token.BEGIN_OBJECT -> {

                PointFParser.INSTANCE.parse(reader, multiplier)
            }

            JsonReader.Token.NUMBER -> {

                // Expects the reader to sit on two consecutive numbers, as inside an
                // already-opened array; for 2 and 3 with multiplier 0.5 the result is PointF(1,
                // 1.5).
                val doubleValueX = reader.nextDouble()

                val doubleValueY = reader.nextDouble()

                val point = PointF(doubleValueX.toFloat().times(multiplier), doubleValueY.toFloat().times(multiplier))

                // Extra values after the pair are skipped, but the enclosing array is not closed
                // here; the caller must end it.
                while (reader.hasNext()) reader.skipValue()

                point
            }

            else -> {

                throw IllegalArgumentException("Cannot convert json to point. Next token is $token")
            }
        }
    }
}
