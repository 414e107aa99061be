/*
 * Checks each gallery photo record in a list and throws the exception built by
 * InvalidDataExceptions at the first record with a missing id or camera, an invalid origin date,
 * an incomplete medium or large image, or a bad tag list. The checks run per record in that fixed
 * order, so the message names only the first failing field of the first failing record. The
 * companion's image check is shared by the medium and large checks.
 */
package app.gallery.model

import app.camera.banner.DateStringHelper
import app.model.InvalidDataExceptions
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.gallery.data.GalleryPhotoDO
import dalritor.applink.gallery.data.ImageDO

class GalleryPhotoModelValidator(private val dateStringHelper: DateStringHelper) {

    @Throws(InvalidDataException::class)
    fun validate(galleryPhotoDOs: List<GalleryPhotoDO>?) {
        // A null list is skipped by the safe call, so validate returns normally for null as it
        // does for an empty list.
        galleryPhotoDOs?.forEach { photoDO ->
            if (photoDO.id.isNullOrEmpty()) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:id is invalid id:${photoDO.id}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }

            if (photoDO.camera.isNullOrEmpty()) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:camera is invalid camera:${photoDO.camera}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }

            // Whether originDate counts as invalid is decided by dateStringHelper.isInvalidDate,
            // not here.
            if (dateStringHelper.isInvalidDate(photoDO.originDate)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:originDate is invalid originDate:${photoDO.originDate}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }

            if (photoDO.medium == null || isImageMissingFields(photoDO.medium)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:medium is invalid medium:${photoDO.medium}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }

            if (photoDO.large == null || isImageMissingFields(photoDO.large)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:large is invalid large:${photoDO.large}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }

            // A null tag fails; an empty tag list passes because any finds nothing; a single empty
            // entry among otherwise filled ones fails.
            if (photoDO.tag == null || photoDO.tag.any { it.isEmpty() }) {
                throw InvalidDataExceptions.createInvalidDataException(
                    message = "GalleryPhotoModelValidator:tag is invalid tag:${photoDO.tag}",
                    type = GalleryPhotoDO::class.java,
                    data = photoDO
                )
            }
        }
    }

    companion object {
        /**
         * True when any of verb, path or host is null or empty; an image with all three set
         * passes.
         */
        fun isImageMissingFields(imageDO: ImageDO): Boolean {
            return imageDO.verb.isNullOrEmpty() ||
                imageDO.path.isNullOrEmpty() ||
                imageDO.host.isNullOrEmpty()
        }
    }
}
