/*
 * Builds an Android Bundle from key/value pairs, choosing the typed put method from each value's
 * runtime type. The order of the when branches matters: a narrower type is tested before any
 * broader type it also satisfies. Arrays are sorted by their runtime component type rather than by
 * their contents. Values of no supported type raise IllegalArgumentException naming the class and
 * the key.
 */
package app.camera.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The capacity hint equals the number of pairs. A repeated key is put again, so the later value
 * replaces the earlier one.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // Arrays are routed by the element class of the array object itself:
                // arrayOf<Any>("a") has Object as its component type and reaches the error branch,
                // even though every element is a String.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence because a String array would also pass
                    // the CharSequence test.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other serializable element type stores the whole array as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are
            // serializable.
            is Serializable -> putSerializable(key, value)

            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)

            else -> {
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
