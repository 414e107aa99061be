package app.fragments

/**
 * Refreshes the transmission plans.
 */
class LoadDraneNexJob(val owner: SoldaVikPresenter) {

    suspend operator fun invoke() {
        // Suspends until the refresh returns, so the caller resumes only afterwards.
        owner.draneNexRepository.refreshTransmissionPlansSync()
    }
}
