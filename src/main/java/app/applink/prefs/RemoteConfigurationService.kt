/*
 * Reads splash screen ad settings from Firebase Remote Config and copies them, with a downloaded
 * ad image, into a local preference store. The companion's getRemoteConfig gives the Firebase
 * instance that both this class and the real-time update listener read from and activate.
 * saveSplashScreenAdsLocally is a suspend function, so it must run in a coroutine.
 */
package app.applink.prefs

import android.app.Application
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.Types
import app.ui2.BitmapLoader

class RemoteConfigurationService(
    private val application: Application,
    private val preferenceService: PreferenceService) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        Moshi.Builder().build()
        Types.newParameterizedType(List::class.java, String::class.java)
    }

    /**
     * Reads the splash screen ad settings from Firebase Remote Config, logs all current values and
     * stores the settings and the downloaded ad image locally.
     */
    suspend fun saveSplashScreenAdsLocally() {
        val enabled = getRemoteConfig().getBoolean("ad_splashscreen_enabled")
        val displayUrl = getRemoteConfig().getString("ad_splashscreen_url")

        val allRemoteConfigEntries = getRemoteConfig().all

        // Values whose source is the static default are logged as an empty string, so the log
        // shows only fetched or in-app default values.
        allRemoteConfigEntries.forEach { (key, value) ->
            logger.debug("RemoteConfigurationService saveSplashScreenAdsLocally Last fetch Key: '$key', Value: '${value.takeUnless { it.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC }?.asString() ?: ""}'")
        }

        // The enabled flag is written in its own edit before the time is chosen, so it is stored
        // even if a later step throws.
        PreferenceService.dataStoreDefaults.getPrefsStore(application)
            .edit {
                putBoolean("PREF_SHOULD_SHOW_STATIC_AD", enabled)
            }

        // When ads are disabled the time comes from the local int preference instead, defaulting
        // to 3 when it is unset; for example, disabled with no stored value gives 3L.
        val time = if (enabled) {
            getRemoteConfig().getLong("ad_splashscreen_time")
        } else {
            preferenceService.prefs.getInt(
                "PREF_AD_FORCE_REMOTE_CONFIG_SPLASHSCREEN_AD_TIME",
                3,
            ).toLong()
        }

        PreferenceService.dataStoreDefaults.getPrefsStore(application)
            .edit {
                putLong("PREF_STATIC_AD_TIME", time)
            }
        val appContext = application.applicationContext
        val loadedBitmap = BitmapLoader.loadBitmap(appContext, displayUrl)
        // Null if the image failed to load or failed to save; either failure leaves the bitmap
        // path null.
        val bitmapPath: String? = loadedBitmap?.let { BitmapLoader.saveToExternalCache(it, application, "/splash_ad") }
        // The path is written only when both steps succeed, so on failure any earlier
        // PREF_STATIC_AD_PATH value stays untouched.
        if (bitmapPath != null) {
            PreferenceService.dataStoreDefaults.getPrefsStore(application)
                .edit {
                    putString("PREF_STATIC_AD_PATH", bitmapPath)
                }
        }
    }

    companion object {
        /**
         * Returns the default instance of `FirebaseRemoteConfig`.
         */
        fun getRemoteConfig(): FirebaseRemoteConfig {
            // Each call returns the shared default instance rather than a cached field.
            return FirebaseRemoteConfig.getInstance()
        }
    }
}
