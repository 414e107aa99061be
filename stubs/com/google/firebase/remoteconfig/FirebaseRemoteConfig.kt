// Stand-in for Firebase Remote Config, which no registry serves. There is no config service to
// fetch from: a fetch finds nothing new, and each value is the in-app default set with
// setDefaultsAsync, or the static value (false, "", 0) when there is none.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val updateListeners = CopyOnWriteArraySet<ConfigUpdateListener>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        for ((key, value) in values) defaults[key] = value.toString()
        return Tasks.forResult(null)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        defaults[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
            ?: FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.keys.associateWith { getValue(it) }

    /** Nothing was fetched, so nothing new is activated: the task gives false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        updateListeners.add(listener)
        return ConfigUpdateListenerRegistration { updateListeners.remove(listener) }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
