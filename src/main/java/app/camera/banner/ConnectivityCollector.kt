/*
 * Passes each connectivity transition to the banner state update through collector kind 0.
 */
package app.camera.banner

import kotlinx.coroutines.flow.asStateFlow

suspend fun collectConnectivity(host: NoConnectivityBannerHelper) {
	host.connectivityState.connectivityState.asStateFlow()
		.collect(BannerStateCollector(host, 0))
}
