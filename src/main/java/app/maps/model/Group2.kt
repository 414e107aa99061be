package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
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

    // The group card's lines (app.ui.compose.SettingsContent): name, owner, member count, and the
    // info row that a locked group shows.
    @IgnoredOnParcel @JvmField val title: String? = groupName
    @IgnoredOnParcel @JvmField val subtitle: String? = ownerFullName
    @IgnoredOnParcel @JvmField val itemCount: Int = memberCount
    @IgnoredOnParcel @JvmField val hasInfo: Boolean = locked
}
