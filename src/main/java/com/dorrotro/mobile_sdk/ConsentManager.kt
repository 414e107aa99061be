package com.dorrotro.mobile_sdk

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.dorrotro.mobile_sdk.data.cache.GdprCountryCache
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.model.Config
import com.dorrotro.mobile_sdk.data.model.ConsentLookup
import com.dorrotro.mobile_sdk.data.model.Disclosure
import com.dorrotro.mobile_sdk.data.model.DEFAULT_CONFIG
import com.dorrotro.mobile_sdk.data.model.GdprCountryInfo
import com.dorrotro.mobile_sdk.data.model.GoogleConsentModeMapper
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.dorrotro.mobile_sdk.iab.TCData
import com.dorrotro.mobile_sdk.iab.TCStateManager
import com.dorrotro.mobile_sdk.iab.decodeTCString
import com.dorrotro.mobile_sdk.repository.DorrotroRepository
import com.dorrotro.mobile_sdk.ui.DorrotroUiManager
import com.dorrotro.mobile_sdk.util.NetworkMonitor
import com.dorrotro.mobile_sdk.util.NetworkUtils
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import com.dorrotro.mobile_sdk.util.Utils
import com.dorrotro.mobile_sdk.util.isConfigValid
import com.dorrotro.mobile_sdk.util.isIabSupported
import com.dorrotro.mobile_sdk.workers.ConfigSyncWorker
import com.dorrotro.mobile_sdk.workers.ConsentRecordWorker

import com.iabtcf.utils.BitSetIntIterable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.time.Instant
import java.util.ArrayList
import java.util.BitSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import okhttp3.Headers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Property initializers and init run in declaration order, so dorrotroPreferences must stay above
 * _consentStateFlow, which reads it. Every instance, including one restored from a Parcel, starts
 * network monitoring, schedules the sync worker and issues network calls.
 */
@Suppress("unused")
class ConsentManager private constructor(builder: Builder) : Parcelable {
    // Configuration data
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val context: Context = builder.context
    private val workManager: WorkManager = WorkManager.getInstance(context)
    var variantOverride: String? = null

    // User provided properties
    val customerId = builder.customerId
    val configId = builder.configId
    val consentingDomain = builder.consentingDomain
    private val extUsrData = builder.extUsrData ?: ""
    private var _countryCode = builder.countryCode
    private val timeoutInSeconds = builder.timeoutInSeconds
    val shouldAutoShowDialog = builder.shouldAutoShowDialog

    // Data
    var config: Config
    internal var internalUiManager: DorrotroUiManager? = null
    var tcfStateManager: TCStateManager? = null
    internal var configFetchCallback: ((Boolean) -> Unit)? = null
    internal val dorrotroPreferences: DorrotroPreferences = DorrotroPreferences.getInstance(context)
    private val dorrotroRepository: DorrotroRepository = DorrotroRepository(ServiceGenerator.getInstance())
    private val translationManager = TranslationManager(context, scope)
    private val _disclosures = MutableStateFlow<List<Disclosure>>(emptyList())
    val disclosures: StateFlow<List<Disclosure>> = _disclosures
    private val _isLoadingDisclosures = MutableStateFlow(false)
    val isLoadingDisclosures: StateFlow<Boolean> = _isLoadingDisclosures
    private val _disclosuresError = MutableStateFlow<String?>(null)
    val disclosuresError: StateFlow<String?> = _disclosuresError
    private val recordUsageMutex = Mutex()
    private var isRecordingUsage = false
    private val remoteConsentMutex = Mutex()
    private var remoteConsentChecked = false
    internal var googleConsentModeCallback: GoogleConsentModeCallback? = builder.googleConsentModeCallback

    // --- GDPR Mapping Cache ---
    private val gdprCountryCache: GdprCountryCache
    private var gdprMappingsCache: Map<String, GdprCountryInfo>? = null
    private var gdprMappingsLastFetched: Long = 0L
    /**
     * This is assigned by initializeGdprMappings in init and again by refetch, and it is awaited
     * before any mapping lookup.
     */
    private lateinit var gdprMappingsDeferred: Deferred<Boolean>
    //--------------------------

    // Use a consistent StateFlow to track consent state
    private val _consentStateFlow = MutableStateFlow(ConsentState(
        hasConsented = dorrotroPreferences.didUserConsent(),
        consentedCategories = dorrotroPreferences.getConsentedToCategories().toSet(),
        languageCode = builder.languageCode ?: Utils()
    ))
    /**
     * The initial value comes from preferences at construction. Later values come from
     * storeConsent, clearConsent, remote consent and locale changes.
     */
    val consentStateFlow: StateFlow<ConsentState> = _consentStateFlow

    var languageCode: String

    // Async state handling
    private var translationsDeferred: Deferred<TranslatedResourceBundle?>
    private var configDeferred: Deferred<Boolean>

    /**
     * Checks if the SDK is ready (config and translations have been loaded).
     * @return the result of the config load; translations are awaited as well
     */
    suspend fun isReady(): Boolean {
        // This suspends until both config and translations finish. The translation result is
        // discarded. Config resolves true on every path of forceFetchConfig and for a reused
        // cache, so fallbacks do not show up here.
        val configReady = configDeferred.await()
        translationsDeferred.await()
        DorrotroLogger.d("isReady check - config: $configReady, translations ready")
        return configReady // Translations are awaited, but only the config result is returned
    }

    /**
     * True while the config or the translations are still loading, so the consent UI has nothing
     * to show yet.
     */
    fun isUserConsentEmpty(): Boolean = !(configDeferred.isCompleted && translationsDeferred.isCompleted)

    /**
     * Forces a refresh of the SDK configuration and language files.
     * Use this method when you need to update the SDK's configuration or language settings.
     */
    fun refetch() {
        DorrotroLogger.i("Forcing config refetch")
        // Both fields are replaced before the launch below reads them, so it awaits the new fetch
        // rather than the previous one.
        configDeferred = forceFetchConfig()
        translationsDeferred = translationManager.initLocalization(customerId, configId, languageCode)
        scope.launch {
            fetchAndCacheGdprMappings()
        }
        // initializeGdprMappings reassigns gdprMappingsDeferred synchronously, so the launch below
        // awaits the new deferred. If the daily cache is still fresh, it only reloads from
        // preferences, while the launch above fetches from the network regardless.
        initializeGdprMappings() // Refetch GDPR mappings
        scope.launch {
            configDeferred.await() // Wait for config
            gdprMappingsDeferred.await() // Wait for mappings
            // Make sure IABTCF_EnableAdvertiserConsentMode is updated after refetch
            updateIABTCFAdvertiserConsentMode()
        }
    }

    /**
     * Handles changes in the device's locale settings.
     * Updates the SDK's language settings and triggers necessary updates for translations.
     * @param newLanguageCode The new language code to apply, or null to use the device's current locale
     */
    fun handleLocaleChange(newLanguageCode: String?) {
        // Use the new language code if provided, otherwise get current device locale
        val effectiveLanguageCode = if (!newLanguageCode.isNullOrBlank()) {
            DorrotroLogger.debug("Using provided new language code: $newLanguageCode")
            newLanguageCode
        } else {
            DorrotroLogger.debug("New language code is blank, getting device language")
            Utils()
        }

        // Update translations if language has changed
        if (languageCode != effectiveLanguageCode) {
            // Only a real change refreshes translations and the language in the consent flow.
            // Config is not refetched. A null or blank argument falls back to Utils().
            DorrotroLogger.info("Locale changing from $languageCode to $effectiveLanguageCode")
            languageCode = effectiveLanguageCode
            translationsDeferred = translationManager.initLocalization(customerId, configId, effectiveLanguageCode)
            _consentStateFlow.value = _consentStateFlow.value.copy(languageCode = effectiveLanguageCode)
        } else {
            DorrotroLogger.debug("Language code unchanged: $effectiveLanguageCode")
        }
    }

