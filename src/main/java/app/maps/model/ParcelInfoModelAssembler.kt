package app.maps.model

import app.logging.LogLevel
import app.logging.Logger2

/**
 * Builds the info of a tapped parcel; the map's click handler builds the parcel model from the
 * tile feature and logs the step here.
 */
class ParcelInfoModelAssembler {
    val logger = Logger2(LogLevel.NONE, false, 0)
}
