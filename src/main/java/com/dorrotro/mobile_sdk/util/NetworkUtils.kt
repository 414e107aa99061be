/*
 * Answers whether the device has an active network with internet access. It returns false at the
 * first missing piece: no connectivity service, no active network, or no capabilities.
 */
package com.dorrotro.mobile_sdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network state checks.
 */
object NetworkUtils {
    /**
     * True when the active network offers internet access.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Checks the declared capability, not whether a server answers.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
