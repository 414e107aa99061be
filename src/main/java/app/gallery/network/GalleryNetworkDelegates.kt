/*
 * Bundles the gallery's photo, HD, HD video and media tag network delegates into one holder, each
 * exposed as a read-only property.
 */
package app.gallery.network

import app.gallery4.GalleryHdNetworkDelegate
import app.gallery4.GalleryMediaTagsNetworkDelegate
import app.gallery4.GalleryPhotoNetworkDelegate
import app.gallery4.GalleryVideoHdNetworkDelegate

class GalleryNetworkDelegates(
        val photoNetworkDelegate: GalleryPhotoNetworkDelegate,
        val hdNetworkDelegate: GalleryHdNetworkDelegate,
        val hdVideoNetworkDelegate: GalleryVideoHdNetworkDelegate,
        val mediaTagsNetworkDelegate: GalleryMediaTagsNetworkDelegate
)
