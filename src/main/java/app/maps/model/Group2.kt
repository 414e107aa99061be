package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the user's groups, as the group screens show it and hand it on between activities.
 */
@Parcelize
data class Group2(
    val id: UserGroupId,
    val groupName: String?,
    val owner: String?,
    val ownerFullName: String?,
    val memberCount: Int,
    val locked: Boolean,
    val createdAt: String?,
) : Parcelable {
    // The same fields under the names the map and group screens read.
    val isRestricted: Boolean get() = locked
    val ownerId: String? get() = owner
}
