package com.dorrotro.mobile_sdk.data.cache

import android.content.Context
import com.dorrotro.mobile_sdk.data.model.GdprCountryInfo
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.data.remote.service.GdprMappingsApiService
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Caches GDPR country mappings fetched from a remote API.
 * Provides methods to check if a country is GDPR-applicable based on cached data.
 *
 * This class persists GDPR country mappings to DorrotroPreferences.
 */
class GdprCountryCache private constructor(
    private val context: Context,
    private val apiService: GdprMappingsApiService
) {
    // Background scope for fetching the mappings
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dorrotroPreferences = DorrotroPreferences.getInstance(context)

    // Use CompletableDeferred for one-time initialization signal
    private var initializationComplete: CompletableDeferred<Boolean> = CompletableDeferred()

    companion object {
        private const val PREFS_NAME = "gdpr_country_cache_prefs"
        private const val KEY_GDPR_COUNTRIES_MAP = "gdpr_countries_map"
        private const val KEY_LAST_FETCHED_TIMESTAMP = "last_fetched_timestamp"
        private const val DEFAULT_GDPR_COUNTRY_KEY = "defaults"
        // Cache validity duration: 24 hours
        private const val CACHE_DURATION_MS = 1000 * 60 * 60 * 24L

        @Volatile
        private var INSTANCE: GdprCountryCache? = null

        /**
         * Gets the singleton instance of the [GdprCountryCache].
         * Ensures that only one instance of this cache exists.
         *
         * @param context The application context, used for preference storage and initialization.
         * @param gdprMappingsApiService The API service for fetching GDPR country mappings.
         * @return The singleton [GdprCountryCache] instance.
         */
        internal fun getInstance(
            context: Context,
            gdprMappingsApiService: GdprMappingsApiService
        ): GdprCountryCache =
            INSTANCE ?: synchronized(this) {
                // Second null check inside the lock stops two threads that both saw null from
                // building two instances, each with its own scope and fetch.
                INSTANCE ?: GdprCountryCache(
                    context.applicationContext,
                    gdprMappingsApiService
                ).also {
                    INSTANCE = it
                }
            }
    }

    init {
        // Construction starts the background fetch, so the first getInstance call triggers a
        // network request unless the cached mappings are under 24 hours old.
        performInitialization()
    }

    /**
     * Fetches GDPR mappings from the API if not already fetched or if the cache is stale,
     * and stores them in persistent storage via DorrotroPreferences.
     *
     * @throws Exception if the API call throws or an unexpected error occurs.
     */
    private suspend fun fetchAndCacheMappingsIfNeeded() {
        val lastFetchedTimestamp = dorrotroPreferences.getGdprMappingsLastFetched()

        // Both conditions must hold to skip the fetch. A timestamp of 0 makes the age far exceed
        // 86,400,000 ms, so any caller that resets it forces a fetch.
        if (System.currentTimeMillis() - lastFetchedTimestamp < CACHE_DURATION_MS && dorrotroPreferences.getGdprMappings() != null) {
            DorrotroLogger.d("GDPR mappings are recent and cached, skipping fetch.")
            return
        }

        DorrotroLogger.d("Fetching GDPR mappings. Last fetched: $lastFetchedTimestamp")
        try {
            val result = apiService.getCountryMappings()
            // A non-success response or a null body only logs and returns without throwing, so the
            // caller still completes the signal with true even though nothing new was stored.
            if (result.isSuccessful) {
                val newMappings = result.body()
                if (newMappings != null) {
                    dorrotroPreferences.setGdprMappings(newMappings)
                    dorrotroPreferences.setGdprMappingsLastFetched(System.currentTimeMillis())
                    DorrotroLogger.i("Successfully fetched and cached GDPR mappings.")
                } else {
                    DorrotroLogger.e("GDPR mappings response body was null.")
                }
            } else {
                val logMessage = "Failed to fetch GDPR mappings. Code: ${result.code()}, Message: ${result.message()}"
                DorrotroLogger.e(logMessage)
            }
        } catch (e: Exception) {
            DorrotroLogger.e("Exception while fetching GDPR mappings: ${e.message}", e)
            // Rethrowing lets each caller decide the signal from whatever is already cached rather
            // than from this attempt.
            throw e // Re-throw to be caught by the caller
        }
    }

    private fun loadMappingsFromPrefs(): Map<String, GdprCountryInfo>? {
        return dorrotroPreferences.getGdprMappings()
    }

    /**
     * Performs the initial fetching and caching of GDPR mappings in a background coroutine.
     * Completes `initializationComplete` for the first attempt.
     * Can also be used to attempt re-initialization if the cache is cleared.
     */
    private fun performInitialization() {
        scope.launch {
            try {
                fetchAndCacheMappingsIfNeeded()
                // If the signal was already completed elsewhere, this complete call has no effect
                // and the earlier value stays.
                initializationComplete.complete(true)
            } catch (e: Exception) {
                DorrotroLogger.e("Failed to initialize GdprCountryCache during fetch: ${e.message}", e)
                val cachedMappingsAvailable = loadMappingsFromPrefs() != null
                // Completing even on failure means callers of isGdprCountry resume instead of
                // suspending forever. The value says only whether cached data exists.
                initializationComplete.complete(cachedMappingsAvailable)
                if (!cachedMappingsAvailable) {
                   DorrotroLogger.w("GdprCountryCache initialization failed and no cache was available.")
                }
            }
        }
    }

    /**
     * Clears the persisted GDPR country mappings from DorrotroPreferences.
     */
    fun clearPersistentCache() {
        DorrotroLogger.d("[GdprCountryCache] Clearing persistent cache.")
        dorrotroPreferences.setGdprMappings(emptyMap()) // Store empty map instead of null
        dorrotroPreferences.setGdprMappingsLastFetched(0L) // Mark as never fetched
        
        synchronized(this) {
            // A completed deferred cannot change value, so a successful one is replaced with a new
            // one already completed false. Awaiters then return at once instead of waiting for a
            // fetch nobody started.
            if (initializationComplete.isCompleted && initializationComplete.getCompleted()) {
                // Only reset if it was successful
                initializationComplete = CompletableDeferred()
                initializationComplete.complete(false) // Mark as needing re-initialization
            } else if (!initializationComplete.isCompleted) {
                // If it was never completed, ensure it's marked as false (not ready)
                initializationComplete.complete(false)
            }
        }
    }

    /**
     * Forces a refresh of the GDPR mappings by fetching from the API,
     * ignoring the timestamp validity check.
     * Updates the persistent cache.
     */
    suspend fun forceRefreshMappings() {
        DorrotroLogger.i("Forcing refresh of GDPR mappings.")
        // Zeroing the timestamp makes the age check in fetchAndCacheMappingsIfNeeded fail, so the
        // fetch always runs.
        dorrotroPreferences.setGdprMappingsLastFetched(0L) // Mark cache as old
        
        try {
            // Call fetchAndCacheMappingsIfNeeded, which will now definitely fetch due to outdated timestamp
            fetchAndCacheMappingsIfNeeded()
            // The signal is only touched when it is not already true, and a signal already
            // completed false stays false.
            if (!(initializationComplete.isCompleted && initializationComplete.getCompleted())) {
                if (loadMappingsFromPrefs() != null) {
                    if (initializationComplete.isCompleted) {
                        DorrotroLogger.d("Initialization was already complete, refresh might not reflect immediately in a one-shot awaiter if it failed before.")
                    } else {
                        initializationComplete.complete(true)
                    }
                } else if (!initializationComplete.isCompleted) {
                    initializationComplete.complete(false)
                }
            }
        } catch (e: Exception) {
            DorrotroLogger.e("Failed to force refresh GDPR mappings: ${e.message}", e)
            // If not yet completed, the signal reflects whether any cached data is available
            if (!initializationComplete.isCompleted) {
                initializationComplete.complete(loadMappingsFromPrefs() != null)
            }
        }
    }

    /**
     * Checks if a given country information indicates GDPR applies using cached data.
     * Awaits the completion of initial setup if it hasn't finished yet.
     *
     * @param countryCode The ISO country code to check.
     * @return `true` if GDPR is known to apply for the given country, `false` otherwise.
     */
    suspend fun isGdprCountry(countryCode: String): Boolean {
        // Await the one-time initialization. If it is in progress, this will suspend
        // until it's complete.
        if (!initializationComplete.isCompleted) {
            DorrotroLogger.d("isGdprCountry called before initialization completed, awaiting...")
        }
        // Once the signal completes, its value is ignored and the lookup below runs against
        // whatever is stored.
        initializationComplete.await() 

        val gdprMappings = loadMappingsFromPrefs()

        // Locale.ROOT keeps lowercasing independent of the device locale, so "DE" always becomes
        // "de".
        val normalizedCountryCode = countryCode.lowercase(Locale.ROOT)
        var isGdpr = gdprMappings?.get(normalizedCountryCode)?.gdprApplies
        if (isGdpr == null) {
            // An unknown country falls back to the entry under "defaults". With no mappings or no
            // defaults entry, the result is false.
            isGdpr = gdprMappings?.get(DEFAULT_GDPR_COUNTRY_KEY)?.gdprApplies
        }
        val finalIsGdpr = isGdpr ?: false
        return finalIsGdpr
    }

    /**
     * Resets the initialization state and re-triggers initialization.
     */
    fun resetAndReinitialize() {
        DorrotroLogger.d("[GdprCountryCache] Resetting and reinitializing.")
        synchronized(this) {
            // A pending signal is kept for its current awaiters; the attempt below completes it.
            if (!initializationComplete.isCompleted) return@synchronized
            // The fresh deferred is uncompleted, so isGdprCountry suspends until the attempt
            // started below completes it.
            initializationComplete = CompletableDeferred() // Reset the deferred signal
        }
        performInitialization() // Start a new initialization attempt
    }
}
