@file:JvmName("MapModeDialogKt")

package app.ui

import app.R
import evleren.MapMode
import androidx.compose.runtime.Composable

/**
 * Only traffic, radar and wind have info text. Any other mode opens the card with an empty
 * description.
 */
@Composable
fun MapModeDialog(mapMode: MapMode, onDismiss: () -> Unit) {
    InfoCard(
        description = when (mapMode) {
            MapMode.TRAFFIC -> getStringProvider().getString2(R.string.infoTraffic)
            MapMode.RADAR -> getStringProvider().getString2(R.string.infoRadar)
            MapMode.WIND -> getStringProvider().getString2(R.string.infoWind)
            else -> ""
        },
        onDismiss = onDismiss
    )
}
