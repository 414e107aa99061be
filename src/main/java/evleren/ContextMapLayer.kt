/*
 * Picks the map style string from resources by one flag: satellite when enabled, streets
 * otherwise.
 */
package evleren

import android.content.Context
import dalritor.applink.maps.R

class ContextMapLayer(private val context: Context, private val enabled: Boolean) : MapLayer() {
    override fun getSource(): String {
        return if (enabled) context.getString(R.string.satellite_style)
        else context.getString(R.string.streets_style)
    }

    override fun withOptions(enabled: Boolean?, context: Context?): MapLayer {
        // A null context keeps the current one, but a null enabled throws a NullPointerException.
        return ContextMapLayer(context ?: this.context, enabled!!)
    }
}
