/*
 * Wraps a single nullable email address for JSON under a group member request name.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberRequestDO(
	val email: String?,

)
