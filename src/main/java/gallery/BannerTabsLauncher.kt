/*
 * Runs BannerTabsUpdater on the main dispatcher so the banner and tab animations happen on the UI
 * thread.
 */
package gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerTabsLauncher(private val repository: GalleryFragmentController) {

    suspend fun launch() {
        withContext(Dispatchers.Main) {
            BannerTabsUpdater(repository).update()
        }
    }
}
