/*
 * Holds the gallery's filter choices and tells whether any filter beyond the date range, or beyond
 * the cameras and date range, is set.
 */
package app.gallery.model

import app.emptystate.CustomTagId
import app.emptystate.SpeciesId
import app.model.CameraId
import java.time.ZonedDateTime

data class GalleryFilter(
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val cameraFilters: List<CameraId>,
    val speciesFilters: List<SpeciesId>,
    val customTagsFilters: List<CustomTagId>,
    val mediaTypesFilters: List<String>,
    val isFullHdFilterEnabled: Boolean,
    val isFavoritesFilterEnabled: Boolean,
    val dayOfTimeFilters: List<String>
) {

    /**
     * startDate and endDate are not checked, so a filter holding only a date range still counts as
     * empty.
     */
    val isEmpty: Boolean
        get() = cameraFilters.isEmpty() && speciesFilters.isEmpty() &&
            !isFullHdFilterEnabled &&
            !isFavoritesFilterEnabled && mediaTypesFilters.isEmpty() &&
            dayOfTimeFilters.isEmpty() && customTagsFilters.isEmpty()

    /**
     * Like isEmpty but ignores cameraFilters, so a filter holding only cameras and dates gives
     * true; for example, two camera ids and nothing else gives isEmpty false but this true.
     */
    val isEmptyExceptCameras: Boolean
        get() = speciesFilters.isEmpty() && customTagsFilters.isEmpty() &&
            !isFullHdFilterEnabled &&
            !isFavoritesFilterEnabled && mediaTypesFilters.isEmpty() && dayOfTimeFilters.isEmpty()
}
