package app.map.advanced

import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Holds only the fragment it is built with and a logger.
 */
class EvleRenFragmentHelper(
   private val evleRenFragment: EvleRenFragment
){
    val logger : Logger2 = Logger2(LogLevel.NONE, false, 0)

    /** The map fragment, as the map composable reads it. */
    val fragment: EvleRenFragment get() = evleRenFragment
}
