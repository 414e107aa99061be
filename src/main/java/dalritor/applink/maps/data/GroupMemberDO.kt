/*
 * Holds one group member as read from JSON: every text field may be null, and the two flags
 * default to false when absent.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMemberDO(
	val id: String?,
	val group: String?,
	val email: String?,
	val user: String?,
	val firstName: String?,
	val lastName: String?,
	val isClubMember: Boolean = false,
	val isOwner: Boolean = false,
	val status: String?,
	val createdAt: String?,
	val invitedAt: String?,
	val acceptedAt: String?,
	val expiresAt: String?,

)
