/*
 * Bundles the viewer's activity, gallery fragment, pager adapter, overlay, snackbar, repository
 * and strings for the delete flow, and builds its confirmation dialog. Confirming shows the
 * overlay and starts LoadGalleryItemLambda on IO. That lambda deletes and refreshes, then on the
 * main dispatcher ShowApiResultLambda hides the overlay and shows a snackbar.
 */
package app.photo.save

import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
import gallery.GalleryRepository
import app.gallery5.GalleryFragment2
import app.locale.StringProvider
import app.photoviewer.PhotoViewerPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.gallery.R
import androidx.appcompat.app.AlertDialog.Builder

class PhotoViewerDependencies(
    val activity: BaseActivity,
    val myGalleryFragment: GalleryFragment2,
    val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val baseSnackbarHelper: SnackbarHelper,
    val galleryRepository: GalleryRepository,

    val stringProvider: StringProvider
) {
    /**
     * Asks before deleting the viewer's current item with the given texts; on yes, deletes it under
     * the loading overlay and reports [successMessageId] or [errorMessageId] (LoadGalleryItemLambda).
     */
    fun createDeleteConfirmationDialog(title: String, message: String, successMessageId: Int, errorMessageId: Int) {
        // With no current view holder or no displayMode, returns before any dialog is built.
        val item = photoViewerViewPagerAdapter.currentViewHolder()?.displayMode ?: return
        Builder(activity, R.style.DalritorCameraDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(stringProvider.getString2(R.string.capitalized_delete)) { _, _ ->
                baseLoadingOverlayHelper.showLoading()
                myGalleryFragment.viewLifecycleScope().launch(Dispatchers.IO) {
                    // item was captured when the dialog was built, so the page on screen at that
                    // moment is deleted even if the user swipes before confirming.
                    LoadGalleryItemLambda(this@PhotoViewerDependencies, item, successMessageId, errorMessageId)()
                }
            }
            .setNegativeButton(stringProvider.getString2(R.string.capitalized_cancel), null)
            .show()
    }
}
