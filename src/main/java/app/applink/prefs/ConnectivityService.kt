/*
 * Tracks whether the device has a network with internet access. connectivityFlow starts from a
 * check made at construction, then the default-network callback keeps it current. The query
 * methods read the active network's capabilities on each call rather than the flow.
 */
package app.applink.prefs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's network state: [connectivityFlow] holds whether a network with internet access is
 * up, and follows its changes.
 */
class ConnectivityService(application: Application) {
    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Must stay below connectivityManager, because its initial isConnected() call reads that field
     * and Kotlin initializes properties in declaration order.
     */
    val connectivityFlow: MutableStateFlow<Boolean> = MutableStateFlow(isConnected())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivityFlow.value = true
            }

            override fun onLost(network: Network) {
                // Re-checks instead of writing false, since another network may still be active.
                connectivityFlow.value = isConnected()
            }
        })
    }

    private fun capabilities(): NetworkCapabilities? =
        connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isOnline(): Boolean = isConnected()

    fun isOffline(): Boolean = !isConnected()

    fun isCellularOrWifiNetworkConnected(): Boolean {
        // No active network, or no capabilities for it, gives false.
        val capabilities = capabilities() ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
