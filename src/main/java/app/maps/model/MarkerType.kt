/*
 * Holds a map marker type's id, icon URL, string key and title. toString returns the title.
 */
package app.maps.model

import androidx.compose.runtime.Immutable
import app.locale.StringKey

@Immutable
class MarkerType(
    val markerTypeId: String,
    val iconUrl: String,
    val stringKey: StringKey,
    val title: String
) {
    override fun toString(): String = title
}