    /**
     * Performs cleanup of network and coroutine resources.
     * Call this method when the ConsentManager is no longer needed to prevent memory leaks.
     */
    fun close() {
        // After cancel, the scope accepts no new work. Coroutines later launched by storeConsent,
        // clearConsent or refetch are cancelled at once, so the instance cannot be reused.
        DorrotroLogger.i("Closing ConsentManager")
        NetworkMonitor.getInstance(context).stopMonitoring()
        scope.cancel()
    }

    /**
     * Fetches disclosure data for the configured consent domain.
     * The result is cached to avoid multiple API calls.
     * @return Return the disclosures fetched or cached
     */
    suspend fun getDisclosures(): List<Disclosure> {
        DorrotroLogger.d("getDisclosures: Starting disclosure fetch. Current value: ${_disclosures.value}")

        // A non-empty list is returned without a request. An empty list, including one the server
        // returned, counts as not loaded, so the next call asks again. Failures go to
        // disclosuresError and keep the previous list.
        if (_disclosures.value.isNotEmpty()) {
            return _disclosures.value
        }

        _isLoadingDisclosures.value = true
        // The error is cleared before the request, so observers never see an old message together
        // with loading.
        _disclosuresError.value = null

        try {
            DorrotroLogger.d("getDisclosures: Making API call with customerId: $customerId, configId: $configId")
            val response = dorrotroRepository.getDisclosuresSuspend(customerId, configId)

            DorrotroLogger.d("getDisclosures: Got response. Success: ${response.isSuccessful}, Code: ${response.code()}")

            if (response.isSuccessful) {
                val disclosures = response.body()
                if (disclosures != null) {
                    DorrotroLogger.d("getDisclosures: Got disclosures: $disclosures")
                    _disclosures.value = disclosures
                } else {
                    DorrotroLogger.e("getDisclosures: Empty response body")
                    _disclosuresError.value = "Empty response from server"
                }
            } else {
                DorrotroLogger.e("getDisclosures: Failed with code: ${response.code()}")
                _disclosuresError.value = "Failed to fetch disclosures: ${response.code()}"
            }
        } catch (e: Exception) {
            DorrotroLogger.e("Failed to fetch disclosures", e)
            _disclosuresError.value = "Failed to fetch disclosures: ${e.message}"
        } finally {
            _isLoadingDisclosures.value = false
        }

        return _disclosures.value
    }

    /**
     * Checks if remote consent exists and updates local storage if found.
     * Should only be called after primary initialization is complete.
     */
    private suspend fun checkRemoteConsent() {
        // This runs at most once per instance. The flag is set in finally, so a failed lookup, an
        // HTTP error or a missing timestamp is never retried. A blank extUsrData skips the lookup
        // and also marks it done.
        remoteConsentMutex.withLock {
            if (remoteConsentChecked) {
                DorrotroLogger.d("Remote consent already checked, skipping")
                return
            }

            if (extUsrData.isBlank()) {
                DorrotroLogger.d("Skipping remote consent check - no extUsrData provided")
                remoteConsentChecked = true
                return
            }

            try {
                DorrotroLogger.i("Checking for remote consent (remoteConsent=${config.remoteConsent})")
                val response = dorrotroRepository.lookupConsentSuspend(
                    customerId,
                    configId,
                    extUsrData
                )

                val consentLookup = response.body()

                if (!response.isSuccessful || consentLookup == null) {
                    if (!response.isSuccessful) {
                        DorrotroLogger.w("Remote consent lookup failed with HTTP ${response.code()}")
                    } else {
                        DorrotroLogger.d("No remote consent found")
                    }
                    return@withLock
                }

                val remoteTimestamp = consentLookup.timestamp ?: run {
                    DorrotroLogger.w("Remote consent found but timestamp is null")
                    return@withLock
                }

                val localTimestamp = dorrotroPreferences.getLastConsentTimestamp()?.let {
                    try {
                        ConsentLookup.ISO_FORMAT.parse(it)
                    } catch (e: Exception) {
                        null
                    }
                }

                DorrotroLogger.d("Comparing consent timestamps - Remote: $remoteTimestamp, Local: $localTimestamp")

                // Remote consent wins when it is strictly newer, or when the local timestamp is
                // missing or fails to parse with ISO_FORMAT. Equal times keep the local consent.
                if (localTimestamp == null || remoteTimestamp.time > localTimestamp.time) {
                    DorrotroLogger.i("Found newer remote consent, updating local consent")

                    // Keys that Category.fromKey cannot map are dropped, so unknown categories
                    // from the server never reach preferences.
                    val remoteCategories = consentLookup.consented
                        .mapNotNull { Category.fromKey(it) }

                    DorrotroLogger.d("Remote consent categories to apply: ${remoteCategories.joinToString { it.toString() }}")

                    dorrotroPreferences.setConsentedTo(ArrayList(remoteCategories))
                    dorrotroPreferences.setUserConsented()
                    dorrotroPreferences.setLastConsentTimestamp(consentLookup.lastConsentTimestamp!!)

                    // The flow is updated after the preference writes, so observers and
                    // getConsentedCategories report the same categories.
                    _consentStateFlow.value = _consentStateFlow.value.copy(
                        hasConsented = true,
                        consentedCategories = remoteCategories.toSet()
                    )

                    // Trigger Google Consent Mode update with remote consent
                    triggerGoogleConsentUpdate(remoteCategories.toSet())
                    DorrotroLogger.i("Successfully applied remote consent")
                } else {
                    DorrotroLogger.i("Remote consent is older than local consent, keeping local consent")
                }

            } catch (e: Exception) {
                DorrotroLogger.e("Error checking remote consent", e)
            } finally {
                remoteConsentChecked = true
                DorrotroLogger.d("Remote consent check completed")
            }
        }
    }

    /**
     * Fetches GDPR country mappings from the remote endpoint and caches them.
     * @return True if fetch was successful, false otherwise.
     */
    private suspend fun fetchAndCacheGdprMappings(): Boolean {
        DorrotroLogger.d("Fetching GDPR country mappings from network.")
        try {
            val response = dorrotroRepository.getCountryMappings()
            if (response.isSuccessful) {
                val mappings = response.body()
                if (mappings != null) {
                    gdprMappingsCache = mappings // Update in-memory cache
                    gdprMappingsLastFetched = System.currentTimeMillis()
                    dorrotroPreferences.setGdprMappings(mappings) // Persist mappings
                    dorrotroPreferences.setGdprMappingsLastFetched(gdprMappingsLastFetched) // Persist timestamp
                    DorrotroLogger.i("Successfully fetched and cached GDPR country mappings.")
                    return true
                }
                DorrotroLogger.e("GDPR mappings response body was null.")
                return false
            } else {
                DorrotroLogger.e("Failed to fetch GDPR mappings. Code: ${response.code()}, Message: ${response.message()}")
                return false
            }
        } catch (e: Exception) {
            DorrotroLogger.e("Exception while fetching GDPR mappings: ${e.message}", e)
            return false
        }
    }

