package app.maps.model

import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.UserMarkerDO

/**
 * Checks a received marker list before it is cached: each marker needs an id (the cache merges
 * markers by it) and coordinates to be placed on the map. The first marker lacking either throws.
 */
class UserMarkerModelValidator {
    @Throws(InvalidDataException::class)
    fun validate(markers: List<UserMarkerDO>) {
        for (marker in markers) {
            if (marker.id.isNullOrEmpty()) throw InvalidDataException("user marker without id")
            if (marker.coordinates?.latitude == null || marker.coordinates.longitude == null) {
                throw InvalidDataException("user marker ${marker.id} without coordinates")
            }
        }
    }
}
