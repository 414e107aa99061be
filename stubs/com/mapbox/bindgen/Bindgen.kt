// Stand-in for the maps SDK's bindgen types (com.mapbox.bindgen), which no registry serves: a
// plain result holder (value or error), the empty result and a boxed value. Only what the app
// calls.
package com.mapbox.bindgen

/** The result of a call into the map: either a value or an error. */
class Expected<E, V> private constructor(private val err: E?, private val v: V?, private val ok: Boolean) {
    fun interface Action<T> { fun run(value: T) }
    fun interface Transformer<T, R> { fun invoke(value: T): R }

    val isValue: Boolean get() = ok
    val isError: Boolean get() = !ok
    val value: V? get() = v
    val error: E? get() = err

    fun onValue(action: Action<V>): Expected<E, V> { if (ok) action.run(v as V); return this }
    fun onError(action: Action<E>): Expected<E, V> { if (!ok) action.run(err as E); return this }
    fun <R> fold(onError: Transformer<E, R>, onValue: Transformer<V, R>): R =
        if (ok) onValue.invoke(v as V) else onError.invoke(err as E)

    companion object {
        @JvmStatic fun <E, V> value(value: V): Expected<E, V> = Expected(null, value, true)
        @JvmStatic fun <E, V> error(error: E): Expected<E, V> = Expected(error, null, false)
    }
}

/** The empty value of a call that succeeds with nothing to return. */
class None private constructor() {
    companion object {
        private val INSTANCE = None()
        @JvmStatic fun getInstance(): None = INSTANCE
    }
}

/** A boxed value handed to the map (numbers, strings, lists and maps of them). */
class Value(val contents: Any?) {
    override fun toString(): String = contents.toString()
    override fun equals(other: Any?): Boolean = other is Value && other.contents == contents
    override fun hashCode(): Int = contents?.hashCode() ?: 0

    companion object {
        @JvmStatic fun valueOf(value: Any?): Value = Value(value)
        @JvmStatic fun nullValue(): Value = Value(null)
    }
}

/** Runs a clean-up action once its owner is released. */
class Cleaner {
    companion object {
        @JvmStatic fun register(owner: Any, action: Runnable) { }
    }
}
