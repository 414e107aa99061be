/*
 * Turns a FiltersDO into a FiltersModel; each species, media type and time of day becomes a filter
 * with a string key built from its id, and a missing list becomes empty.
 */
package app.emptystate

import app.json.MoshiConverter
import app.locale.StringKey
import app.ui.requireNotEmpty
import dalritor.applink.species.data.FiltersDO

class FiltersModelMapper(val moshiConverter: MoshiConverter) {
    companion object {
        fun toFiltersModel(filtersDO: FiltersDO): FiltersModel {
            val species = filtersDO.species?.map {
                // A null nameId or iconUrl throws here, so one bad species entry fails the whole
                // mapping.
                val nameId = it.nameId!!
                nameId.requireNotEmpty()
                SpeciesFilter(
                    nameId,
                    it.iconUrl!!,
                    StringKey("storage_plan_species_${it.nameId}")
                )
            }?.toList().orEmpty()

            val mediaTypeFilters = filtersDO.mediaTypes?.map {
                // A media type "video" gets the key gallery_filter_media_type_video; a time of day
                // gets gallery_filter_ plus its value.
                MediaTypeFilter(
                    StringKey("gallery_filter_media_type_$it"),
                    it
                )
            }?.toList().orEmpty()

            val timeOfDayFilters = filtersDO.timeOfDay?.map {
                TimeOfDayFilter(StringKey("gallery_filter_$it"), it)
            }?.toList().orEmpty()

            // The source FiltersDO is kept so the model can hand back the unmapped data.
            return FiltersModel(SpeciesFilterList(species), mediaTypeFilters, timeOfDayFilters, filtersDO)
        }
    }
}
