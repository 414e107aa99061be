/*
 * Stops the shared gallery's pull-to-refresh spinner, then shows the no-shared-camera empty state
 * through the content helper.
 */
package app.provider

import app.gallery5.EmptyStateType

class ResetRefreshLambda(private val screen: GallerySharedController) {

    suspend operator fun invoke() {
        screen.gallerySharedFragment.binding.gallerySharedPulltorefresh.isRefreshing = false
        screen.galleryContentHelper.showEmptyState(EmptyStateType.NO_CAMERA_SHARED)
    }
}
