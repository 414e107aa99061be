/*
 * Pairs a media-tag update status with an optional error type, printing both in toString.
 */
package app.gallery.model

import app.api.provider.ErrorType

class GalleryMediaTagUpdateAccessData(
    val status: MediaTagsUpdateStatus, val request: ErrorType?
) {
    override fun toString(): String = "GalleryMediaTagUpdateAccessData(status=$status,RequestHttp=$request)"
}
