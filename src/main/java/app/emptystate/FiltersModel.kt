/*
 * Holds the mapped species, media type and time-of-day filters next to their source FiltersDO.
 */
package app.emptystate

import dalritor.applink.species.data.FiltersDO

data class FiltersModel(val species: SpeciesFilterList, val mediaTypes: List<MediaTypeFilter>, val timesOfDay: List<TimeOfDayFilter>, val originalFiltersDO: FiltersDO)
