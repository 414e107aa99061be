/*
 * Shows an InfoCard with the info text for TRAFFIC, RADAR or WIND, and with an empty description
 * for any other MapMode.
 */
package app.ui

import evleren.MapMode
import androidx.compose.runtime.Composable

@Composable
fun MapModeDialog(mapMode: MapMode, onDismiss: () -> Unit) {
    InfoCard(
        description = when (mapMode) {
            MapMode.TRAFFIC -> appStrings().getString(R.string.infoTraffic)
            MapMode.RADAR -> appStrings().getString(R.string.infoRadar)
            MapMode.WIND -> appStrings().getString(R.string.infoWind)
            else -> ""
        },
        onDismiss = onDismiss
    )
}
