/*
 * Collects the controller's connectivity flow and switches the no-connection banner, calling
 * onConnectionRestored for ConnectionRestored and onConnectionLost for every other state.
 */
package app.login

import connectivity.ConnectionState
import kotlinx.coroutines.flow.asStateFlow

internal class AccountObserver(private val controller: LoginFragmentController) {

    /**
     * Suspends while collecting, so it must run inside a coroutine.
     */
    suspend fun observe() {
        controller.connectivityState.connectivityState.asStateFlow()
            .collect { connectivityState ->
                when (connectivityState) {
                    is ConnectionState.ConnectionRestored -> {
                        controller.noConnectivityBannerHelper.onConnectionRestored()
                    }

                    else -> {
                        // Any state other than ConnectionRestored counts as lost.
                        controller.noConnectivityBannerHelper.onConnectionLost()
                    }
                }
            }
    }
}
