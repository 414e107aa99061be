/*
 * Holds an optional list of coordinates; LocationPositionDOJsonAdapter maps it to JSON.
 */
package dalritor.applink.base.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationPositionDO(
    val coordinates: List<Double>?
) {

}
