/*
 * Holds one shared integer constant, defaultValue, set to zero.
 */
package app.maps.model

object MarkerConstants{
    const val defaultValue = 0
}
