/*
 * Waits one second, clears the animating flag, then runs the supplied banner state update again.
 */
package app.camera.banner

import kotlinx.coroutines.delay

suspend fun delayedReset(noConnectivityBanner: NoConnectivityBannerHelper, updateBannerState: () -> Unit) {

    delay(1000L)
    noConnectivityBanner.animating = false
    updateBannerState()

}
