/*
 * Groups the full-HD dialog helpers, the menu controller, the loading overlay and the repositories
 * with their fragment in one holder, which has no logic of its own. Extension functions on it,
 * such as checkFullHdRequest, reach these values as receiver properties, so any dependency they
 * use must be a public constructor property here.
 */
package app.gallery.viewer

import app.cameralist.controller.CameraListRepository
import app.camera.banner.LoadingOverlayHelper
import app.gallery5.GalleryFragment2
import app.photoviewer2.PhotoviewerMenuController
import hd.repository.HdRepository

class FullHdPhotoHelpers(
    val fragment: GalleryFragment2,
    val fullHdPhotoRequestDialogHelper: FullHdPhotoRequestDialogHelper,
    val fullHdPhotoNoneLeftDialogHelper: FullHdPhotoNoneLeftDialogHelper,
    val fullHdPhotoPendingDialogHelper: FullHdPhotoPendingDialogHelper,
    val fullHdPhotoNotAvailableDialogHelper: FullHdPhotoNotAvailableDialogHelper,
    val fullHdIncompatibleCameraDialogHelper: FullHdIncompatibleCameraDialogHelper,
    val fullHdPhotoRequestController: PhotoviewerMenuController,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val cameraListRepository: CameraListRepository,
    val hdRepository: HdRepository
)
