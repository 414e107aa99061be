package evleren

import android.content.Context

abstract class MapLayer(val layerSource: String = "") {
    /**
     * Returns this by default, so layers without options ignore both arguments.
     */
    open fun withOptions(enabled: Boolean?, context: Context?): MapLayer = this

    open fun getSource(): String = layerSource

    /** The style to load for this layer, under the name that the map composable calls. */
    fun styleUri(): String = getSource()
}
