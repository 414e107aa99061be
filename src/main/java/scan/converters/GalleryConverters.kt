package scan.converters

import app.model.CameraId
import app.model.PhotoId

/**
 * Column codecs of the gallery photo tables: ids are stored as their text, and each list as one
 * comma-joined text (the offline cache query matches species by those commas). The DAOs and their
 * adapters name the same codecs in several ways; each name below is one of those.
 */
class GalleryConverters {
    fun fromIdString(value: String): PhotoId = parsePhotoId(value)
    fun fromCameraIdString(value: String): CameraId = parseCameraId(value)
    fun photoIdToString(id: PhotoId): String = id.value
    fun cameraIdToString(id: CameraId): String = id.value

    fun splitSpecies(value: String): List<String> = split(value)
    fun splitToIdList(value: String): List<String> = split(value)
    fun splitCustomTags(value: String?): List<String> = split(value)
    fun parseJsonList(value: String?): List<String>? = value?.let { split(it) }
    fun splitVideoPreviewUrls(value: String): List<String> = split(value)
    fun splitToStrings(value: String): List<String> = split(value)

    fun joinSpecies(values: List<String>): String = join(values)
    fun speciesToJson(values: List<String>): String = join(values)
    fun joinCustomTags(values: List<String>?): String? = values?.let { join(it) }
    fun customTagsToJson(values: List<String>?): String? = values?.let { join(it) }
    fun joinVideoPreviewUrls(values: List<String>): String = join(values)
    fun videoPreviewUrlsToJson(values: List<String>): String = join(values)

    companion object {
        fun parsePhotoId(value: String): PhotoId = PhotoId(value)
        fun parseCameraId(value: String): CameraId = CameraId(value)
        fun photoIdToString(id: PhotoId): String = id.value
        fun cameraIdToString(id: CameraId): String = id.value
        fun splitToIdList(value: String): List<String> = split(value)
        fun parseJsonList(value: String?): List<String>? = value?.let { split(it) }
        fun splitToStrings(value: String): List<String> = split(value)

        // The names the cache DAOs' row readers in the camera list's dispatcher call.
        fun toPhotoId(value: String): PhotoId = parsePhotoId(value)
        fun toCameraId(value: String): CameraId = parseCameraId(value)
        fun toSpeciesList(value: String): List<String> = split(value)
        fun toCustomTags(value: String?): List<String>? = parseJsonList(value)
        fun toUrlList(value: String): List<String> = split(value)

        // The name the gallery's tag update (gallery2 DispatchLambda kinds 0 and 2) writes the tags by.
        fun toText(values: List<String>?): String? = values?.let { join(it) }

        fun split(value: String?): List<String> =
            if (value.isNullOrEmpty()) emptyList() else value.split(',')

        fun join(values: List<String>): String = values.joinToString(",")
    }
}
