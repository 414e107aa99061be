/*
 * Feeds the soft kill switch state to a DispatchingCollector bound to the controller, suspending
 * for as long as collection runs.
 */
package app.cameralist.controller

import f9.n_2
import belnolin.DispatchingCollector

class TrialStateCollector(
    private val controller: CameraListController
) {
    suspend fun collect() {
        n_2.g(controller.updateVersionBannerRepository.softKillSwitchState).collect(DispatchingCollector(controller, 6))
    }
}
