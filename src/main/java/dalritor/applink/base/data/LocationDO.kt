/*
 * Holds an optional position; LocationDOJsonAdapter maps it to and from JSON.
 */
package dalritor.applink.base.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationDO(
    val position: LocationPositionDO?
) {
}
