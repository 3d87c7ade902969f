/*
 * Collects stateless helpers used across the app: Bundle building, Compose layout-tree and
 * text-field queries, polynomial arithmetic over GF(2), Gson parsing, permission and signature
 * checks, and small Android view utilities. Most helpers stand alone, but several call each other:
 * multiplyInGaloisField builds on polynomialRemainder and highestBitIndex, collectModifierNodes on
 * findNearestModifierNode, parseJsonString on parseJsonTree, animateInfiniteFloat on
 * animateInfiniteValue, and showErrorToast on isNetworkUnavailable. Apart from Compose remember
 * calls, state lives only on objects passed in, namely view tags and ViewModel tags, plus fixed
 * Symbol sentinels. The last three methods let the object serve as a JsonModelParser,
 * EventCallback and ValueSupplier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import android.text.Spanned
import android.util.Base64
import android.util.Size
import android.util.SizeF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.input.TextFieldValue
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import app.bank.BankStatuses
import app.callbacks.EventCallback
import app.config.ConfigRegistry
import app.config.ValueSupplier
import app.data.Repository
import app.data.RepositoryEntry
import app.events.Event
import app.model.JsonModel
import app.model.JsonUtils
import app.parser.JsonModelParser

import com.calmenex.stu.R

import com.google.android.gms.internal.measurement.j9_2
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException

import java.io.IOException
import java.io.Serializable
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.Symbol

import org.json.JSONObject

/**
 * A single shared instance, so every helper here is reached through AppUtils and holds no
 * per-caller state of its own.
 */
object AppUtils : JsonModelParser, EventCallback, ValueSupplier {

    /**
     * The same key is used both to look up and to store the scope, so every call for one ViewModel
     * finds the scope stored by the first call.
     */
    private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

