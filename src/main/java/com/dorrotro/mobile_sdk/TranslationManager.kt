/*
 * Builds a translation bundle for each language requested by the SDK and keeps the active one.
 * initLocalization serves an unexpired cached bundle at once and refreshes it in the background.
 * On a cache miss it installs the defaults and, if the network is up, waits at most 3000 ms for a
 * fresh bundle. fetchAndUpdateTranslations layers defaults, then global phrases, then customer
 * phrases, where later layers override earlier keys, and it writes the result to the cache. The
 * two fetch methods turn Retrofit callbacks into suspend calls, and currentBundle and
 * currentLanguageCode are written by both the init path and the background refresh.
 */
package com.dorrotro.mobile_sdk

import android.content.Context
import com.dorrotro.mobile_sdk.data.DefaultTranslationProvider
import com.dorrotro.mobile_sdk.data.cache.SharedPreferencesTranslationCache
import com.dorrotro.mobile_sdk.data.cache.TranslationCache
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.dorrotro.mobile_sdk.util.NetworkUtils
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import com.dorrotro.mobile_sdk.util.configureLocalizationMap
import com.dorrotro.mobile_sdk.util.withRetry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Date

/**
 * The context backs the cache, the default provider and the network check. Work started by
 * initLocalization runs in the given scope, so cancelling that scope stops loads and refreshes
 * that are still running.
 */
class TranslationManager(private val context: Context, private val scope: CoroutineScope) {
    /**
     * Read together with currentLanguageCode by the fast path in initLocalization. Both fields are
     * set before any network work, so the bundle is available while a fetch is still pending.
     */
    private var currentBundle: TranslatedResourceBundle? = null
    private var currentLanguageCode: String? = null
    private val translationCache: TranslationCache = SharedPreferencesTranslationCache(context)
    private val defaultTranslationProvider = DefaultTranslationProvider(context)


    /**
     * Runs on the IO dispatcher and returns the merged bundle. A failed global or custom fetch
     * only drops that layer, so the result holds at least the defaults. A cache write error is
     * logged and not rethrown.
     */
    private suspend fun fetchAndUpdateTranslations(
        customerId: String, configId: String, languageCode: String
    ) = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()

        // Start with default translations
        val defaultTranslations = defaultTranslationProvider.getDefaultTranslations(languageCode)
        DorrotroLogger.debug("Default translations size: ${defaultTranslations.size}")
        // The copy is the map that putAll writes into, so the map returned by the provider is left
        // unchanged.
        val combinedTranslations = HashMap(defaultTranslations)

        // Fetch global translations with retry
        val globalTranslations = withRetry(3) {
            fetchGlobalTranslations(languageCode)
        }
        if (globalTranslations.isSuccess) {
            // A successful Result holding no map is treated as an empty layer, not as a failure.
            val translations = globalTranslations.getOrNull() ?: emptyMap()
            DorrotroLogger.debug("Global translations size: ${translations.size}")
            DorrotroLogger.debug("Sample global translations: ${translations.entries.take(3)}")
            // putAll overwrites keys that already exist. If the defaults hold "ok" -> "OK" and the
            // global layer holds "ok" -> "Okay", the merged map keeps "Okay".
            combinedTranslations.putAll(translations)
        } else {
            DorrotroLogger.warn("Failed to fetch global translations after retries")
        }

        // Fetch custom translations with retry
        val customTranslations = withRetry(3) {
            fetchCustomTranslations(customerId, configId, languageCode)
        }
        if (customTranslations.isSuccess) {
            val translations = customTranslations.getOrNull() ?: emptyMap()
            DorrotroLogger.debug("Custom translations size: ${translations.size}")
            DorrotroLogger.debug("Sample custom translations: ${translations.entries.take(3)}")
            // The custom layer is merged last, so customer phrases win over both global and
            // default values for the same key.
            combinedTranslations.putAll(translations)
        } else {
            DorrotroLogger.warn("Failed to fetch custom translations after retries")
        }

        DorrotroLogger.debug("Final translations size: ${combinedTranslations.size}")
        DorrotroLogger.debug("Sample final translations: ${combinedTranslations.entries.take(3)}")

        val newBundle = TranslatedResourceBundle.getInstance(combinedTranslations, languageCode)

        try {
            translationCache.storeTranslations(languageCode, newBundle, Date())
            DorrotroLogger.info("Successfully cached translations for $languageCode")
        } catch (e: Exception) {
            DorrotroLogger.error("Failed to cache translations", e)
        }

        val fetchTime = System.currentTimeMillis() - startTime
        DorrotroLogger.metric("TranslationFetch", fetchTime)

