package tagview

import app.applink.prefs.ImageLoaderHelper
import app.display.DispatchingAction
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerItemBinding
import gallery.species.GallerySpeciesHelper
import subscription.storage.StorageSubscriptionsRepository

/**
 * A photo viewer page's species and custom-tag chips: what fills the page's species container (the holder reads it as
 * its speciesAndCustomTagsHelper), with the view that stands there when the photo has neither.
 */
class TagViewHelper(
    val binding: PhotoviewerItemBinding,
    val stringProvider: StringProvider,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val imageLoaderHelper: ImageLoaderHelper,
    val gallerySpeciesHelper: GallerySpeciesHelper,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The "no species" label, inflated into the species container on first use. */
    @Suppress("UNCHECKED_CAST")
    val noSpeciesView: Lazy<View> = lazy(DispatchingAction(this, 24) as () -> View)
}
