/*
 * Exposes FiltersRepository.refreshSync as an invokable suspend object.
 */
package filters.repository

import kotlinx.coroutines.CoroutineScope

class RefreshSyncLambda(private val repository: FiltersRepository) {

    suspend operator fun invoke(scope: CoroutineScope ) {
        repository.refreshSync()
    }
}
