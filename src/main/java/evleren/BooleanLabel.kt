/*
 * Maps a boolean map-layer flag to one of two localized strings, resolved from the held context on
 * every getSource call.
 */
package evleren

import android.content.Context
import dalritor.applink.maps.R

/**
 * String source for boolean map layers
 */
class BooleanLabel(
    private val context: Context,
    private val value: Boolean
) : MapLayer() {
    /**
     * Returns a new label, keeping the current context when none is given; a null value throws
     * through the non-null assertion.
     */
    override fun withOptions(value: Boolean?, context: Context?): MapLayer {
        return BooleanLabel(
            context ?: this.context,
            value!!
        )
    }

    override fun getSource(): String {
        return if (value)
            context.getString(R.string.map_layer_enabled)
        else context.getString(
            R.string.map_layer_disabled
        )
    }
}
