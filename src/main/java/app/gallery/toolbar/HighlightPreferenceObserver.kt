package app.gallery.toolbar

import android.content.SharedPreferences
import kotlinx.coroutines.flow.callbackFlow
import preferences.PreferenceScope
import preferences.SharedPreferenceFlow

class HighlightPreferenceObserver(
    private val viewModel: GalleryToolbarController
) {

    /**
     * Suspends while collecting. Each value of the highlight key reaches collector mode 0.
     */
    suspend fun execute() {
        val prefsStore = viewModel.preferenceService.prefsStore
        val flow = callbackFlow(
            SharedPreferenceFlow(
                PreferenceScope.BOOLEAN,
                prefsStore.target as SharedPreferences,
                "PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT",
                false,
                null
            )
        )

        val collector = GalleryToolbarCollector(viewModel, 0)
        flow.collect(collector)
    }
}
