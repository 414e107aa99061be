/*
 * Holds shared inline helpers for hashing, map sizing, Moshi adapter lookup, string building,
 * preference writes and logging. They have no state, and each helper works only with the objects
 * passed to it.
 */
package app.account

import android.content.SharedPreferences
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.logging.Logger2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

object AccountHelpers {

    /** Logs [message] followed by [value], the form the gallery's stream collector logs a flag in. */
    @JvmStatic
    fun boolean(message: String, value: Boolean, logger: Logger2) = logger.debug(message + value)

    /**
     * Mixes one field into a running hash. For value 3, initialHash 7 and hashProvider 31,
     * Int.hashCode is the value itself, giving (3 + 7) * 31 = 310.
     */
    @JvmStatic
    inline fun combineIntHash(value: Int, initialHash: Int, hashProvider: Int): Int =
        (value.hashCode() + initialHash) * hashProvider

    /**
     * Same mixing as the Int form, but a Long's hashCode folds its high 32 bits into its low 32
     * bits before the add.
     */
    @JvmStatic
    inline fun combineLongHash(initialHash: Int, value: Long, hashProvider: Int): Int =
        (value.hashCode() + initialHash) * hashProvider

    /**
     * A Float's hashCode is its IEEE bit pattern as an Int, so 0.0f and -0.0f hash differently.
     */
    @JvmStatic
    inline fun combineFloatHash(value: Float, initialHash: Int, hashProvider: Int): Int =
        (value.hashCode() + initialHash) * hashProvider

    /**
     * Sizes a map built from an iterable. A non-Collection iterable is counted as 10 elements. For
     * example, 6 elements give mapCapacity 9, which a minimum of 16 raises to 16.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    inline fun mapCapacityAtLeast(
        iterable: Iterable<*>,
        minimum: Int,
    ): Int = mapCapacity(iterable.collectionSizeOrDefault(10)).coerceAtLeast(minimum)

    @JvmStatic
    inline fun createAndAttach(composer: Composer): MutableInteractionSource {
        // The instance is remembered by the composer before it is returned, so callers never get
        // one that skipped it.
        val channel = MutableInteractionSource()
        composer.updateRememberedValue(channel)
        return channel
    }

    /**
     * Looks up an adapter with an empty annotation set, where fieldName labels the adapter in
     * Moshi's error messages. A null result throws NullPointerException carrying expression as its
     * message.
     */
    @JvmStatic
    inline fun <T> adapterForType(
        moshi: Moshi,
        type: Type,
        fieldName: String,
        expression: String,
    ): JsonAdapter<T> {
        val adapter = moshi.adapter<T>(type, emptySet(), fieldName)
        Intrinsics.checkNotNullExpressionValue(adapter, expression)
        return adapter
    }

    /**
     * Does the same as adapterForType but takes a Class instead of a general Type.
     */
    @JvmStatic
    inline fun <T> adapterForClass(
        moshi: Moshi,
        type: Class<*>,
        fieldName: String,
        expression: String,
    ): JsonAdapter<T> {
        val adapter = moshi.adapter<T>(type, emptySet(), fieldName)
        Intrinsics.checkNotNullExpressionValue(adapter, expression)
        return adapter
    }

    @JvmStatic
    inline fun classCastFor(value: Any): ClassCastException {
        return ClassCastException()
    }

    /**
     * Interleaves labels and numbers. For example, ("w=", 4) and (" h=", 3) give "w=4 h=3".
     */
    @JvmStatic
    inline fun concatIntPair(i1: Int, i2: Int, pl1: String, pl2: String): String =
        StringBuilder(pl1).append(i1).append(pl2).append(i2).toString()

    @JvmStatic
    inline fun newSizedBuilder(capacity: Int, suffix: String): String =
        StringBuilder(capacity).append(suffix).toString()

    @JvmStatic
    inline fun concatStrings(str1: String, str2: String): String = str1 + str2

    @JvmStatic
    inline fun appendFloatChar(sb: StringBuilder, value: Float, suf: Char): String {
        sb.append(value)
        sb.append(suf)
        return sb.toString()
    }

    @JvmStatic
    inline fun appendMapChar(sb: StringBuilder, map: Map<*, *>, suf: Char): String {
        sb.append(map)
        sb.append(suf)
        return sb.toString()
    }

    @JvmStatic
    inline fun appendBooleanChar(
        sb: StringBuilder,
        value1: Boolean,
        suffix: Char,
    ): String {
        sb.append(value1)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * Appends the Compose Dp text form, for example 4f as "4.0.dp", followed by suffix.
     */
    @JvmStatic
    inline fun appendFormattedFloat(value: Float, sb: StringBuilder, suffix: String) {
        sb.append(Dp(value).toString())
        sb.append(suffix)
    }

    /**
     * Treats value as packed Color bits and appends Compose's Color description.
     */
    @JvmStatic
    inline fun appendFormattedLong(value: Long, suffix: String, sb: StringBuilder) {
        sb.append(Color(value.toULong()).toString())
        sb.append(suffix)
    }

    /**
     * Null-checks prefs with expression as the error message. It then writes through apply, which
     * saves to disk asynchronously and reports no failure.
     */
    @JvmStatic
    inline fun putBooleanPref(
        prefs: SharedPreferences,
        expression: String,
        key: String,
        value: Boolean,
    ) {
        Intrinsics.checkNotNullExpressionValue(prefs, expression)
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * The message text holds prefix plus the cause's toString, while throwable is passed
     * separately, so its stack trace is logged.
     */
    @JvmStatic
    inline fun logErrorWithCause(
        prefix: String,
        cause: Exception,
        logger: Logger2,
        throwable: Exception,
    ) {
        val msg = StringBuilder(prefix).append(cause).toString()
        logger.logError(msg, throwable)
    }

    @JvmStatic
    inline fun logMessage(msg: String, value: String, logger: Logger2) {
        logger.log(StringBuilder(msg).append(value).toString())
    }

    @JvmStatic
    inline fun logBoolean(msg: String, value: Boolean, logger: Logger2) {
        logger.log(StringBuilder(msg).append(value).toString())
    }

    @JvmStatic
    inline fun makeUnmodifiableCopy(map: HashMap<*, *>) {
        Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
    }
}
