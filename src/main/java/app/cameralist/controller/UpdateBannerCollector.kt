/*
 * Collects the account state with a SwitchingCollector that holds the controller and the
 * navigation delegate; CameraListController launches this after binding its pager.
 */
package app.cameralist.controller

import app.account.SwitchingCollector

class UpdateBannerCollector(
    private val controller: CameraListController,
    private val navigationDelegate: CameraListNavigationDelegate
) {
    suspend fun collect() {
        controller.accountRepository.accountState.collect(SwitchingCollector(17, controller, navigationDelegate))
    }
}
