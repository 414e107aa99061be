package app.group

import app.factory2.CreateGroupDependencies
import app.factory2.GroupSettingDependencies
import app.factory2.MyGroupsController
import app.maps.model.GroupMember
import connectivity.ConnectivityStatus
import soldavik.SoldaVikUtils

/**
 * Keeps the group list screen's premium flag in step with the storage plan: creating a group needs
 * a premium plan.
 */
suspend fun MyGroupsController.observeAccount() {
    storageSubscriptionsRepository.observeActiveModel().collect { subscription ->
        val state = groupListViewModel.state
        state.value = state.value.copy(isUserInsiderMember = SoldaVikUtils.isPremium(subscription.plan))
    }
}

/** Keeps the settings screen's group in step with the repository's group list. */
suspend fun GroupSettingDependencies.collectGroupList() {
    groupRepository.groupsState.collect { list ->
        val state = groupSettingViewModel.state
        val shown = state.value.group ?: return@collect
        list.groups?.firstOrNull { it.id == shown.id }?.let { state.value = state.value.copy(group = it) }
    }
}

/** Keeps the settings screen's members in step with the repository's member list. */
suspend fun GroupSettingDependencies.collectMemberList() {
    groupRepository.groupMembersState.collect { members ->
        val state = groupSettingViewModel.state
        state.value = state.value.copy(groupMembers = members.shapes.filterIsInstance<GroupMember>())
    }
}

/**
 * Shows on the create-group screen whether the server can be reached: a group can only be created
 * online.
 */
suspend fun CreateGroupDependencies.observeUserPremiumPlan() {
    connectivityState.connectivityState.collect { transition ->
        val message = if (transition.currentState == ConnectivityStatus.ONLINE) "" else
            createGroupActivity.stringProvider.getString2(2131953423)
        val state = createGroupViewModel.state
        if (message != state.value.offlineStatusBannerMessage) {
            state.value = state.value.copy(offlineStatusBannerMessage = message)
        }
    }
}
