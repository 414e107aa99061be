/*
 * Refreshes the presenter's camera list, suspending until the refresh call returns.
 */
package app.dranenex

class PlanRefresher(
    private val presenter: DraneNexPresenter,
) {
    suspend fun run() {
        presenter.cameraListRepository.refreshCameraList()
    }
}
