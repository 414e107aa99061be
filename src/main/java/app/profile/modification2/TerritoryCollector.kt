package app.profile.modification2

class TerritoryCollector(private val controller: ProfileModificationController) {
    // show the fatal snackbar when the territory request fails
    suspend fun collect() {
        // Kind 1: an ERROR validation state shows the fatal snackbar, and other states are
        // ignored.
        controller.territoryRepository.validationState.collect(
            ProfileModificationCollector(
                controller,
                1
            )
        )
    }
}
