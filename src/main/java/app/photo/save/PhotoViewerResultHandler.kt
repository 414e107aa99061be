/*
 * Drives the viewer's favourite action and delete prompt, and turns network results into
 * snackbars. handleFavorite shows the overlay and launches FetchAndApplyResultLambda on IO. That
 * lambda switches to main, where ApplyApiResultLambda hides the overlay and calls back into
 * handleResult. Those lambdas read the public fields.
 */
package app.photo.save

import dalritor.applink.base.network.data.ApiCallResult
import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.OperationResult
import app.camera.banner.SnackbarHelper
import app.dialog.actions.DialogClickDispatcher
import gallery.GalleryRepository
import gallery.GalleryNavigationDelegate
import app.gallery5.GalleryFragment2
import app.photoviewer.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locale.StringProvider
import subscription.storage.StorageSubscriptionsRepository
import androidx.appcompat.app.AlertDialog.Builder
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.gallery.R

class PhotoViewerResultHandler(
    private val activity: BaseActivity,
    val galleryEnabledFragment: GalleryFragment2,
    private val stringProvider: StringProvider,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val galleryNavigationDelegate: GalleryNavigationDelegate,
    private val baseSnackbarHelper: SnackbarHelper,
    val galleryRepository: GalleryRepository,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
) {
  // The navigation under the name that the confirmation dialog's click reads.
  val navigationDelegate: GalleryNavigationDelegate get() = galleryNavigationDelegate

  /**
   * The viewer's favourite button: sends the item's favourite flag for the photo under the loading
   * overlay; the result is applied (and the gallery refreshed) by ApplyApiResultLambda.
   */
  fun handleFavorite(item: PhotoItem) {
    // Shown here and hidden only in ApplyApiResultLambda's branches, after the request returns.
    baseLoadingOverlayHelper.showLoading()
    galleryEnabledFragment.viewLifecycleScope().launch(Dispatchers.IO) { FetchAndApplyResultLambda(this@PhotoViewerResultHandler, item)() }
  }

  fun showConfirmationDialog() {
    val builder = Builder(activity, R.style.DalritorCameraDialogStyle)
    // Delete clicks go to DialogClickDispatcher with this handler and the code 19; cancel has no
    // listener and only closes the dialog.
    builder.setPositiveButton(stringProvider.getString2(R.string.capitalized_delete),
        DialogClickDispatcher(this, 19))
    builder.setNegativeButton(stringProvider.getString2(R.string.capitalized_cancel), null)
    builder.setTitle(   stringProvider.getString2(R.string.photoviewer_delete_dialog_title))
    builder.setMessage(  stringProvider.getString2(R.string.photoviewer_delete_dialog_message))
    builder.create()
    builder.show()
  }

    /**
     * Connectivity errors get the no-connection message through the anchored snackbar. Any other
     * result goes to showSnackbar with a flag that is true only for ApiCallSuccess, so general
     * errors show as a failure.
     */
    fun handleResult(result: ApiCallResult<*>) {
      if (result is ApiCallConnectivityError) {
        val status = OperationResult.ERROR
        // Both branches show in the coordinator view, anchored to the menu container;
        // requireViewById throws if either id is missing from the activity's views.
        baseSnackbarHelper.showSnackbarWithAnchorView(msgKey = R.string.no_connection_error,
            snackBarState = status,
            snackBarContainer = activity.requireViewById(R.id.coordinator),
            anchorView = activity.requireViewById(R.id.photoviewer_menu_container),
            anchorViewIcon = null)
      }else{
        baseSnackbarHelper.showSnackbar(result is ApiCallSuccess, activity.requireViewById(R.id.coordinator), activity.requireViewById(R.id.photoviewer_menu_container)) }
    }
}
