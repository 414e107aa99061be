/*
 * Submits a newly built item list to the gallery adapter, with a SwitchRunnable using code 6 as
 * the completion callback, and then picks the content state the fragment shows. The load result's
 * state ordinal decides the state: 0 leads to EMPTY or SHOW_DATA depending on
 * galleryData.isEmpty(), 1 leads to ERROR, and any other ordinal leaves the shown state unchanged.
 */
package app.callbacks

import app.camera.photos.BaseListItem
import app.dispatch.SwitchRunnable
import app.gallery5.EmptyStateType
import gallery.GalleryData

internal class GalleryResultTask internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController,
    private val galleryItems: ArrayList<BaseListItem>,
    private val galleryData: GalleryData
) {
    fun run() {
        gallerySuperMostFragmentController.galleryAdapter.submitList(
            galleryItems,
            SwitchRunnable(
                gallerySuperMostFragmentController,
                6
            )
        )
        // This branches on the enum's position, so reordering the state enum's constants changes
        // which branch runs.
        val ordinal = galleryData.state.ordinal
        val galleryFragmentContentHelper = gallerySuperMostFragmentController.galleryFragmentContentHelper
        if (ordinal == 0) {
            if (galleryData.isEmpty()) {
                galleryFragmentContentHelper.switchToState(EmptyStateType.EMPTY)
            } else {
                galleryFragmentContentHelper.switchToState(EmptyStateType.SHOW_DATA)
            }
        } else if (ordinal == 1) {
            galleryFragmentContentHelper.switchToState(EmptyStateType.ERROR)
        }
    }

}
