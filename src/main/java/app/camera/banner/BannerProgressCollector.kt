/*
 * Shows or hides the banner's progress indicator each time the connection-restored flow emits,
 * using collector kind 1.
 */
package app.camera.banner

import kotlinx.coroutines.flow.asSharedFlow

suspend fun collectBannerProgress(host: NoConnectivityBannerHelper) {
    host.connectivityState.connectionRestored
        .asSharedFlow()
        .collect(BannerStateCollector(host, 1))
}
