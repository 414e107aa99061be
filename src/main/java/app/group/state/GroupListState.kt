/*
 * Holds the groups to list plus banner, insider-membership and onboarding flags; every field
 * defaults to empty or false.
 */
package app.group.state

import app.maps.model.Group2

public data class GroupListState(
    val listGroup: List<Group2> = listOf(),
    val offlineStatusBannerMessage: String = "",
    val isUserInsiderMember: Boolean = false,
    val showGroupOnboarding: Boolean = false
)
