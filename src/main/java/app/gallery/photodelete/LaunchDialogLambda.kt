/*
 * Invoking it calls the adapter's trial helper with its fragment's context and a null second
 * argument.
 */
package app.gallery.photodelete

import app.insiders.FreeInsidersClubTrialHelper

class LaunchDialogLambda(
    val adapter: GalleryAdapter,
) {

    suspend operator fun invoke() {
        adapter.freeInsidersClubTrialHelper
            .redirectToWebappOrShowLearnMore(adapter.fragment.requireContext(), null)
    }
}
