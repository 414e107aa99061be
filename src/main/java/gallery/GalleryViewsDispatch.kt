package gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the transparency animation on each view of the owned gallery tab, on the main thread.
 */
suspend fun GalleryFragmentController.dispatchGalleryViews() = withContext(Dispatchers.Main) {
    // Each call looks up the owned fragment again, so a detached tab passes null views to
    // animateScreenTransparency.
    animationHelper.animateScreenTransparency(getOwnedFragment()?.binding?.galleryRecyclerview)
    animationHelper.animateScreenTransparency(getOwnedFragment()?.binding?.galleryDataerrorRoot)
    animationHelper.animateScreenTransparency(getOwnedFragment()?.binding?.galleryEmptyTitle)
    animationHelper.animateScreenTransparency(getOwnedFragment()?.binding?.galleryEmptyDesc)
    animationHelper.animateScreenTransparency(getOwnedFragment()?.binding?.galleryOnDemandTakePhoto)
}
