// Stand-in for the feature-flag service's Android client, which no registry serves (its common
// types, LDContext and LDValue, are the served library's). There is no flag service to reach:
// the client holds the flag values it is given (none at first), so every evaluation of an unknown
// flag gives the caller's default, as the real client does while it has no flags.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

class LDClient private constructor(val config: LDConfig, context: LDContext) {
    private val flags = ConcurrentHashMap<String, LDValue>()
    private val listeners = ConcurrentHashMap<String, MutableSet<FeatureFlagChangeListener>>()

    @Volatile
    var context: LDContext = context
        private set

    @Volatile
    var isOffline: Boolean = false
        private set

    fun boolVariation(key: String, defaultValue: Boolean): Boolean =
        flags[key]?.takeIf { it.type == com.launchdarkly.sdk.LDValueType.BOOLEAN }?.booleanValue() ?: defaultValue

    fun intVariation(key: String, defaultValue: Int): Int =
        flags[key]?.takeIf { it.isNumber }?.intValue() ?: defaultValue

    fun stringVariation(key: String, defaultValue: String?): String? =
        flags[key]?.takeIf { it.isString }?.stringValue() ?: defaultValue

    fun jsonValueVariation(key: String, defaultValue: LDValue): LDValue = flags[key] ?: defaultValue

    fun allFlags(): Map<String, LDValue> = HashMap(flags)

    fun registerFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {
        listeners.getOrPut(flagKey) { CopyOnWriteArraySet() }.add(listener)
    }

    fun unregisterFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {
        listeners[flagKey]?.remove(listener)
    }

    /** Switches to [context]; the flags stay as they are (there is no service to ask). */
    fun identify(context: LDContext): Future<Void?> {
        require(context.isValid) { "Invalid context: ${context.error}" }
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    fun setOffline() {
        isOffline = true
    }

    fun setOnline() {
        isOffline = false
    }

    /** Sets a flag's value and tells the flag's listeners, as an update from the service would. */
    fun putFlag(key: String, value: LDValue) {
        flags[key] = value
        listeners[key]?.forEach { it.onFeatureFlagChange(key) }
    }

    companion object {
        @Volatile
        private var instance: LDClient? = null

        /** Starts the client once; later calls give the first client. */
        @JvmStatic
        @Synchronized
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient {
            if (!context.isValid) throw LaunchDarklyException("Client initialization requires a valid evaluation context (${context.error})")
            return instance ?: LDClient(config, context).also { instance = it }
        }

        @JvmStatic
        fun get(): LDClient = instance ?: throw LaunchDarklyException("LDClient.get() was called before init()!")
    }
}
