/*
 * Holds the group name being entered, whether it is valid, and an offline banner message.
 */
package app.group.state

public data class CreateGroupState(
    val groupName: String,
    val offlineStatusBannerMessage: String,
    val isValidGroupName: Boolean,
)
