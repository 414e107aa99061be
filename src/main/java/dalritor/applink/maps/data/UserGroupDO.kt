/*
 * Holds one user group as read from or written to JSON, with defaults for member count and lock
 * flag.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGroupDO(
    val id: String?,
    val groupName: String?,
    val owner: String?,
    val ownerFullName: String?,
    val memberCount: Int = 1,
    val isLocked: Boolean = false,
    val createdAt: String?
)
