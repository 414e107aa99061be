// Stand-in for the translations SDK (over-the-air strings), which no registry serves. It keeps
// the app's bundled strings: an update finds nothing newer, and setLocale switches the locale of
// the given context's resources.
package com.lokalise.sdk

import android.content.Context
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object Lokalise {
    private val callbacks = CopyOnWriteArrayList<LokaliseCallback>()

    @JvmStatic
    var projectId: String? = null
        private set

    @JvmStatic
    var isPreRelease: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, projectId: String, apiToken: String) {
        this.projectId = projectId
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        isPreRelease = preRelease
    }

    /** No newer translation bundle is ever found: each callback hears that none is needed. */
    @JvmStatic
    fun updateTranslations() {
        for (callback in callbacks) callback.onUpdateNotNeeded()
    }

    @JvmStatic
    fun addCallback(callback: LokaliseCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun removeCallback(callback: LokaliseCallback) {
        callbacks.remove(callback)
    }

    /** Switches the locale of [context]'s resources to [language] (a language code). */
    @JvmStatic
    fun setLocale(language: String, context: Context) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
