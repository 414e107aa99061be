package gallery

/**
 * The toolbar highlight (GalleryFlowCollector's Boolean flow): the gallery's tab row fades out
 * and back in (the banner animation), to draw the eye to it.
 */
internal fun GalleryFragmentController.showHighlight() =
    animationHelper.animate(fragment.getGalleryUniversalFilters().galleryTabLayout)

/** The owned tab's part of the toolbar highlight: its own toolbar, when the tab is attached. */
internal fun GalleryFragmentController.showOwnedHighlight() {
    getOwnedFragment()?.let { animationHelper.animate(it.binding.galleryToolbar.root) }
}
