/*
 * Collects loadingStatus and launches the banner and tab update each time a NOT_LOADING value
 * arrives; loading states are ignored.
 */
package gallery

class LoadingStateObserver(private val repository: GalleryFragmentController) {

    suspend fun observe() {
        repository.accountRepository.loadingStatus.collect { loadingStatus ->
            loadingStatus.takeIf { it == LoadingStatus.NOT_LOADING }
                ?.also { BannerTabsLauncher(repository).launch() }
        }
    }
}
