/*
 * Decides if a map source is shown: cluster items always, line configs only with a named user
 * marker.
 */
package app.ui

import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.CameraClusterItem

fun LatLngSource.isDisplayable(): Boolean = when (this) {
    is CameraClusterItem -> true
    is LineRendererConfig -> userMarker.markerName.isNotEmpty()
    else -> false
}
