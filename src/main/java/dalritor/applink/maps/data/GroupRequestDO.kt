/*
 * Holds one nullable name, which GroupRequestDOJsonAdapter maps to the JSON key "groupName".
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequestDO(
    val groupName: String?,
)
