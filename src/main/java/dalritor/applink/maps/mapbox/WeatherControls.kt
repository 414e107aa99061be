package dalritor.applink.maps.mapbox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The weather timeline controls over the advanced map: the view helper shows them when a wind or
 * precipitation layer is turned on and hides them when the layer goes; the map's composable
 * draws them while [isVisible].
 */
class WeatherControls {
    var isVisible by mutableStateOf(false)
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
