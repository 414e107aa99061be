/*
 * Installs the result of a config fetch on the manager, or falls back to a cached or default
 * config when the fetch fails or returns no config. The deferred is completed with true on every
 * path, so anything awaiting it resumes either way, and only configFetchCallback learns whether
 * the fetch itself succeeded.
 */
package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Config
import com.dorrotro.mobile_sdk.data.model.DEFAULT_CONFIG
import kotlinx.coroutines.CompletableDeferred

class ConfigFetchResultHandler(
    private val manager: ConsentManager,
    private val deferred: CompletableDeferred<Boolean>,
    private val currentConfig: Config?,
) : Function2<Boolean, Config?, Unit> {

    override fun invoke(success: Boolean, config: Config?) {
        if (success && config != null) {
            // Use the fetched config
            manager.dorrotroPreferences.setConfig(config)
            manager.config = config
            deferred.complete(true)
            manager.configFetchCallback?.invoke(true)
        } else {
            // Fall back to default offline config
            currentConfig?.let {
                // If we have a cached config, keep using it
                manager.config = it
                deferred.complete(true)
            }?: run {
            // With no cached config, a default is built from the manager's own configId,
            // customerId and consenting domain, and is stored in preferences.
            val defaultConfig = DEFAULT_CONFIG.copy(
                    configId = manager.configId,
                    customerId = manager.customerId,
                    domains = listOf(manager.consentingDomain)
                )
                manager.config = defaultConfig
                manager.dorrotroPreferences.setConfig(defaultConfig)
                deferred.complete(true)
            }
            manager.configFetchCallback?.invoke(false)
        }
    }

}
