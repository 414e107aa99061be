/*
 * Watches for networks that offer internet access and, each time one appears or gains that
 * capability, checks stored preferences for pending consent and queues a consent-recording
 * WorkManager job. One shared instance is built from the application context. startMonitoring
 * registers the network callback and stopMonitoring removes it; an atomic flag turns a repeated
 * call to either into a no-op. The callback calls checkPendingConsent, which copies customerId,
 * configId and the first domain from the saved config into the job's input data.
 */
package com.dorrotro.mobile_sdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.workers.ConsentRecordWorker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Monitors network connectivity and triggers consent recording when network becomes available
 */
class NetworkMonitor private constructor(private val context: Context) {

    companion object {
        private const val CONSENT_RECORD_WORK_NAME = "consent_record_work"

        private var instance: NetworkMonitor? = null

        fun getInstance(context: Context): NetworkMonitor {
            return instance ?: synchronized(this) {
                // The application context is stored rather than the caller's context, so the
                // shared instance outlives any Activity passed in.
                instance ?: NetworkMonitor(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val isRegistered = AtomicBoolean(false)

    /**
     * A single network can fire both onAvailable and onCapabilitiesChanged, so checkPendingConsent
     * may run several times in a row; the unique work name below collapses these into one queued
     * job.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            DorrotroLogger.d("Network became available")
            checkPendingConsent()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                DorrotroLogger.d("Internet capability became available")
                checkPendingConsent()
            }
        }
    }

    /**
     * Start monitoring network changes
     */
    fun startMonitoring() {
        // Only the call that flips the flag from false to true registers, so the same callback
        // object is never registered twice.
        if (isRegistered.compareAndSet(false, true)) {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            DorrotroLogger.d("NetworkMonitor started")
        }
    }

    /**
     * Stop monitoring network changes
     */
    fun stopMonitoring() {
        // The flag is cleared before unregistering, so even if unregistering throws, the monitor
        // counts as stopped and a later start registers again.
        if (isRegistered.compareAndSet(true, false)) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                DorrotroLogger.d("NetworkMonitor stopped")
            } catch (e: Exception) {
                DorrotroLogger.e("Error unregistering network callback", e)
            }
        }
    }

    /**
     * Check if there's pending consent and trigger the WorkManager job
     */
    private fun checkPendingConsent() {
        val preferences = DorrotroPreferences.getInstance(context)
        if (preferences.hasPendingConsent()) {
            DorrotroLogger.i("Network available and pending consent found, scheduling work")

            // Include customerId and configId in the work data
            val config = preferences.getConfig()
            val inputData = mutableMapOf<String, String>()
            // With no saved config the job is still queued, but with empty input data.
            if (config != null) {
                inputData["customerId"] = config.customerId
                inputData["configId"] = config.configId
                // Add consentingDomain if available
                if (config.domains.isNotEmpty()) {
                    // Only the first domain is sent; for example, domains [a.com, b.com] give
                    // consentingDomain "a.com".
                    inputData["consentingDomain"] = config.domains.first()
                }
            }

            val workRequest = ConsentRecordWorker.createWorkRequest()
                .setInputData(workDataOf(*inputData.map { it.toPair() }.toTypedArray()))
                .build()

            // REPLACE cancels any job still queued under this name and keeps only the newest
            // request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                CONSENT_RECORD_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
