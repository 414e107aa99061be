package app.maps.repository

/**
 * Coroutine body that asks the given repository to refresh without an argument.
 */
class DeleteMarkerLambda(private val repository: MarkerListRepository) {
    /**
     * Each call triggers a refresh with null as its argument.
     */
    suspend operator fun invoke() {
        repository.refresh(null)
    }
}
