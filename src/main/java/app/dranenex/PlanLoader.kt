package app.dranenex

class PlanLoader(
    private val presenter: DraneNexPresenter,
) {
    /**
     * Returns the refreshCameraList result; DraneNexStarter runs it on Dispatchers.IO.
     */
    suspend fun run() = presenter.cameraListRepository.refreshCameraList()
}
