/*
 * Syncs the SDK config in the background by resolving customer and config ids, fetching the config
 * and merging it into stored preferences. It then copies country, region and variant response
 * headers into preferences and resends any pending consent payload. Missing ids and client errors
 * end the work as failed, while server errors, empty bodies and exceptions ask for a retry.
 */
package com.dorrotro.mobile_sdk.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dorrotro.mobile_sdk.data.model.DEFAULT_CONFIG
import com.dorrotro.mobile_sdk.data.model.mergeConfigs
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.dorrotro.mobile_sdk.repository.DorrotroRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val preferences = DorrotroPreferences.getInstance(applicationContext)

            // Work input takes precedence over the stored config; if both lack a value it becomes
            // "", which the check below rejects.
            val customerId = inputData.getString("customerId") ?: preferences.config?.customerId ?: ""
            val configId = inputData.getString("configId") ?: preferences.config?.configId ?: ""

            if (customerId.isEmpty() || configId.isEmpty()) {
                return@withContext Result.Failure()
            }

            try {
                val repository = DorrotroRepository(ServiceGenerator.getInstance())
                val result = repository.fetchConfigSync(customerId, configId)

                if (!result.isSuccessful) {
                    // A status of 500 or above is retried; any other unsuccessful code, such as
                    // 404, fails without retry.
                    return@withContext if (result.code() >= 500) Result.Retry() else Result.Failure()
                }

                val config = result.body() ?: return@withContext Result.Retry()
                val existing = preferences.config ?: DEFAULT_CONFIG
                // The fetched config is merged onto the stored one, or onto DEFAULT_CONFIG on a
                // first sync.
                preferences.config = mergeConfigs(existing, config)

                val headers = result.headers()
                // An absent header leaves the stored country unchanged.
                headers["x-dorrotro-country"]?.let { preferences.country = it }
                // The region is overwritten whenever the header is sent, even with an empty value.
                if ("x-dorrotro-region" in headers.names()) {
                    preferences.region = headers["x-dorrotro-region"] ?: ""
                }
                headers["x-dorrotro-variant"]?.let { preferences.variant = it }

                // This runs after the merged config is saved, so consent uses its ids rather than
                // the work input.
                processPendingConsent(preferences, repository)

                Result.success()
            } catch (_: Exception) {
                Result.Retry()
            }
        }
    }

    private suspend fun processPendingConsent(
        preferences: DorrotroPreferences,
        repository: DorrotroRepository
    ) {
        // Any early return keeps the pending payload, including when the config lists no domains.
        val pendingPayload = preferences.pendingConsent ?: return
        val config = preferences.config ?: return

        try {
            val uuid = preferences.getUUID()
            val origin = config.domains.firstOrNull() ?: return
            val customerId = config.customerId
            val configId = config.configId

            val result = repository.storeConsentSync(
                origin,
                customerId,
                configId,
                uuid,
                "",
                pendingPayload
            )

            if (result.isSuccessful) {
                // The payload is kept on failure or exception, so a later sync sends it again.
                preferences.clearPendingConsent()
            }
        } catch (_: Exception) {}
    }
}