    @Suppress("UNCHECKED_CAST")
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        // The capacity is preset to the pair count, and each value goes through the type checks in
        // order with the first match winning, so Bundle, CharSequence and Parcelable are tried
        // before the general Serializable branch; an unsupported type throws
        // IllegalArgumentException and the partly filled Bundle is dropped.
        val b = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null String, so the key is still present in the
                // Bundle.
                null -> b.putString(key, null)
                is Boolean -> b.putBoolean(key, value)
                is Byte -> b.putByte(key, value)
                is Char -> b.putChar(key, value)
                is Double -> b.putDouble(key, value)
                is Float -> b.putFloat(key, value)
                is Int -> b.putInt(key, value)
                is Long -> b.putLong(key, value)
                is Short -> b.putShort(key, value)
                is Bundle -> b.putBundle(key, value)
                is CharSequence -> b.putCharSequence(key, value)
                is Parcelable -> b.putParcelable(key, value)
                is BooleanArray -> b.putBooleanArray(key, value)
                is ByteArray -> b.putByteArray(key, value)
                is CharArray -> b.putCharArray(key, value)
                is DoubleArray -> b.putDoubleArray(key, value)
                is FloatArray -> b.putFloatArray(key, value)
                is IntArray -> b.putIntArray(key, value)
                is LongArray -> b.putLongArray(key, value)
                is ShortArray -> b.putShortArray(key, value)
                is Array<*> -> {
                    // Element types are tested in this order, so an Array<String> is stored as a
                    // String array before the CharSequence test is reached, and any other
                    // Serializable array is stored whole through putSerializable.
                    when {
                        value.isArrayOf<Parcelable>() -> b.putParcelableArray(key, value as Array<Parcelable>)
                        value.isArrayOf<String>() -> b.putStringArray(key, value as Array<String>)
                        value.isArrayOf<CharSequence>() -> b.putCharSequenceArray(key, value as Array<CharSequence>)
                        value.isArrayOf<Serializable>() -> b.putSerializable(key, value)
                        else -> {
                            val valueType = value.javaClass.componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }

                is Serializable -> b.putSerializable(key, value)
                else -> {
                    // These types are reached only if none of the branches above matched; each
                    // uses its own put method, and anything left over throws.
                    when {
                        value is IBinder -> b.putBinder(
                            key,
                            value
                        )

                        value is Size -> b.putSize(
                            key,
                            value
                        )

                        value is SizeF -> b.putSizeF(
                            key,
                            value
                        )

                        else -> {
                            val valueType = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                        }
                    }
                }
            }
        }
        return b
    }

    fun createWithSingleArgConstructor(clazz: Class<*>): Any {
        // Takes the first declared constructor of any visibility with exactly one parameter; if
        // there is none, first throws NoSuchElementException.
        val constructor = clazz.declaredConstructors.first { it.parameterTypes.size == 1 }
        return constructor.newInstance(null)
    }

    /**
     * The 5000 ms timeout is how long the block keeps running after the LiveData loses its last
     * active observer before it is cancelled, so an observer that returns within that window sees
     * the same run continue.
     */
    fun <T> liveDataWithTimeout(block: suspend LiveDataScope<T>.() -> Unit) =
        liveData(EmptyCoroutineContext, 5_000, block)

    fun findDeclaredNestedType(clazz: Class<*>): Class<*>? {
        // Only classes declared directly on clazz are searched; the first one that is
        // RepositoryEntry or a subtype wins, and null means none matched.
        return clazz.declaredClasses.find { RepositoryEntry::class.java.isAssignableFrom(it) }
    }

    fun polynomialRemainder(dividend: Int, divisor: Int): Int {
        return when (divisor) {
            // A zero divisor prints to stderr and yields 0 instead of throwing, so
            // multiplyInGaloisField with m = 0 ends up returning 0.
            0 -> {
                System.err.println("Error: to be divided by 0")
                0
            }

            else -> {
                // Long division of bit polynomials over GF(2): the divisor is shifted to line up
                // with the top bit and XORed away. Example 11 (1011) by 3 (11): 11 xor 12 = 7,
                // then 7 xor 6 = 1, and index 0 is below 1, so the result is 1.
                var difference = dividend
                // A zero remainder has index -1, which is below any divisor's index, so the loop
                // always ends once the remainder is small enough.
                while (highestBitIndex(difference) >= highestBitIndex(divisor))
                    difference = difference xor (divisor shl (highestBitIndex(difference) - highestBitIndex(
                        divisor
                    )))
                difference
            }
        }
    }


    /**
     * When uppercasing yields several chars, the first is kept upper and the rest lowered to form
     * the title case; the one character tested below keeps its full uppercase form, and
     * single-char cases use titlecase().
     */
    fun toTitleCaseString(c: Char) = if (c.toString().uppercase().length > 1) {
        if (c == '\u0149') {
            c.toString().uppercase()
        } else {
            c.toString().uppercase()[0] + c.toString().uppercase().substring(1).lowercase()
        }
    } else {
        c.titlecase()
    }

    /**
     * Counts right shifts until the value empties: 1 gives 0, 8 gives 3, 0 gives -1, and any
     * negative value has the sign bit set, so the loop runs 32 times and gives 31.
     */
    fun highestBitIndex(value: Int): Int {
        var result = value
        var k = -1
        while (result != 0) {
            k += 1
            result = result ushr 1
        }
        return k
    }

    /**
     * The holder is created lazily and kept in a view tag, so repeated calls for one view return
     * the same holder and its listeners.
     */
    fun getPoolingContainerListener(view: View): PoolingContainerListenerHolder {
        var poolingContainerList =
            view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (poolingContainerList == null) {
            poolingContainerList = PoolingContainerListenerHolder()
            view.setTag(
                R.id.pooling_container_listener_holder_tag,
                poolingContainerList
            )
        }
        return poolingContainerList
    }

    /**
     * Walks the node chain from the head along child links and returns the first
     * SemanticsModifierNode whose kind set has bit 8 and whose configuration merges descendants.
     */
    fun findNearestFocusTargetNode(layoutNode: LayoutNode): SemanticsModifierNode? {
        var node: Modifier.Node? = layoutNode.nodes.head
        // The aggregate child kind set sums up the kinds of a node and those after it, so a
        // missing bit 8 means nothing further down can match; the same test at each step stops the
        // walk early.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 8) == 0) {
            return null
        }
        while (true) {
            if (node == null) {
                return null
            }
            if ((node.kindSet and 8) != 0) {
                if (node is SemanticsModifierNode) {
                    val traversableNode = node
                    if (traversableNode.semanticsConfiguration.isMergingSemanticsOfDescendants) {
                        return traversableNode
                    }
                }
            }
            if ((node.aggregateChildKindSet and 8) == 0) {
                return null
            }
            node = node.child
        }
    }

    /**
     * Same walk as the previous method but without the merging condition, so the first node with
     * bit 8 that is a SemanticsModifierNode is returned.
     */
    fun findNearestModifierNode(layoutNode: LayoutNode): SemanticsModifierNode? {
        var node: Modifier.Node? = layoutNode.nodes.head
        if ((layoutNode.nodes.head.aggregateChildKindSet and 8) == 0) {
            return null
        }
        while (true) {
            if (node == null) {
                return null
            }
            if ((node.kindSet and 8) != 0) {
                if (node is SemanticsModifierNode) {
                    return node
                }
            }
            if ((node.aggregateChildKindSet and 8) == 0) {
                return null
            }
            node = node.child
        }
    }

    /**
     * Depth first in z order; a child that yields a node is added and not searched further, so
     * nodes nested under it are never collected.
     */
    fun collectModifierNodes(layoutNode: LayoutNode, list: MutableList<SemanticsModifierNode>) {
        val nodes = layoutNode.zSortedChildren
        if (nodes.size > 0) {
            nodes.forEach {
                val nearestModifierNode = findNearestModifierNode(it)
                if (nearestModifierNode != null) {
                    list.add(nearestModifierNode)
                } else {
                    collectModifierNodes(it, list)
                }
            }
        }
    }


    /**
     * The list must be sorted with half-open [startIndex, endIndex) ranges. With paragraphs [0,5)
     * and [5,12), index 5 gives 1, while index 12 is past both and gives -(2)-1 = -3.
     */
    fun findParagraphIndexByChar(index: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        return paragraphInfoList.binarySearch {
            when {
                it.startIndex > index -> 1
                it.endIndex <= index -> -1
                else -> 0
            }
        }
    }

    /**
     * Same search over line ranges: startLineIndex inclusive, endLineIndex exclusive, with a
     * negative insertion result when no paragraph holds the line.
     */
    fun findParagraphIndexByOffset(offset: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        return paragraphInfoList.binarySearch {
            when {
                it.startLineIndex > offset -> 1
                it.endLineIndex <= offset -> -1
                else -> 0
            }
        }
    }

    /**
     * Top is inclusive and bottom exclusive; a position above the first paragraph gives -1, and
     * one below the last gives -(size)-1.
     */
    fun findParagraphIndexByPosition(paragraphInfoList: ArrayList<ParagraphInfo>, position: Float): Int {
        return paragraphInfoList.binarySearch {
            when {
                it.top > position -> 1
                it.bottom <= position -> -1
                else -> 0
            }
        }
    }

    fun getSelectedText(textFieldValue: TextFieldValue): AnnotatedString {
        // min and max handle a selection dragged backwards, and a collapsed cursor yields an empty
        // string.
        val min = textFieldValue.selection.min
        val max = textFieldValue.selection.max
        return textFieldValue.annotatedString.subSequence(min, max)
    }


    fun getTextBeforeCursor(textFieldValue: TextFieldValue, length: Int): AnnotatedString {
        // Clamped at 0: with the selection starting at 3 and length 10, the range is 0 until 3.
        val min = (textFieldValue.selection.min - length).coerceAtLeast(0)
        val max = textFieldValue.selection.min
        return textFieldValue.annotatedString.subSequence(min, max)
    }

    fun getTextAfterCursor(textFieldValue: TextFieldValue, length: Int): AnnotatedString {
        val min = textFieldValue.selection.max
        // Clamped to the text length: with the selection ending at 8 in a 10-char text and length
        // 5, the range is 8 until 10.
        val max = (textFieldValue.selection.max + length)
            .coerceAtMost(textFieldValue.annotatedString.text.length)
        return textFieldValue.annotatedString.subSequence(min, max)
    }

    fun decimalDigitValue(c: Char): Int {
        // Character.digit accepts any Unicode decimal digit and returns -1 for everything else.
        val digit = Character.digit(c.code, 10)
        if (digit >= 0) {
            return digit
        }
        throw IllegalArgumentException("Char $c is not a decimal digit")
    }

    @JvmStatic
    fun showErrorToast(activity: Activity, error: Throwable) {
        // No toast is shown for socket timeouts, for IllegalStateException, or while the network
        // is unavailable.
        if (error !is SocketTimeoutException && !activity.isNetworkUnavailable() && error !is IllegalStateException) {
            val errorMessage = error.message

            // If no inflater is returned, the method silently shows nothing.
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

            inflater?.let {
                val layout = it.inflate(R.layout.custom_toast_error, null)
                // A null message leaves the TextView showing no text.
                layout.findViewById<TextView>(R.id.tvCustomToast)!!.text = errorMessage

                Toast(activity)
                    .also {
                        it.duration = Toast.LENGTH_LONG
                        it.view = layout
                        it.setGravity(Gravity.CENTER, 0, 0)
                    }
                    .show()
            }

        }
    }

    @JvmStatic
    fun getViewModelCoroutineScope(viewModel: ViewModel): CoroutineScope {
        // Cached per ViewModel in its tag map, so later calls return the same scope.
        val existingScope =
            viewModel.getTag<CoroutineScope>(JOB_KEY)
        if (existingScope != null) {
            return existingScope
        }
        // setTagIfAbsent returns the value already stored if one exists, so only one scope is ever
        // in use. The SupervisorJob keeps one failing child from cancelling the others, and
        // Main.immediate runs at once when already on the main thread.
        return viewModel.setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }

    fun charEquals(char: Char, other: Char, ignoreCase: Boolean): Boolean {
        if (char == other) {
            return true
        }
        if (!ignoreCase) {
            return false
        }

        val char1 = char.uppercaseChar()
        val char2 = other.uppercaseChar()

        // Checking the lowercase of the uppercase forms also covers characters whose case mappings
        // are not symmetric; 'a' and 'A' both uppercase to 'A' and match.
        return char1 == char2 || char1.lowercaseChar() == char2.lowercaseChar()
    }

    fun checkRadix(radix: Int) {
        val range = 2..36
        // Both ends are inclusive; require throws IllegalArgumentException outside 2 to 36.
        require(radix in 2..36) { "radix $radix was not in valid range $range" }
    }

    fun hasSpan(spanned: Spanned, kClass: Class<*>): Boolean {
        // Starting at -1 lets a span that begins at 0 count as a transition; if there are no spans
        // of that class, the result is the text length.
        return spanned.nextSpanTransition(-1, spanned.length, kClass) != spanned.length
    }

    fun multiplyInGaloisField(a: Int, b: Int, m: Int): Int {
        var result = 0

        // Both operands are reduced modulo m first, and a zero second operand returns 0 at once.
        val d = polynomialRemainder(a, m)
        var e = polynomialRemainder(b, m)
        if (e != 0) {
            // limit is the lowest power of two at m's degree; once e reaches it, XOR with m
            // reduces e back below it.
            val limit = 1 shl highestBitIndex(m)
            var dd = d
            // Shift-and-add multiplication. Example a = 3, b = 3, m = 7, limit 4: bit 1 gives
            // result 3, e becomes 6 and then 6 xor 7 = 1; the next bit gives 3 xor 1 = 2.
            while (dd != 0) {
                if ((dd and 1) == 1) {
                    result = result xor e
                }
                dd = dd ushr 1
                e = e shl 1
                if (e >= limit)
                    e = e xor m
            }
        }

        return result
    }

    fun getAppSignatureHash(context: Context): String {

        var result: String

        try {
            val packageName = context.packageName
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

            val hashStringBuilder = StringBuilder()

            // One digest object is reused, and digest() resets it, so each signature is hashed on
            // its own.
            val md = MessageDigest.getInstance("SHA1")

            signatures!!.forEach { signature ->

                md.update(signature.toByteArray())
                val hash = md.digest()

                // Base64.DEFAULT appends a line break, so each entry is the encoded hash, then a
                // newline, then a colon.
                hashStringBuilder
                    .append(Base64.encodeToString(hash, Base64.DEFAULT))
                    .append(':')
            }

            if (hashStringBuilder.isNotEmpty())
                // Removes the trailing colon; with no signatures the builder stays empty and the
                // result is empty.
                hashStringBuilder.setLength(hashStringBuilder.length -1)

            result = hashStringBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {

            // An unknown package or a missing SHA1 provider both yield an empty string.
            result = ""
        } catch (e: NoSuchAlgorithmException) {

            result = ""
        }

        return result
    }

    fun Char.isBlankChar(): Boolean {
        // isSpaceChar adds the no-break spaces that isWhitespace leaves out.
        return Character.isWhitespace(this) || Character.isSpaceChar(this)
    }

    /**
     * These Symbols are compared by identity, so each acts as a unique marker, and the name is
     * only for display.
     */
    val emptyToken = Symbol("EMPTY")

    val offerSuccessToken = Symbol("OFFER_SUCCESS")

    val offerFailedToken = Symbol("OFFER_FAILED")

    val pollFailedToken = Symbol("POLL_FAILED")

    val enqueueFailedToken = Symbol("ENQUEUE_FAILED")

    val onCloseHandlerInvokedToken = Symbol("ON_CLOSE_HANDLER_INVOKED")

    val resumeToken = Symbol("RESUME_TOKEN")

    val conditionFalseToken = Symbol("CONDITION_FALSE")

    val listEmptyToken = Symbol("LIST_EMPTY");

    @JvmStatic
    fun Context.isNetworkUnavailable(): Boolean {
        val cm =
            this.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNet: NetworkInfo? = cm?.activeNetworkInfo
        // The network counts as unavailable when there is no ConnectivityManager, no active
        // network, or the active network fails any of the connected or available checks.
        return !(activeNet != null && activeNet.isConnected && activeNet.isConnectedOrConnecting && activeNet.isAvailable)
    }

    fun parseJsonTree(reader: JsonReader): JsonElement {
        val lenient = reader.isLenient
        // Parsing is lenient whatever the caller set, and finally restores the caller's setting
        // even when parsing fails.
        reader.isLenient = true
        try {
            return Streams.parse(reader)
        } catch (e: StackOverflowError) {
            // Very deep nesting or huge input surfaces as a JsonParseException rather than an
            // Error.
            throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
        } catch (e: OutOfMemoryError) {
            throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
        } finally {
            reader.isLenient = lenient
        }
    }

    @JvmStatic
    fun parseJsonString(json: String): JsonElement {
        val stringReader = StringReader(json)
        try {
            val reader = JsonReader(stringReader)
            val element = parseJsonTree(reader)
            // Trailing content after the first value is rejected; when the result is JsonNull,
            // such as a literal null, the check is skipped.
            if (element !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("Did not consume the entire document.")
            }
            return element
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    // Turns a completed-exceptionally state into a failed result, any other state into a successful one.
    fun stateToResult(state: Any?): Result<Any?> =
        if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state)

    @Composable
    fun rememberLoopingTransition(): InfiniteTransition {
        // remember keeps one transition across recompositions, and run() is called on every
        // composition to keep it driving its animations.
        val infiniteTransition = remember { InfiniteTransition() }
        infiniteTransition.run()
        return infiniteTransition
    }

    fun withRepository(repository1: Repository, block: (Any?) -> Any?): Any? {
        // The block receives the current value of the repository's source and its result is passed
        // through unchanged.
        return block(repository1.component.source.current())
    }

    // Float bits go to the high word, the flag to the low word.
    fun packFloatAndFlag(value: Float, flag: Boolean): Long {
        // Example: 1.0f has bits 0x3F800000 and flag true gives 0x3F80000000000001; shifting by 32
        // drops any sign extension from toLong.
        return (if (flag) 1L else 0L) and 0xffffffffL or (value.toBits().toLong() shl 32)
    }

    @Composable
    fun animateInfiniteFloat(
        transition: InfiniteTransition,
        targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<Float>
    ): InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D> {
        // The animation always starts from 0f.
        return animateInfiniteValue(transition, 0.0f, targetValue, Float.VectorConverter, animationSpec)
    }

    @Composable
    fun <T : Number, V : AnimationVector> animateInfiniteValue(
        transition: InfiniteTransition,
        initialValue: T,
        targetValue: T,
        typeConverter: TwoWayConverter<T, V>,
        animationSpec: InfiniteRepeatableSpec<T>
    ): InfiniteTransition.TransitionAnimationState<T, V> {
        // Created once per call site; later recompositions reuse it rather than restarting the
        // animation.
        val transitionAnimation = remember {
            transition.TransitionAnimationState(initialValue, targetValue, typeConverter, animationSpec)
        }
        // After each successful composition, a changed start or target value is pushed in; a new
        // spec alone does not trigger an update.
        SideEffect {
            if (initialValue != transitionAnimation.initialValue || targetValue != transitionAnimation.targetValue) {
                transitionAnimation.updateValues(initialValue, targetValue, animationSpec)
            }
        }
        // The animation stays registered with the transition only while this call is in
        // composition and is removed on dispose.
        DisposableEffect(transitionAnimation) {
            transition.addAnimation(transitionAnimation)
            onDispose {
                transition.removeAnimation(transitionAnimation)
            }
        }
        return transitionAnimation
    }

    fun isFieldOfType(field: Field, vararg types: KClass<*>): Boolean {
        // Only the first given type is checked; the field matches if its declared class is that
        // type or a subtype, and no types means false.
        if (types.isNotEmpty()) {
            val type = types[0]
            val fieldType: Type = field.type
            return if (fieldType is ParameterizedType) {
                type.java.isAssignableFrom(fieldType.rawType as Class<*>)
            } else {
                type.java.isAssignableFrom(field.type)
            }
        }
        return false
    }

    // Returns 0 when granted, -1 when denied and -2 when denied by the app op.
    fun checkSelfPermission(context: Context, permission: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName: String? = context.packageName
        // The platform permission check comes first, and a denial there returns -1 without looking
        // at app ops.
        if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }
        // A permission with no matching app op counts as granted.
        val op = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.isEmpty()) {
                // Without a package name for this uid the result is a denial.
                return PackageManager.PERMISSION_DENIED
            }
            packageName = packagesForUid[0]
        }
        val proxyUid = Process.myUid()
        val proxyPackageName = context.packageName
        val mode: Int
        if (proxyUid == myUid && proxyPackageName == packageName) {
            // On API 29 and later the op is checked without being noted, first for the calling uid
            // and then for this app's own op package, and both must allow it.
            if (Build.VERSION.SDK_INT >= 29) {
                val manager = context.getSystemService(AppOpsManager::class.java)!!
                var checkMode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                if (checkMode == AppOpsManager.MODE_ALLOWED) {
                    checkMode = manager.checkOpNoThrow(op, myUid, context.opPackageName)
                }
                mode = checkMode
            } else {
                // Before API 29 the op is noted as a proxy operation for the package.
                mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }
        } else {
            mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
        }
        if (mode != AppOpsManager.MODE_ALLOWED) {
            // Any mode other than allowed counts as denied by the app op.
            return -2
        }
        return PackageManager.PERMISSION_GRANTED
    }

    @Composable
    fun dimensionInDp(id: Int): Float {
        val context = LocalContext.current
        val density = LocalDensity.current
        // getDimension returns pixels, and dividing by density gives dp: 48 px at density 2.0 is
        // 24.
        return context.resources.getDimension(id) / density.density
    }

    @JvmStatic
    fun findViewInChildren(view: View, id: Int): View? {
        if (view !is ViewGroup) {
            return null
        }
        val childCount = view.childCount
        for (index in 0 until childCount) {
            val child = view.getChildAt(index).findViewById<View>(id)
            if (child != null) {
                return child
            }
        }
        return null
    }

    override fun get(): Any? {
        val entries = ConfigRegistry.entries
        return j9_2.s.a().n()
    }

    override fun parse(json: JSONObject): JsonModel {
        // A missing status object or an empty map both lead to BankStatuses(0); otherwise the
        // converted map is passed in.
        val statusJson = json.optJSONObject("parsed_bank_status")
        var map: Map<*, *>? = null
        val parsedMap = if (statusJson != null) JsonUtils.toMap(statusJson) else null
        if (parsedMap != null && parsedMap.isNotEmpty()) {
            map = parsedMap
        }
        return if (map != null) BankStatuses(map) else BankStatuses(0)
    }

    /**
     * Events are accepted and ignored.
     */
    override fun onEvent(event: Event) {}
}
