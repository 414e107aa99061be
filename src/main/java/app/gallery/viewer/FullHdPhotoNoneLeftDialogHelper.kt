/*
 * Keeps the activity and string provider private and exposes the navigation delegate; no methods
 * are declared.
 */
package app.gallery.viewer

import app.base.BaseActivity
import app.locale.StringProvider
import gallery.GalleryNavigationDelegate

class FullHdPhotoNoneLeftDialogHelper(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
    val galleryNavigationDelegate: GalleryNavigationDelegate,
) {
}