        // As the last expression of the withContext block, this bundle becomes the method's return
        // value.
        newBundle
    }

    private suspend fun fetchCustomTranslations(
        customerId: String,
        configId: String,
        languageCode: String
    ): Result<Map<String, String>> = withContext(Dispatchers.IO) {
        // The deferred connects Retrofit's callback to this coroutine. Each branch below completes
        // it once, and await at the end suspends until one of them does.
        val deferred = CompletableDeferred<Result<Map<String, String>>>()
        ServiceGenerator.getInstance().dorrotroApi.fetchLocalLocalePhrases(
            customerId, configId, languageCode
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // A null body gives an empty map and a success. Text that is not valid
                        // JSON makes JSONObject throw, and the catch below turns that into a
                        // failure.
                        val responseJson = response.body()?.string()?.let { JSONObject(it) }
                        val resultMap = responseJson?.let {
                            // Each parse begins with a new empty list and map, so no state carries
                            // over between responses.
                            it.configureLocalizationMap(ArrayList(), LinkedHashMap())
                        } ?: emptyMap()
                        deferred.complete(Result.success(resultMap))
                    } catch (e: Exception) {
                        DorrotroLogger.error("Error parsing custom translations", e)
                        deferred.complete(Result.failure(e))
                    }
                } else {
                    // A response that is not successful is wrapped as an IOException failure, so
                    // the caller's retry sees it the same way as a network error.
                    val error = IOException("HTTP error: ${response.message()}")
                    DorrotroLogger.error("Failed to fetch custom translations: ${response.message()}")
                    deferred.complete(Result.failure(error))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                DorrotroLogger.error("Network error fetching custom translations", t)
                deferred.complete(Result.failure(t))
            }
        })
        deferred.await()
    }

    /**
     * Follows the same callback-to-deferred pattern as fetchCustomTranslations, but calls the
     * locale API with only the language code.
     */
    private suspend fun fetchGlobalTranslations(languageCode: String): Result<Map<String, String>> =
        withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<Result<Map<String, String>>>()
            DorrotroLogger.debug("Fetching global translations for language: $languageCode")
            ServiceGenerator.getInstance().dorrotroLocaleApi.fetchGlobalLocalePhrases(languageCode)
                .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val responseBody = response.body()?.string()
                            // Logs 0 when the body is null.
                            DorrotroLogger.debug("Global translations response body length: ${responseBody?.length ?: 0}")

                            val responseJson = responseBody?.let { JSONObject(it) }
                            val resultMap = responseJson?.let {
                                it.configureLocalizationMap(ArrayList(), LinkedHashMap())
                            } ?: emptyMap()

                            deferred.complete(Result.success(resultMap))
                        } catch (e: Exception) {
                            DorrotroLogger.error("Error parsing global translations", e)
                            deferred.complete(Result.failure(e))
                        }
                    } else {
                        val error = IOException("HTTP error: ${response.message()}")
                        DorrotroLogger.error("Failed to fetch global translations: ${response.message()}")
                        deferred.complete(Result.failure(error))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DorrotroLogger.error("Network error fetching global translations", t)
                    deferred.complete(Result.failure(t))
                }
            })
            deferred.await()
        }


    fun initLocalization(
        customerId: String, configId: String, languageCode: String
    ): Deferred<TranslatedResourceBundle> = scope.async {
        // A repeat call for the active language returns at once, without reading the cache,
        // fetching or recording the init metric.
        if (languageCode == currentLanguageCode && currentBundle != null) {
            DorrotroLogger.debug("Using existing bundle for language: $languageCode")
            return@async currentBundle!!
        }

        val startTime = System.currentTimeMillis()
        DorrotroLogger.info("Initializing localization for language: $languageCode")

        // Check cache first with validation
        val cachedBundle = try {
            translationCache.getTranslations(languageCode)?.let { bundle ->
                if (!translationCache.isCacheExpired(languageCode)) {
                    DorrotroLogger.debug("Found valid cached translations for: $languageCode")
                    bundle
                } else null
            }
        } catch (e: Exception) {
            DorrotroLogger.error("Error reading from translation cache for $languageCode", e)
            null
        }

        if (cachedBundle != null) {
            DorrotroLogger.info("Using cached translations for $languageCode")
            currentLanguageCode = languageCode
            currentBundle = cachedBundle

            // Update in background
            scope.launch {
                try {
                    DorrotroLogger.debug("Fetching updated translations in background for: $languageCode")
                    val updatedBundle = fetchAndUpdateTranslations(customerId, configId, languageCode)
                    // A language chosen meanwhile keeps its own bundle.
                    if (currentLanguageCode != languageCode) return@launch
                    currentBundle = updatedBundle
                } catch (e: Exception) {
                    DorrotroLogger.error("Failed to update translations in background for $languageCode", e)
                }
            }
            return@async cachedBundle
        }

        // Load defaults and try network
        DorrotroLogger.debug("Loading default translations for: $languageCode")
        val defaultTranslations = defaultTranslationProvider.getDefaultTranslations(languageCode)
        // The defaults become active before the network check, so offline callers and later calls
        // through the fast path get a usable bundle.
        val defaultBundle = TranslatedResourceBundle.getInstanceSync(defaultTranslations, languageCode)

        currentLanguageCode = languageCode
        currentBundle = defaultBundle

        // When offline the method returns the defaults without recording the init metric.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            DorrotroLogger.warn("Network not available, using default translations")
            return@async defaultBundle
        }

        // The foreground wait is capped at 3000 ms. A timeout and a caught exception both give
        // null, which keeps the defaults in place.
        val translations = withTimeoutOrNull(3000) {
            try {
                fetchAndUpdateTranslations(customerId, configId, languageCode)
            } catch (e: Exception) {
                DorrotroLogger.error("Error fetching translations", e)
                null
            }
        }

        val initTime = System.currentTimeMillis() - startTime
        DorrotroLogger.metric("TranslationInit", initTime)

        // A fetched bundle replaces the defaults installed earlier. If the result is null,
        // currentBundle already holds defaultBundle, and that bundle is returned.
        translations?.also { currentBundle = it } ?: defaultBundle
    }
}
