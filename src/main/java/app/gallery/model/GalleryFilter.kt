package app.gallery.model

import java.time.ZonedDateTime

data class GalleryFilter(
    val dateStart: ZonedDateTime?,
    val dateEnd: ZonedDateTime?,
    val cameraFilters: List<CameraFilter>,
    val speciesFilters: List<String?>,
    val customTagsFilters: List<GalleryOptionData>,
    val mediaTypesFilters: List<MediaType>,
    val isFullHdFilterEnabled: Boolean,
    val isFavoritesFilterEnabled: Boolean,
    val dayOfTimeFilters: List<DayOfTimeFilter>
) {

    /**
     * dateStart and dateEnd are not checked, so a filter holding only a date range still counts as
     * empty.
     */
    val isEmpty: Boolean
        get() = cameraFilters.isEmpty() && speciesFilters.isEmpty() &&
            !isFullHdFilterEnabled &&
            !isFavoritesFilterEnabled && mediaTypesFilters.isEmpty() &&
            dayOfTimeFilters.isEmpty() && customTagsFilters.isEmpty()

    /**
     * Same as isEmpty except cameraFilters is ignored. Dates are likewise not checked.
     */
    val isEmptyExceptCameras: Boolean
        get() = speciesFilters.isEmpty() && customTagsFilters.isEmpty() &&
            !isFullHdFilterEnabled &&
            !isFavoritesFilterEnabled && mediaTypesFilters.isEmpty() && dayOfTimeFilters.isEmpty()
}