    /**
     * Fetches the SDK configuration with retry logic.
     */
    private fun fetchConfigWithRetry(maxRetries: Int, callback: (Boolean, Config?) -> Unit) {
        // One initial request plus up to maxRetries retries, each after a doubling delay
        // (ConsentConfigCallback). Network errors, 5xx codes and empty bodies are retried; any
        // other failure code is reported at once.
        fetchConfigWithRetry_attemptFetch(this, callback, Ref.IntRef(), maxRetries)
    }

    /**
     * Forces a fetch of the configuration, bypassing any cached data.
     * If the network request fails, it will use cached or default configuration and trigger a callback.
     */
    private fun forceFetchConfig(): Deferred<Boolean> {
        // The inner deferred is completed from the Retrofit callback thread and awaited here, so
        // the returned Deferred resolves only after the fetch or its fallback. Every path
        // completes with true. A fallback is reported only through configFetchCallback(false).
        return scope.async {
            val deferred = CompletableDeferred<Boolean>()
            // This is read before any branch so every fallback prefers the stored config. Only a
            // synthesized default is written back to preferences.
            val existingConfig: Config? = dorrotroPreferences.getConfig()

            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
            if (!isNetworkAvailable) {
                DorrotroLogger.w("Network unavailable during config fetch, using cached or default config")
                if (existingConfig != null) {
                    this@ConsentManager.config = existingConfig
                    deferred.complete(true)
                } else {
                    val defaultCfg = DEFAULT_CONFIG.copy(
                        configId = configId,
                        customerId = customerId,
                        domains = listOf(consentingDomain)
                    )
                    this@ConsentManager.config = defaultCfg
                    dorrotroPreferences.setConfig(defaultCfg)
                    deferred.complete(true)
                }
                configFetchCallback?.invoke(false)
                return@async deferred.await() // Return early if no network
            }

            try {
                // When customerId or configId is empty, no request is made and the stored or
                // default config is used.
                if (customerId.isNotEmpty() && configId.isNotEmpty()) {
                    fetchConfigWithRetry(3, ConfigFetchResultHandler(this@ConsentManager, deferred, existingConfig))
                } else {
                    if (existingConfig != null) {
                        this@ConsentManager.config = existingConfig
                        deferred.complete(true)
                    } else {
                        val defaultCfg = DEFAULT_CONFIG.copy(
                            configId = configId, customerId = customerId,
                            domains = listOf(consentingDomain)
                        )
                        this@ConsentManager.config = defaultCfg
                        dorrotroPreferences.setConfig(defaultCfg) // Save default
                        deferred.complete(true)
                    }
                    configFetchCallback?.invoke(false)
                }
            } catch (e: Exception) {
                DorrotroLogger.e("Failed to fetch config due to unexpected error", e)
                if (existingConfig != null) {
                    this@ConsentManager.config = existingConfig
                    deferred.complete(true)
                } else {
                    val defaultCfg = DEFAULT_CONFIG.copy(
                        configId = configId, customerId = customerId,
                        domains = listOf(consentingDomain)
                    )
                    this@ConsentManager.config = defaultCfg
                    dorrotroPreferences.setConfig(defaultCfg) // Save default
                    deferred.complete(true)
                }
                configFetchCallback?.invoke(false)
            }
            deferred.await()
        }
    }

    /**
     * Initializes GDPR mappings, using the cached mappings while they are less than a day old
     * and fetching them otherwise.
     */
    private fun initializeGdprMappings() {
        // Cached mappings are reused while younger than GDPR_CACHE_DURATION_MS. Example: mappings
        // fetched 23 hours ago are reused, while 25 hours ago triggers a fetch. A failed fetch
        // resolves false and leaves gdprMappingsCache unchanged.
        gdprMappingsDeferred = scope.async {
            val cachedMappings = dorrotroPreferences.getGdprMappings()
            val lastFetched = dorrotroPreferences.getGdprMappingsLastFetched()
            val currentTimeMillis = System.currentTimeMillis()

            if (cachedMappings != null && (currentTimeMillis - lastFetched) < GDPR_CACHE_DURATION_MS) {
                DorrotroLogger.d("Using cached GDPR mappings.")
                gdprMappingsCache = cachedMappings
                gdprMappingsLastFetched = lastFetched
                return@async true
            } else {
                return@async fetchAndCacheGdprMappings()
            }
        }
    }

    /**
     * Checks whether GDPR applies to the given country using the cached mappings.
     */
    private suspend fun isGdprApplicableForCountry(countryCode: String): Boolean {
        // Awaiting first makes sure the cache was loaded, or a fetch attempted, before it is read.
        gdprMappingsDeferred.await()
        val mappings = gdprMappingsCache
        val lowerCaseCountryCode = countryCode.lowercase()
        // Keys are lowercase, so "DE" and "de" find the same entry. Unknown countries fall back to
        // the defaults entry. With no mappings at all the answer is false.
        val countryInfo = mappings?.get(lowerCaseCountryCode)
        return if (countryInfo != null) {
            countryInfo.gdprApplies
        } else if (mappings != null) {
            mappings[DEFAULT_GDPR_COUNTRY_KEY]?.gdprApplies ?: false // Fallback to default
        } else {
            false // Cannot determine, assume false
        }
    }

    /**
     * Processes HTTP response headers and updates both the configuration and preferences
     * with geographical data from the response headers.
     *
     * @param responseHeaders The HTTP response headers from the API call
     * @param currentConfig The configuration object to update
     */
    internal fun processConfigHeaders(responseHeaders: Headers, currentConfig: Config) {
        // Process country header if present
        responseHeaders["x-dorrotro-country"]?.let { country ->
            dorrotroPreferences.setCountry(country)
            // Country and variant are written only when their header is present. An absent header
            // keeps the previously stored value.
            currentConfig.country = country
        }

        // Process region header if present
        if (responseHeaders.names().contains("x-dorrotro-region")) {
            // Region is stored whenever the header name is present, so an empty value overwrites a
            // previous region with an empty string.
            val region = responseHeaders["x-dorrotro-region"] ?: ""
            dorrotroPreferences.setRegion(region)
            currentConfig.region = region
        }

        // Process variant header if present
        responseHeaders["x-dorrotro-variant"]?.let { variant ->
            dorrotroPreferences.setVariant(variant)
            currentConfig.variant = variant
        }
    }

