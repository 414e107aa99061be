package com.dorrotro.mobile_sdk.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.model.Config
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.dorrotro.mobile_sdk.repository.DorrotroRepository
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Worker that handles sending consent recording data to the API when the network is available.
 * 
 * It retrieves the pending consent data and attempts to send it to the API.
 * If the request fails due to network issues, WorkManager will automatically retry
 * the request when the device comes back online.
 */
class ConsentRecordWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    
    companion object {
        private const val MAX_RETRIES = 5
        
        /**
         * Creates a WorkRequest builder for consent recording with required constraints.
         * 
         * @return A configured OneTimeWorkRequest builder for consent recording.
         */
        fun createWorkRequest(): OneTimeWorkRequest.Builder {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // Only run when network is available
                .build()
            
            // The 10-second initial delay and the CONNECTED constraint both apply to every request
            // built here.
            return OneTimeWorkRequestBuilder<ConsentRecordWorker>()
                .setConstraints(constraints)
                .setInitialDelay(10000, TimeUnit.MILLISECONDS)
        }
        
        /**
         * Schedules a background task to record consent with API.
         * 
         * @param context The application context.
         * @param categories The list of consent categories.
         * @param extUsrData Optional external user data string.
         * @param customerId The customer ID required for the API call.
         * @param configId The config ID required for the API call.
         * @param consentingDomain The domain for which consent is being given.
         */
        fun scheduleConsentRecording(
            context: Context,
            categories: List<Category>,
            extUsrData: String? = null,
            customerId: String? = null,
            configId: String? = null,
            consentingDomain: String? = null
        ): UUID {
            // Store the consent data
            val preferences = DorrotroPreferences.getInstance(context)
            // The worker reads the categories back from preferences when it runs, not from its
            // input data. It sends whatever is pending at that moment.
            preferences.storePendingConsent(ArrayList(categories))
            
            // Create input data for the worker
            val inputData = mutableMapOf<String, String>()
            // Null arguments are left out of the map, so getString returns null for those keys in
            // the worker.
            if (extUsrData != null) inputData["extUsrData"] = extUsrData
            // Add customer and config IDs to input data if provided
            if (customerId != null) inputData["customerId"] = customerId
            if (configId != null) inputData["configId"] = configId
            if (consentingDomain != null) inputData["consentingDomain"] = consentingDomain
            
            val workData = Data.Builder().putAll(inputData).build()
            
            // Create and enqueue the work request
            val workRequest = createWorkRequest()
                .setInputData(workData)
                .build()
            
            WorkManager.getInstance(context).enqueue(workRequest)
            DorrotroLogger.d("Scheduled consent recording work with id: ${workRequest.id}")
            
            // Callers can use this id to observe or cancel the enqueued work.
            return workRequest.id
        }
    }
    
    /**
     * Attempts to fetch the config from the API, retrying with exponential backoff.
     * Returns null when every attempt fails.
     */
    private suspend fun fetchConfigWithRetries(customerId: String, configId: String, maxRetries: Int): Config? {
        var retryCount = 0
        
        while (retryCount < maxRetries) {
            try {
                // Use the repository to fetch config
                val repository = DorrotroRepository(ServiceGenerator.getInstance())
                val response = repository.fetchConfigSync(customerId, configId)
                
                // A non-2xx status counts as a failed attempt. A 2xx with no body returns null,
                // which the caller treats the same as every attempt failing.
                if (response.raw().isSuccessful) {
                    return response.body()
                }
                
                DorrotroLogger.w("ConsentRecordWorker: Failed to fetch config (status: ${response.raw().code})")
            } catch (e: Exception) {
                DorrotroLogger.e("ConsentRecordWorker: Error fetching config", e)
            }
            
            // Implement a simple backoff
            retryCount++
            if (retryCount < maxRetries) {
                // The delay doubles after each failed attempt and is skipped after the last one.
                // With maxRetries = 3 that gives three attempts with 1000 ms and 2000 ms waits
                // between them. The shift would overflow if retryCount went past 31.
                val backoffMs = 1000L * (1 shl (retryCount - 1)) // Exponential backoff: 1s, 2s, 4s, ...
                DorrotroLogger.d("ConsentRecordWorker: Retry $retryCount in ${backoffMs}ms")
                delay(backoffMs)
            }
        }
        
        return null
    }
    
    /**
     * Runs on the IO dispatcher because the repository calls are synchronous network requests.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        DorrotroLogger.d("ConsentRecordWorker starting")
        val preferences = DorrotroPreferences.getInstance(applicationContext)
        
        // First check if we have any pending consent - exit quickly if not
        if (!preferences.hasPendingConsent()) {
            DorrotroLogger.i("ConsentRecordWorker: No pending consent found, exiting")
            return@withContext Result.success()
        }
        
        // Clearing the marker and returning success stops later runs from finding the same marker
        // with no data.
        val pendingConsent = preferences.getPendingConsent() ?: run {
            DorrotroLogger.w("ConsentRecordWorker: Pending consent marker exists but no data found")
            // Clean up the marker
            preferences.clearPendingConsent()
            return@withContext Result.success()
        }
        
        // Get parameters from input data
        var customerId = inputData.getString("customerId")
        var configId = inputData.getString("configId")
        
        // Check if we have a config in preferences
        var config = preferences.getConfig()
        
        // If no config is available, attempt to fetch it if we have customerId and configId
        if (config == null) {
            if (customerId != null && customerId.isNotEmpty() && configId != null && configId.isNotEmpty()) {
                DorrotroLogger.d("ConsentRecordWorker: No config found, attempting to fetch it")
                try {
                    // Up to three attempts, about 3 s of waiting in total, all inside this run of
                    // the worker.
                    config = fetchConfigWithRetries(customerId, configId, 3)
                    if (config != null) {
                        DorrotroLogger.i("ConsentRecordWorker: Successfully fetched config")
                        preferences.setConfig(config)
                    }
                } catch (e: Exception) {
                    DorrotroLogger.e("ConsentRecordWorker: Failed to fetch config", e)
                }
            }
        }
        
        // If still no config, create default with IDs from input data if available
        if (config == null) {
            if (customerId != null && customerId.isNotEmpty() && configId != null && configId.isNotEmpty()) {
                val domain = inputData.getString("consentingDomain")
                DorrotroLogger.w("ConsentRecordWorker: Using default config with provided customerId and configId")
                // The placeholder domain keeps this config from failing the empty-domain check
                // below. Only a stored or fetched config with no domains and no input domain can
                // reach that failure.
                config = com.dorrotro.mobile_sdk.data.model.DEFAULT_CONFIG.copy(
                    customerId = customerId,
                    configId = configId,
                    domains = listOf(if (domain.isNullOrEmpty()) "unknown-domain" else domain)
                )
            } else {
                // If we have no config and no customerId or configId, retry later when we might have these values
                DorrotroLogger.e("ConsentRecordWorker: Config not found and insufficient information to create one. Scheduling retry.")
                // Retry rather than fail, since a config may be saved to preferences before the
                // next run.
                return@withContext Result.retry()
            }
        }
        
        // Determine the domain to use from the config, or fallback to the one provided in the input data
        val domain: String = if (config.domains.isNotEmpty()) {
            config.domains.first()
        } else {
            inputData.getString("consentingDomain") ?: ""
        }
        
        // If domain is still blank, fail the work request
        if (domain.isEmpty()) {
            DorrotroLogger.e("ConsentRecordWorker: No consenting domain found in config")
            // Failure here is final for this request, and the pending consent is left in
            // preferences.
            return@withContext Result.failure()
        }
        
        // ALWAYS prefer config values if they exist, otherwise use input data
        var finalCustomerId = customerId
        var finalConfigId = configId
        
        // IDs from the config always win over the input data. The input IDs are used only when the
        // config's are empty.
        if (config.customerId.isNotEmpty()) {
            finalCustomerId = config.customerId
        }
        
        if (config.configId.isNotEmpty()) {
            finalConfigId = config.configId
        }
        
        // If after all that, we still don't have valid IDs, we have to fail the work request
        if (finalCustomerId == null || finalCustomerId.isEmpty() || finalConfigId == null || finalConfigId.isEmpty()) {
            DorrotroLogger.e("ConsentRecordWorker: Missing required customerId or configId")
            return@withContext Result.failure()
        }
        
        val uuid = preferences.getUUID()
        // A missing extUsrData is sent as an empty string.
        val extUsrData = inputData.getString("extUsrData") ?: ""
        
        DorrotroLogger.d("ConsentRecordWorker sending consent with ${pendingConsent.size} categories")
        
        // Send consent to API
        try {
            // Use the repository to send consent
            val repository = DorrotroRepository(ServiceGenerator.getInstance())
            val response = repository.storeConsentSync(
                domain = domain,
                customerId = finalCustomerId,
                configId = finalConfigId,
                uuid = uuid,
                extUsrData = extUsrData,
                consentedCategories = pendingConsent
            )
            
            val isSuccessful = response.raw().isSuccessful
            val statusCode = response.raw().code
            
            return@withContext if (isSuccessful) {
                DorrotroLogger.i("ConsentRecordWorker: Successfully recorded consent (status: $statusCode)")
                // Clear pending consent marker and data
                preferences.clearPendingConsent()
                Result.success()
            } else if (statusCode >= 500 || statusCode == 429) {
                // Retry on server errors and rate limiting
                DorrotroLogger.w("ConsentRecordWorker: Server error (status: $statusCode), scheduling retry")
                // Only 5xx and 429 are retried under WorkManager's backoff. Any other
                // non-successful code, including 4xx and 3xx, ends the work permanently.
                Result.retry()
            } else {
                // Don't retry on client errors
                DorrotroLogger.e("ConsentRecordWorker: Client error (status: $statusCode), failing")
                Result.failure()
            }
        } catch (e: Exception) {
            DorrotroLogger.e("ConsentRecordWorker: Network exception, scheduling retry", e)
            // Any exception during the send, such as a network error, is retried, and the pending
            // consent stays stored.
            return@withContext Result.retry()
        }
    }
}
