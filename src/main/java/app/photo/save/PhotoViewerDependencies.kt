package app.photo.save

import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
import gallery.GalleryRepository
import app.gallery5.GalleryFragment2
import app.locale.StringProvider
import app.photoviewer.PhotoViewerPagerAdapter

/**
 * Shared collaborators for the photo viewer lambdas, so each lambda takes one holder instead of
 * many separate arguments.
 */
class PhotoViewerDependencies(
    val activity: BaseActivity,
    val myGalleryFragment: GalleryFragment2,
    val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val baseSnackbarHelper: SnackbarHelper,
    val galleryRepository: GalleryRepository,

    val stringProvider: StringProvider
)
