/*
 * Turns one SharedPreferences file into a flow per key. Each collection emits the current value,
 * then registers a change listener that re-reads the key only when that key changes, and removes
 * the listener when collection ends. While a flow is active, its listener is also held in a
 * synchronized set so that it stays reachable. Reading a string has three more names that return
 * the same flow.
 */
package store

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Preferences of one file as flows: each flow gives the current value, then every change.
 */
class PrefsStore(val target: SharedPreferences) {

    /** SharedPreferences holds its listeners weakly: the active flows' listeners are kept here. */
    private val listeners: MutableSet<SharedPreferences.OnSharedPreferenceChangeListener> = java.util.Collections.synchronizedSet(HashSet())

    /**
     * distinctUntilChanged drops repeats, so writing the same value again emits nothing.
     */
    fun getStringFlow(key: String, default: String): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) trySend(prefs.getString(key, default) ?: default)
        }
        trySend(target.getString(key, default) ?: default)
        listeners.add(listener)
        target.registerOnSharedPreferenceChangeListener(listener)
        // Runs when the collector stops or is cancelled: it unregisters the listener, then drops
        // the strong reference. Without it, the listener would stay registered.
        awaitClose { target.unregisterOnSharedPreferenceChangeListener(listener); listeners.remove(listener) }
    }.distinctUntilChanged()

    fun observeString(key: String, default: String): Flow<String> = getStringFlow(key, default)

    fun observeStringPref(key: String, default: String): Flow<String> = getStringFlow(key, default)

    fun getString(key: String, default: String): Flow<String> = getStringFlow(key, default)

    /**
     * The same file the flows read, for callers that read or write it directly.
     */
    val sharedPreferences: SharedPreferences get() = target

    fun observeBooleanPref(key: String, default: Boolean): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) trySend(prefs.getBoolean(key, default))
        }
        trySend(target.getBoolean(key, default))
        listeners.add(listener)
        target.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { target.unregisterOnSharedPreferenceChangeListener(listener); listeners.remove(listener) }
    }.distinctUntilChanged()

    /**
     * The Int counterpart. If the key holds a value of another type, getInt throws a
     * ClassCastException.
     */
    fun observe(key: String, default: Int): Flow<Int> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) trySend(prefs.getInt(key, default))
        }
        trySend(target.getInt(key, default))
        listeners.add(listener)
        target.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { target.unregisterOnSharedPreferenceChangeListener(listener); listeners.remove(listener) }
    }.distinctUntilChanged()
}
