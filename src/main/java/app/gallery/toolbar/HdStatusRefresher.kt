package app.gallery.toolbar

/**
 * Class responsible for refreshing HD status.
 */
class HdStatusRefresher(
    private val viewModel: GalleryToolbarController
) {

    /**
     * Refreshes HD status.
     */
    suspend fun execute() {
        // Pobierz repozytorium statusu HD
        val hdRepository = viewModel.hdRepository

        // Odśwież dane o statusie HD
        hdRepository.logger.log("HdRepository refreshHdStatusModelStream ")
        // Collection starts only after refreshAsync2 returns. After that, hdStatus values go to
        // collector mode 1.
        hdRepository.refreshAsync()



        // Then observe the updated data
        hdRepository.hdStatus.collect(GalleryToolbarCollector(viewModel, 1))
    }
}
