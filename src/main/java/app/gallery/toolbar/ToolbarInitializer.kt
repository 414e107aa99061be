/*
 * Moves to the main dispatcher to run ToolbarIconUpdater, which touches toolbar views; execute
 * then resumes on the caller's dispatcher.
 */
package app.gallery.toolbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToolbarInitializer(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        // Inicjalizacja UI na wątku głównym
        withContext(Dispatchers.Main) {

            // Aktualizacja ikon
            ToolbarIconUpdater(viewModel).execute()
        }
    }
}