    /**
     * Processes any pending consent choices that couldn't be stored due to network issues.
     * If a pending consent is found, attempts to store it on the Dorrotro server.
     * Clears the pending consent from local storage if successfully stored.
     */
    internal fun processPendingConsent() {
        // This does nothing when no consent is pending. Pending state is cleared only on HTTP 204.
        // Any other code, or a failure, leaves it for a later attempt.
        val pendingIds = dorrotroPreferences.getPendingConsent() ?: return
        dorrotroRepository.storeConsent(
            consentingDomain,
            customerId,
            configId,
            dorrotroPreferences.getUUID(),
            extUsrData,
            pendingIds,
            object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful && (response.code() == 204)) {
                        dorrotroPreferences.clearPendingConsent()
                    }
                }
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    // Ignored; retried on a later trigger
                }
            }
        )
    }

    /**
     * Records usage with the Dorrotro backend at most once per day.
     */
    private fun recordUsage() {
        // isRecordingUsage stops this instance from launching a second recording while one is in
        // flight. The mutex, with a re-read of hasRecordedUsageToday, stops two coroutines from
        // both calling the backend. The stack index only feeds the log message.
        val caller = Thread.currentThread().stackTrace.getOrNull(3)?.methodName ?: "unknown"
        DorrotroLogger.d("recordUsage called from $caller")
        val hasRecordedToday = dorrotroPreferences.hasRecordedUsageToday()
        DorrotroLogger.d("hasRecordedUsageToday: $hasRecordedToday, isRecordingUsage: $isRecordingUsage")

        if (!hasRecordedToday && !isRecordingUsage) {
            DorrotroLogger.d("Starting usage recording process")
            isRecordingUsage = true

            scope.launch(Dispatchers.IO) {
                try {
                    DorrotroLogger.d("Attempting to acquire recordUsageMutex")
                    recordUsageMutex.withLock {
                        DorrotroLogger.d("Acquired recordUsageMutex")
                        // Double-check after acquiring the lock
                        val needsRecording = !dorrotroPreferences.hasRecordedUsageToday()
                        DorrotroLogger.d("Double-check hasRecordedUsageToday: $needsRecording")
                        if (needsRecording) {
                            DorrotroLogger.d("Making API call to record usage")
                            dorrotroRepository.recordUsage(customerId, configId)
                            DorrotroLogger.d("API call successful, updating preferences")
                            // The day is marked only after the repository call returns without
                            // throwing. After a failure, a later call tries again.
                            dorrotroPreferences.recordUsage()
                            DorrotroLogger.d("Usage recorded successfully")
                        } else {
                            DorrotroLogger.d("Skipping recording as it was already done")
                        }
                    }
                } catch (e: Exception) {
                    DorrotroLogger.e("Failed to record usage", e)
                } finally {
                    DorrotroLogger.d("Resetting isRecordingUsage flag")
                    // The flag is reset in finally, so an exception does not block later attempts.
                    isRecordingUsage = false
                }
            }
        } else {
            DorrotroLogger.d("Skipping recordUsage: hasRecordedToday=$hasRecordedToday, isRecordingUsage=$isRecordingUsage")
        }
    }

    /**
     * Initializes the ConsentManager with the provided builder configuration.
     */
    init {
        DorrotroLogger.i("Initializing ConsentManager")

        // Initialize GDPR Country Cache
        val applicationContext = context.applicationContext
        gdprCountryCache = GdprCountryCache.getInstance(applicationContext, ServiceGenerator.getInstance().getGdprMappingsApiService())

        // Start network monitoring
        NetworkMonitor.getInstance(context).startMonitoring()

        // Schedule recording of pending consent when the network is available
        if (dorrotroPreferences.hasPendingConsent() && NetworkUtils.isNetworkAvailable(context)) {
            // This runs only when consent is pending and a network is available. Pending
            // categories equal to the stored ones as sets are cleared instead of sent again:
            // pending [A, B] against stored [B, A] counts as redundant.
            val pendingCategories = dorrotroPreferences.getPendingConsent()
            if (!pendingCategories.isNullOrEmpty()) {
                // Check if these are actually different from current consent
                val currentCategories = dorrotroPreferences.getConsentedToCategories()
                if (pendingCategories.toSet() != currentCategories.toSet()) {
                    DorrotroLogger.i("Found valid pending consent that differs from current consent, scheduling work")
                    ConsentRecordWorker.scheduleConsentRecording(context, pendingCategories, extUsrData, customerId, configId, consentingDomain)
                } else {
                    DorrotroLogger.d("Pending consent matches current consent, no need to record again")
                    // Clear the pending consent since it's redundant
                    dorrotroPreferences.clearPendingConsent()
                }
            } else {
                DorrotroLogger.d("No pending consent categories found")
            }
        } else {
            if (dorrotroPreferences.didUserConsent()) {
                DorrotroLogger.d("User has previously consented, but no pending consent needs to be recorded")
            } else {
                DorrotroLogger.d("No previous user consent found - waiting for user interaction")
            }
        }

        // Log language code information for debugging
        val builderLanguageCode = builder.languageCode
        DorrotroLogger.debug("Language Code from Builder: $builderLanguageCode")

        // Determine language code: use builder's value if provided, otherwise device language
        languageCode = if (!builderLanguageCode.isNullOrBlank()) {
            DorrotroLogger.debug("Using provided language code: $builderLanguageCode")
            builderLanguageCode
        } else {
            val deviceLanguage = Utils()
            DorrotroLogger.debug("Using device language: $deviceLanguage")
            deviceLanguage
        }
        DorrotroLogger.info("Final language code selected: $languageCode")

        // Schedule periodic config sync
        setupWorker()

        // Preload disclosures in the background
        scope.launch {
            getDisclosures()
        }

        // Load cached config or prepare default while a fetch runs
        val existingConfig = dorrotroPreferences.getConfig()
        // The stored config is reused only when it passes isConfigValid, its ids match this
        // instance or are blank, and usage has already been recorded today. Otherwise a fetch
        // runs, so the first start on a day without recorded usage always goes to the network.
        if (existingConfig != null && isConfigValid(existingConfig) && 
            (existingConfig.configId == configId || existingConfig.configId.isBlank()) && 
            (existingConfig.customerId == customerId || existingConfig.customerId.isBlank()) && 
            dorrotroPreferences.hasRecordedUsageToday()) {
            this.config = existingConfig
            println("using cached config: $existingConfig")

            translationsDeferred = translationManager.initLocalization(customerId, configId, languageCode)
            // This is already completed with true, so isReady and the init coroutine do not wait
            // on the network here.
            configDeferred = CompletableDeferred(true) // Resolved
        } else {
            // Use default config as temporary state until asynchronous fetch updates it
            val defaultCfg = DEFAULT_CONFIG.copy(
                configId = configId,
                customerId = customerId,
                domains = listOf(consentingDomain)
            )
            // A usable default is set before the fetch starts, because other members read config
            // while the fetch runs.
            this.config = defaultCfg
            // Start fetch, which will update this.config upon completion
            configDeferred = forceFetchConfig()

            // Start initializing localization with the initial languageCode
            translationsDeferred = translationManager.initLocalization(customerId, configId, languageCode)
        }

        // ALWAYS initialize GDPR mappings.
        // This will use cached mappings if available and valid, otherwise fetch.
        initializeGdprMappings()

        // Initialize UiManager after config and GDPR mappings are ready
        scope.launch {
            // gdprMappingsDeferred is lateinit. initializeGdprMappings must stay above this
            // launch, or the await below throws UninitializedPropertyAccessException.
            try {
                DorrotroLogger.d("Waiting for config, translations, and GDPR mappings before initializing UI manager")
                // The awaits run in order: config, translations, mappings. Their results are only
                // logged, so the steps below also run when a load fell back to defaults.
                val configReady = configDeferred.await()
                val translationsReady = translationsDeferred.await()
                val gdprMappingsReady = gdprMappingsDeferred.await()
                DorrotroLogger.d("Config ready: $configReady, Translations ready: $translationsReady, GDPR Mappings ready: $gdprMappingsReady")

                val currentCountryCode = getCountryCode()

                val tcfApplicable = isTcfApplicable(currentCountryCode)
                val iabSupported = isIabSupported()
                DorrotroLogger.i("IAB TCF Applicable for country '$currentCountryCode': $tcfApplicable (IAB Enabled in config: ${config.iabEnabled})")
                DorrotroLogger.i("IAB API Support: $iabSupported (requires API 26+, current API: ${android.os.Build.VERSION.SDK_INT})")
                
                if (tcfApplicable && iabSupported) {
                    DorrotroLogger.i("TCF is applicable and API level supports IAB, initializing TCFStateManager.")
                    // Add debug logging for vendor data
                    DorrotroLogger.d("Vendor data from config: ${config.iab.tcf.v2.vendors}")
                    DorrotroLogger.d("Number of vendors in config: ${config.iab.tcf.v2.vendors.size}")
                    
                    // Set initial consent for all vendors that declare purposes
                    val vendorIdsForTCData = config.iab.tcf.v2.vendors.values
                        .filter { it.deletedDate == null && it.purposes.isNotEmpty() }
                        .map { it.id }
                    
                    // Vendors with legitimate-interest purposes, or with only special purposes
                    val vendorIdsWithLegIntOrSpecial = config.iab.tcf.v2.vendors.values
                        .filter { vendor -> 
                            vendor.deletedDate == null && (vendor.legIntPurposes.isNotEmpty() || (vendor.purposes.isEmpty() && vendor.legIntPurposes.isEmpty() && vendor.specialPurposes.isNotEmpty()))
                        }
                        .map { it.id }
                    
                    DorrotroLogger.d("Setting initial consent for vendors with purposes: $vendorIdsForTCData")
                    DorrotroLogger.d("Setting initial legitimate interest for vendors: $vendorIdsWithLegIntOrSpecial")

                    // Purpose consent starts empty. Vendor consent covers every non-deleted vendor
                    // that declares purposes: vendors 8 and 21 with purposes and vendor 30 without
                    // give {8, 21}. The legitimate-interest list also takes vendors that have only
                    // special purposes. With no ids, vendor consent gets an empty value while
                    // vendor legitimate interest gets null. uppercase() turns "en" into "EN" and
                    // "pt-br" into "PT-BR".
                    val tcfSegment = TCData(
                        version = 2,
                        created = Instant.now(),
                        lastUpdated = Instant.now(),
                        cmpVersion = 1, // Default CMP version
                        consentScreen = 0, // Default consent screen
                        consentLanguage = languageCode.uppercase(), // Use current language
                        vendorListVersion = config.iab.tcf.v2.vendorListVersion ?: 1, // Use from config or default
                        purposesConsent = BitSetIntIterable.from(BitSet()), // Initially no purposes consented
                        vendorConsent = if (vendorIdsForTCData.isNotEmpty()) BitSetIntIterable.from(vendorIdsForTCData.toSet()) else BitSetIntIterable.from(BitSet()), // Set all vendors that declare purposes
                        tcfPolicyVersion = 4, // Default TCF policy version
                        isServiceSpecific = true,
                        vendorLegitimateInterest = if (vendorIdsWithLegIntOrSpecial.isNotEmpty()) BitSetIntIterable.from(vendorIdsWithLegIntOrSpecial.toSet()) else null, // Set all vendors with legitimate interests
                        specialFeatureOptIns = null, // Default no special features
                        publisherRestrictions = emptyList()
                    )
                    // The manager is created only here, after config, translations and mappings
                    // resolve. Until then isIabActive and getTcfString report inactive.
                    tcfStateManager = TCStateManager(
                        context.applicationContext,
                        tcfSegment,
                        vendorData = config.iab.tcf.v2.vendors,
                        vendorListVersion = config.iab.tcf.v2.vendorListVersion ?: 1
                    )

                } else {
                    if (!tcfApplicable) {
                        DorrotroLogger.i("TCF is not applicable, TCFStateManager will not be initialized.")
                    }
                    if (!iabSupported) {
                        DorrotroLogger.w("IAB functionality is not supported on API level ${android.os.Build.VERSION.SDK_INT}. IAB requires API 26 or higher.")
                    }
                }
                
                // checkRemoteConsent repeats this test under its mutex. This unlocked test only
                // avoids the call.
                if (config.remoteConsent && !remoteConsentChecked) {
                    checkRemoteConsent()
                }
                
                // Update IABTCF_EnableAdvertiserConsentMode based on TCF applicability and Google Consent setting
                updateIABTCFAdvertiserConsentMode()
                
                // Trigger Google Consent Mode if user has existing consent
                if (dorrotroPreferences.didUserConsent()) {
                    val consentedCategories = dorrotroPreferences.getConsentedToCategories().toSet()
                    DorrotroLogger.d("User has existing consent, triggering Google Consent Mode update during initialization")
                    triggerGoogleConsentUpdate(consentedCategories)
                }

                // This runs after checkRemoteConsent has returned, so a newer server consent is
                // already in preferences when the UI manager starts.
                withContext(Dispatchers.Main) { // Initialize UI on Main dispatcher
                    showConsentDialogOnStart()
                }
            } catch (e: Exception) {
                // Any failure above is only logged, and the UI manager is then not initialized by
                // this coroutine.
                DorrotroLogger.e("Failed to initialize UI manager or show dialog post-await", e)
            }
        }

        DorrotroLogger.d("About to call recordUsage from init block")
        recordUsage()
        DorrotroLogger.d("Completed ConsentManager initialization")
    }

    private fun setupWorker() {
        // The work runs daily with a 15-minute flex window, no earlier than 10 minutes after
        // enqueueing, and only on a connected network. With KEEP an already enqueued unique work
        // is left as is, so its input data stays that of the first request even if a later
        // instance uses different ids.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Pass customerId and configId to the worker
        val inputData = Data.Builder()
            .putString("customerId", customerId)
            .putString("configId", configId)
            .build()

        // Set up a periodic Config fetch every day in the background.
        val request = PeriodicWorkRequestBuilder<ConfigSyncWorker>(1, TimeUnit.DAYS, 15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setInitialDelay(10, TimeUnit.MINUTES)
            .build()

        // Keep existing work so it isn't scheduled twice
        workManager.enqueueUniquePeriodicWork("dorrotro_config_sync", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /**
     * Triggers Google Consent Mode callback with the current consent state
     */
    private suspend fun triggerGoogleConsentUpdate(categories: Set<Category>) {
        // When consent mode is disabled in config or no callback is set, this returns without
        // updating the advertiser consent flag. Exceptions from the mapping, the flag update or
        // the callback are logged, not thrown. The callback always runs on the main dispatcher.
        if (!config.googleConsent) {
            DorrotroLogger.d("Google Consent Mode is disabled in config (googleConsent: ${config.googleConsent}), skipping callback")
            return
        }
        
        if (googleConsentModeCallback == null) {
            DorrotroLogger.d("No Google Consent Mode callback set, skipping update")
            return
        }
        
        try {
            val stringMap = GoogleConsentModeMapper.buildGoogleConsentMap(categories).toStringMap()
            
            // Update IABTCF_EnableAdvertiserConsentMode if TCF is applicable and Google Consent is enabled
            updateIABTCFAdvertiserConsentMode()
            
            DorrotroLogger.d("Triggering Google Consent Mode update with ${stringMap.size} parameters")
            if (DorrotroLogger.isDebugLoggingEnabled) {
                DorrotroLogger.d("Google Consent Mode parameters: $stringMap")
            }
            
            // Call callback on main thread.
            withContext(Dispatchers.Main) {
                googleConsentModeCallback?.updateGoogleConsent(stringMap)
            }
        } catch (e: Exception) {
            DorrotroLogger.e("Error building Google Consent Mode map", e)
        }
    }

    // Updates the IABTCF_EnableAdvertiserConsentMode value based on TCF applicability and Google Consent setting
    private suspend fun updateIABTCFAdvertiserConsentMode() {
        // This stores true only when TCF applies and googleConsent is set, and false otherwise. It
        // suspends until config and mappings resolve, because isTcfApplicable awaits both.
        try {
            val countryCode = getCountryCode()
            val tcfApplicable = isTcfApplicable(countryCode)
            val googleConsentEnabled = config.googleConsent
            
            val enableValue = if (tcfApplicable && googleConsentEnabled) "1" else "0"
            dorrotroPreferences.setIABTCFAdvertiserConsentMode(tcfApplicable && googleConsentEnabled)
            
            DorrotroLogger.d("Updated IABTCF_EnableAdvertiserConsentMode: $enableValue (TCF applicable: $tcfApplicable, Google Consent enabled: $googleConsentEnabled)")
        } catch (e: Exception) {
            DorrotroLogger.e("Error updating IABTCF_EnableAdvertiserConsentMode", e)
        }
    }

    /**
     * Parcelable creator and static helpers.
     */
    companion object CREATOR : Parcelable.Creator<ConsentManager> {
        // Listeners stored temporarily by id
        private val listenerMap = mutableMapOf<String, OnConsentStoredListener>()

        private val SUPPORTED_LOCALES_SET: Set<String> = setOf(
            "af", "ar", "bg", "ca", "cs", "da", "de-at", "de", 
            "el", "en-au", "en-ca", "en-gb", "en", "es-mx", "es", "et", 
            "fa", "fi", "fr-ca", "fr", "gd", "he", "hi", "hr", "hu", "hy", "id", 
            "is", "it", "ja", "kk", "ko", "lt", "lv", "mi", "ms", "nb", 
            "nl-be", "nl", "nn", "no", "pl", "pt-br", "pt", "ro", 
            "ru", "sk", "sl", "sq", "sr", "sv", "th", "tl", "tr", "uk", 
            "vi", "zh-hk", "zh-tw", "zh", "zu"
        )

        @JvmStatic fun getSupportedLocales(): Set<String> = SUPPORTED_LOCALES_SET
        @JvmStatic fun isDebugLoggingEnabled(): Boolean = DorrotroLogger.isDebugLoggingEnabled
        @JvmStatic fun setDebugLoggingEnabled(enabled: Boolean) { DorrotroLogger.isDebugLoggingEnabled = enabled }
        
        internal fun storeListenerTemporarily(id: String, listener: OnConsentStoredListener) {
            // A listener stays in the map until retrieveAndRemoveListener removes it, so each id
            // yields its listener at most once.
            listenerMap[id] = listener
        }
        
        internal fun retrieveAndRemoveListener(id: String): OnConsentStoredListener? {
            return listenerMap.remove(id)
        }

        /**
         * Sends one config request for [manager]; its callback schedules the next attempt.
         */
        @JvmStatic
        internal fun fetchConfigWithRetry_attemptFetch(
            manager: ConsentManager,
            callback: (Boolean, Config?) -> Unit,
            retries: Ref.IntRef,
            maxRetries: Int
        ) {
            ServiceGenerator.getInstance().getDorrotroApi().fetchConfig(manager.customerId, manager.configId)
                .enqueue(ConsentConfigCallback(manager, callback, retries, maxRetries))
        }

        override fun createFromParcel(parcel: Parcel): ConsentManager {
            return ConsentManager(parcel)
        }

        override fun newArray(size: Int): Array<ConsentManager?> = arrayOfNulls(size)

        /**
         * This is the key of the fallback entry, used for countries without their own entry.
         */
        private const val DEFAULT_GDPR_COUNTRY_KEY = "defaults"
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        private const val GDPR_CACHE_DURATION_MS = 24 * 60 * 60 * 1000L // 1 day
    }

    /**
     * Abstract class for listening to consent storage events.
     * Extend it to receive callbacks about consent storage status.
     */
abstract class OnConsentStoredListener {
    /** Called when consent has been successfully stored. */
    abstract fun onSuccess(categories: Set<Category>)
    /** Called if storing consent failed. */
    abstract fun onFailure(throwable: Throwable?)
    /** Called when storing is pending (e.g., offline). By default only logs. */
    open fun onPending(categories: Set<Category>) {
        DorrotroLogger.i("Consent stored locally, pending server confirmation.")
    }
}

    /**
     * Constructor that initializes the ConsentManager from a Parcel.
     */
    constructor(parcel: Parcel) : this(
        Builder(DorrotroPreferences.getApplicationContext())
            .setCustomerId(parcel.readString() ?: "")
            .setConfigId(parcel.readString() ?: "")
            .setConsentingDomain(parcel.readString() ?: "")
            .setExtUsrData(parcel.readString())
            .setCountryCode(parcel.readString())
            .setLanguageCode(parcel.readString())
            .setTimeoutInSeconds(parcel.readInt().let { if (it == -1) null else it })
            .setShouldAutoShowDialog(parcel.readByte() != 0.toByte())
            .setGoogleConsentModeCallback(null)
    ) {
        // This runs after the whole init block of the primary constructor, so init always sees
        // variantOverride as null. A restored instance has no consent-mode callback until
        // setGoogleConsentModeCallback is called.
        variantOverride = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the format the Parcel constructor reads back, so adding or moving a
        // field needs the same change there. -1 stands for a null timeout; setTimeoutInSeconds
        // ignores negatives, so it comes back as null.
        parcel.writeString(customerId)
        parcel.writeString(configId)
        parcel.writeString(consentingDomain)
        parcel.writeString(extUsrData)
        parcel.writeString(_countryCode)
        parcel.writeString(languageCode)
        parcel.writeInt(timeoutInSeconds ?: -1)
        parcel.writeByte(if (shouldAutoShowDialog) 1 else 0)
        parcel.writeString(variantOverride)
    }

    override fun describeContents(): Int = 0

    /**
     * Clears all locally stored preferences for debugging purposes.
     */
    fun clearPreferencesForDebug() {
        DorrotroLogger.w("[DEBUG] Clearing all Dorrotro SharedPreferences.")
        // apply() writes asynchronously and clears only this preferences file. consentStateFlow
        // and the in-memory config keep their values.
        val prefs = context.getSharedPreferences("DorrotroPreferences", Context.MODE_PRIVATE)
        prefs.edit().clear().apply()
    }

    /**
     * Sets a callback to be called with Google Consent Mode parameters after user consent is stored.
     */
    fun setGoogleConsentModeCallback(callback: GoogleConsentModeCallback?) {
        this.googleConsentModeCallback = callback
        DorrotroLogger.d("Google Consent Mode callback ${if (callback != null) "set" else "cleared"}")
        
        // Warn if callback is set but googleConsent is disabled
        if (callback != null && !config.googleConsent) {
            DorrotroLogger.w("Google Consent Mode callback set but config.googleConsent is false. The callback will not be triggered until Google Consent Mode is enabled in your configuration.")
        }
        
        // Trigger callback immediately if we have existing consent
        if (callback != null && dorrotroPreferences.didUserConsent()) {
            val currentConsent = dorrotroPreferences.getConsentedToCategories().toSet()
            DorrotroLogger.d("Triggering immediate Google Consent Mode update for existing consent")
            scope.launch {
                triggerGoogleConsentUpdate(currentConsent)
            }
        }
    }

    /**
     * Nested Builder class for constructing ConsentManager instances.
     */
    class Builder(val context: Context) {
        /**
         * customerId, configId and consentingDomain must be set before build(). The constructor
         * reads them, and an unset one throws UninitializedPropertyAccessException.
         */
        internal lateinit var customerId: String
        internal lateinit var configId: String
        internal lateinit var consentingDomain: String
        internal var extUsrData: String? = null
        internal var countryCode: String? = null
        internal var timeoutInSeconds: Int? = null
        internal var shouldAutoShowDialog = false
        internal var languageCode: String? = null
        private var debugMode = false
        internal var googleConsentModeCallback: GoogleConsentModeCallback? = null

        fun getCustomerId(): String = customerId
        fun getConfigId(): String = configId
        fun getConsentingDomain(): String = consentingDomain
        fun getExtUsrData(): String? = extUsrData
        fun getCountryCode(): String? = countryCode
        fun getTimeoutInSeconds(): Int? = timeoutInSeconds
        fun getShouldAutoShowDialog(): Boolean = shouldAutoShowDialog
        fun getLanguageCode(): String? = languageCode
        fun getGoogleConsentModeCallback(): GoogleConsentModeCallback? = googleConsentModeCallback

        fun setCustomerId(customerId: String) = apply { this.customerId = customerId }
        fun setConfigId(configId: String) = apply { this.configId = configId }
        fun setConsentingDomain(consentingDomain: String) = apply { this.consentingDomain = consentingDomain }
        fun setExtUsrData(extUsrData: String?) = apply { this.extUsrData = extUsrData }
        fun setCountryCode(countryCode: String?) = apply { this.countryCode = countryCode }
        /**
         * Null or negative seconds are ignored and the previous value is kept.
         */
        fun setTimeoutInSeconds(seconds: Int?) = apply { if (seconds != null && seconds >= 0) this.timeoutInSeconds = seconds }
        fun setShouldAutoShowDialog(shouldAutoShow: Boolean) = apply { this.shouldAutoShowDialog = shouldAutoShow }
        fun setLanguageCode(languageCode: String?) = apply { this.languageCode = languageCode }
        /**
         * This also sets the logger flag at once for every instance, not only the one being built.
         */
        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode; DorrotroLogger.isDebugLoggingEnabled = debugMode }
        fun setGoogleConsentModeCallback(callback: GoogleConsentModeCallback?) = apply { this.googleConsentModeCallback = callback }
        fun build(): ConsentManager = ConsentManager(this)
    }
    /**
     * Gets the current country code for the user.
     * If a country code was explicitly set, returns that value.
     * Otherwise, returns the country code from preferences (typically from API headers),
     * falling back to the device locale's country.
     * 
     * @return The country code (lowercase when taken from the device locale)
     */
    fun getCountryCode(): String {
        // The order is the builder country, then a country stored from a config response header,
        // then the device locale. Example: no builder value, nothing stored and locale en_US give
        // "us". The first two are returned in their original case.
        return _countryCode ?: dorrotroPreferences.getCountry() ?: Locale.getDefault().country.lowercase()
    }

    suspend fun isTcfApplicable(countryCode: String): Boolean {
        // This waits for config, and then for mappings inside isGdprApplicableForCountry, so
        // callers suspend until both have loaded or fallen back.
        configDeferred.await()

        val gdprApplies = isGdprApplicableForCountry(countryCode)
        // This is a substring test. It is true whenever the code contains lowercase "ca"; an
        // uppercase "CA" does not match.
        val isCanada = countryCode.contains("ca")
        // Comparing with true treats a null value as disabled.
        val iabEnabledInConfig = config.iabEnabled == true

        DorrotroLogger.d("isTcfApplicable check: countryCode=$countryCode, gdprApplies=$gdprApplies, isCanada=$isCanada, iabIsEnabled=$iabEnabledInConfig (config.iabEnabled=${config.iabEnabled})")

        val result = (gdprApplies || isCanada) && iabEnabledInConfig
        return result
    }

    fun getTimeoutInSeconds(): Int {
        // The order is the builder value, then timeoutSeconds of the stored config rather than the
        // in-memory one, then 10.
        return timeoutInSeconds ?: dorrotroPreferences.getConfig()?.timeoutSeconds ?: 10
    }

    /**
     * Gets the decoded TC string information if available.
     * This includes details about the consent such as version, consent status for purposes,
     * vendor consents, and technical metadata.
     * 
     * @return The decoded TC string information, or null if TC string is not available or IAB is not active
     */
    fun getDecodedTcStringInfo(): DecodedTcStringInfo? {
        if (!isIabActive()) {
            DorrotroLogger.w("Cannot decode TC string - IAB is not active")
            return null
        }
        
        val tcString = getTcfString()
        if (tcString.isNullOrEmpty()) {
            DorrotroLogger.w("Cannot decode TC string - TC string is null or empty")
            return null
        }
        
        // This returns null when IAB is inactive, the string is null or empty, or decoding throws.
        // Lists are sorted ascending. Absent sections become empty lists, and missing restrictions
        // count as 0.
        return try {
            val decoded = decodeTCString(tcString)
            DecodedTcStringInfo(
                version = decoded.version,
                cmpId = decoded.cmpId,
                cmpVersion = decoded.cmpVersion,
                consentScreen = decoded.consentScreen,
                consentLanguage = decoded.consentLanguage,
                vendorListVersion = decoded.vendorListVersion,
                createdTimestamp = decoded.created.toEpochMilli(),
                lastUpdatedTimestamp = decoded.lastUpdated.toEpochMilli(),
                tcfPolicyVersion = decoded.tcfPolicyVersion,
                isServiceSpecific = decoded.isServiceSpecific,
                useNonStandardStacks = decoded.useNonStandardStacks,
                purposeOneTreatment = decoded.purposeOneTreatment,
                publisherCC = decoded.publisherCC,
                purposeConsents = decoded.purposesConsent.toSet().sorted(),
                purposeLegitimateInterests = decoded.purposesLITransparency?.toSet()?.sorted() ?: emptyList(),
                specialFeatureOptIns = decoded.specialFeatureOptIns?.toSet()?.sorted() ?: emptyList(),
                vendorConsents = decoded.vendorConsent?.toSet()?.sorted() ?: emptyList(),
                vendorLegitimateInterests = decoded.vendorLegitimateInterest?.toSet()?.sorted() ?: emptyList(),
                disclosedVendors = decoded.disclosedVendors?.toSet()?.sorted() ?: emptyList(),
                allowedVendors = decoded.allowedVendors?.toSet()?.sorted() ?: emptyList(),
                publisherRestrictionsCount = decoded.publisherRestrictions?.size ?: 0
            )
        } catch (e: Exception) {
            DorrotroLogger.e("Failed to decode TC string: ${e.message}", e)
            null
        }
    }
    
    /**
     * Returns the current TC string if IAB is supported and initialized.
     * The TC string contains the current consent state in the TCF format.
     * 
     * @return The TC string or null if IAB is not supported on this device
     * or if the TCStateManager hasn't been initialized yet.
     */
    fun getTcfString(): String? {
        return if (isIabActive()) {
            tcfStateManager?.tcString?.value // Use the StateFlow's value
        } else {
            // Log different messages for different conditions
            if (!isIabSupported()) {
                DorrotroLogger.w("Attempted to get TCFString, but IAB is not supported on API level ${android.os.Build.VERSION.SDK_INT}. IAB requires API 26 or higher.")
            } else {
                DorrotroLogger.w("Attempted to get TCFString, but IAB is not active.")
            }
            null
        }
    }
    
    /**
     * Checks if IAB is currently active and available on this device.
     * IAB is considered active if the device supports it (API 26+) and the TC manager
     * has been successfully initialized.
     * 
     * @return true if IAB is supported and initialized, false otherwise
     */
    fun isIabActive(): Boolean {
        // tcfStateManager is set only in the init coroutine and only when TCF applies. This stays
        // false until then, and for the life of the instance where TCF does not apply.
        return isIabSupported() && tcfStateManager != null
    }

    /**
     * Returns the categories the user has consented to.
     */
    fun getConsentedCategories(): Set<Category> {
        return dorrotroPreferences.getConsentedToCategories().toSet()
    }

    fun hasUserConsented(): Boolean {
        DorrotroLogger.d("hasUserConsented called, about to call recordUsage")
        // Every call may start usage recording. recordUsage itself limits the backend call to once
        // per day.
        recordUsage() // Record usage when this method is called
        val result = dorrotroPreferences.didUserConsent()
        DorrotroLogger.d("hasUserConsented returning: $result")
        return result
    }

    suspend fun isGdprApplicable(countryCode: String): Boolean {
        return gdprCountryCache.isGdprCountry(countryCode)
    }

    /**
     * Clears the user's consent preferences both locally and on the Dorrotro server.
     * This method will not interact with the UI dialog itself.
     */
    fun clearConsent() {
        DorrotroLogger.i("Attempting to clear consent locally and on server.")

        scope.launch(Dispatchers.Main) {
            try {
                // Notify Google Consent Mode with empty categories
                triggerGoogleConsentUpdate(emptySet())
            } catch (e: Exception) {
                DorrotroLogger.e("Error triggering Google Consent Mode update during clear", e)
            }
        }

        // Clear local preferences
        scope.launch(Dispatchers.IO) { // Move data work to IO dispatcher
            // Clearing stores an empty category list but still marks the user as consented, so
            // hasUserConsented stays true with no categories. This write and the server request
            // below are separate coroutines with no ordering between them.
            dorrotroPreferences.setConsentedTo(ArrayList()) // Clears consent.
            dorrotroPreferences.setUserConsented() // Stores that we have consent state (empty)
            _consentStateFlow.value = _consentStateFlow.value.copy(hasConsented = true, consentedCategories = emptySet()) // Update StateFlow so observers see the result
            DorrotroLogger.d("Local consent cleared.")
        }

        // When offline, only background work is scheduled, and the request below is skipped.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            DorrotroLogger.w("Network unavailable. Scheduling background work to clear consent.")
            ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(), extUsrData, customerId, configId, consentingDomain)
            return
        }

        scope.launch(Dispatchers.IO) { // Send the clear request on IO dispatcher
            try {
                DorrotroLogger.d("Sending clear consent request to server.")
                val response = dorrotroRepository.storeConsentSuspend(
                    consentingDomain, customerId, configId, dorrotroPreferences.getUUID(), extUsrData, ArrayList()
                )
                if (response.isSuccessful) {
                    DorrotroLogger.i("Server consent cleared successfully (status: ${response.code()})")
                    dorrotroPreferences.clearPendingConsent()
                } else {
                    val statusCode = response.code()
                    // A 5xx or an exception stores an empty pending consent and schedules a retry.
                    // Any other failure code is only logged.
                    if (statusCode >= 500) {
                        DorrotroLogger.w("Server error ($statusCode) while clearing consent, scheduling background retry.")
                        dorrotroPreferences.storePendingConsent(ArrayList())
                        ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(), extUsrData, customerId, configId, consentingDomain)
                    } else {
                        DorrotroLogger.e("Client error while clearing consent (status: $statusCode). Not scheduling retry.")
                    }
                }
            } catch (e: Exception) {
                DorrotroLogger.e("Exception while clearing consent on server, scheduling background retry.", e)
                dorrotroPreferences.storePendingConsent(ArrayList())
                ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(), extUsrData, customerId, configId, consentingDomain)
            }
        }
    }

    fun storeConsent(categories: Set<Category>, listener: ConsentManager.OnConsentStoredListener?) {
        DorrotroLogger.d("Storing consent for categories: ${categories.joinToString { it.toString() }}")

        // Notify Google Consent Mode on the main dispatcher
        scope.launch(Dispatchers.Main) {
            try {
                triggerGoogleConsentUpdate(categories)
            } catch (e: Exception) {
                DorrotroLogger.e("Error triggering Google Consent Mode update", e)
            }
        }
        scope.launch(Dispatchers.IO) { // Write local prefs on IO dispatcher
            dorrotroPreferences.setConsentedTo(ArrayList(categories)) // Update state flow also
            dorrotroPreferences.setUserConsented()
            // The flow is set after both preference writes, so a collector that reads preferences
            // sees the new categories.
            _consentStateFlow.value = _consentStateFlow.value.copy(hasConsented = true, consentedCategories = categories)
        }

        // This offline onPending call runs synchronously on the caller's thread. Listener calls
        // from the coroutine below run on the main dispatcher.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            DorrotroLogger.w("Network unavailable. Storing consent as pending and scheduling background work")
            ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(categories), extUsrData, customerId, configId, consentingDomain)
            listener?.onPending(categories)
            return
        }

        scope.launch(Dispatchers.IO) { // Send consent on IO dispatcher
            try {
                val response = dorrotroRepository.storeConsentSuspend(
                    consentingDomain, customerId, configId, dorrotroPreferences.getUUID(), extUsrData, ArrayList(categories)
                )

                if (response.isSuccessful) {
                    DorrotroLogger.d("Consent stored successfully (status: ${response.code()})")
                    dorrotroPreferences.clearPendingConsent()
                    withContext(Dispatchers.Main) {
                        listener?.onSuccess(categories)
                    }
                } else {
                    val statusCode = response.code()
                    // A 5xx stores pending consent, schedules a retry and reports onPending. Other
                    // failure codes report onFailure with an HttpException. An exception schedules
                    // a retry and reports onFailure.
                    if (statusCode >= 500) {
                        DorrotroLogger.w("Server error ($statusCode), scheduling background retry")
                        dorrotroPreferences.storePendingConsent(ArrayList(categories))
                        ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(categories), extUsrData, customerId, configId, consentingDomain)
                        withContext(Dispatchers.Main) {
                            listener?.onPending(categories)
                        }
                    } else {
                        DorrotroLogger.e("Client error when storing consent (status: $statusCode)") // Service error
                        withContext(Dispatchers.Main) {
                            listener?.onFailure(HttpException(response))
                        }
                    }
                }
            } catch (e: Exception) {
                DorrotroLogger.w("Network error, scheduling background retry")
                DorrotroLogger.e("Error details:", e)
                dorrotroPreferences.storePendingConsent(ArrayList(categories))
                ConsentRecordWorker.scheduleConsentRecording(context, ArrayList(categories), extUsrData, customerId, configId, consentingDomain)
                withContext(Dispatchers.Main) {
                    listener?.onFailure(e)
                }
            }
        }
    }
}
