/*
 * Holds the Compose content of four group activities. Each is an extension on its activity that
 * reads the view model state through collectAsState and redraws on each change. Clicks go one of
 * three ways: direct edits to the view model's state value, calls on the activity's controller or
 * navigation delegate, or group actions launched on Dispatchers.IO in lifecycleScope, most of them
 * after a loading indicator is shown. The settings screen can also return a group id to its caller
 * through setResult before finishing.
 */
package dalritor.applink.groups

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.factory2.CreateGroupCallback
import app.factory2.OpenGroupSettingsAction
import app.group.DeleteGroupLambda
import app.group.GroupLeaveLambda
import app.group.UpdateGroupLambda
import app.group.deleteGroupFlow
import app.group.removeGroupMemberFlow
import app.group.resendGroupInviteFlow
import app.group.sendGroupInviteFlow
import app.settings.ui.GroupItem
import app.settings.ui.GroupMemberDetailContent
import app.settings.ui.GroupSettingsScreen
import app.settings.ui.InviteScreen
import app.settings.ui.SettingsScreen
import app.settings.ui.NoGroupsContent
import dalritor.applink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's groups; a tap on one opens its settings. Creating a group needs a premium plan.
 */
@Composable
fun MyGroupsActivity.MyGroupsScreen() {
    val state by groupListViewModel.state.collectAsState()
    val composeView = binding.groupListScreenCompose
    Column(modifier = Modifier.fillMaxSize()) {
        // The banner takes space only when the message is non-empty, so an empty string hides it.
        if (state.offlineStatusBannerMessage.isNotEmpty()) {
            Text(text = state.offlineStatusBannerMessage, modifier = Modifier.padding(16.dp))
        }
        if (state.showGroupOnboarding) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = stringResource(R.string.groups_onboarding))
                // Stores the flag under this key, then clears showGroupOnboarding in the state
                // directly, so the panel disappears at once without waiting for the view model to
                // reread the preference.
                TextButton(onClick = {
                    groupListActivityController.preferenceService.prefs.edit {
                        putBoolean("PREF_USER_GROUP_ONBOARDING_SHOW_SETTING", true)
                    }
                    groupListViewModel.state.value = groupListViewModel.state.value.copy(showGroupOnboarding = false)
                }) { Text(text = stringResource(R.string.groups_onboarding_dismiss)) }
            }
        }
        // weight(1f) gives the list all the height left after the banner, onboarding and button,
        // which keeps the create button at the bottom however many groups there are.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // With no groups, the placeholder is the list's only item, because items on an empty
            // list adds nothing.
            if (state.listGroup.isEmpty()) {
                item { NoGroupsContent() }
            }
            items(state.listGroup) { group ->
                val openSettings = remember(group) { OpenGroupSettingsAction(composeView, group, this@MyGroupsScreen) }
                GroupItem(group) { openSettings.invoke() }
            }
        }
        // Stays disabled unless isUserInsiderMember is true, which is the only check made here
        // before navigateToCreateGroup.
        Button(
            onClick = { groupListActivityController.navigateToCreateGroup() },
            enabled = state.isUserInsiderMember,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(text = stringResource(R.string.groups_create)) }
    }
}

/**
 * The name of the group to create, with save and cancel.
 */
@Composable
fun CreateGroupActivity.CreateGroupScreenGroup() {
    val state by createGroupViewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (state.offlineStatusBannerMessage.isNotEmpty()) {
            Text(text = state.offlineStatusBannerMessage)
        }
        // Each keystroke stores the name and recomputes isValidGroupName, so a name made only of
        // spaces marks the field as an error.
        OutlinedTextField(
            value = state.groupName,
            onValueChange = { name ->
                createGroupViewModel.state.value =
                    createGroupViewModel.state.value.copy(groupName = name, isValidGroupName = name.isNotBlank())
            },
            label = { Text(text = stringResource(R.string.groups_name)) },
            isError = !state.isValidGroupName,
            modifier = Modifier.fillMaxWidth()
        )
        // Requires both the flag and a non-blank name, so an empty name keeps the button off even
        // while isValidGroupName is still true.
        Button(
            onClick = { CreateGroupCallback(this@CreateGroupScreenGroup, 1).invoke() },
            enabled = state.isValidGroupName && state.groupName.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) { Text(text = stringResource(R.string.groups_create)) }
        // Uses the same callback type as the save button, told apart only by the integer argument.
        TextButton(onClick = { CreateGroupCallback(this@CreateGroupScreenGroup, 0).invoke() }) {
            Text(text = stringResource(R.string.groups_cancel))
        }
    }
}

/**
 * A group's settings: rename, delete, leave, members and invitations. Showing the group on the
 * map hands its id back to the screen that opened the group list.
 */
@Composable
fun GroupSettingActivity.GroupSetting() {
    val controller = groupSettingActivityController
    val state by groupSettingViewModel.state.collectAsState()
    val group = state.group
    // remember keeps the edit flag across recompositions but not across a configuration change,
    // which resets it to false and shows GroupSettingsScreen again.
    val editing = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Editing also needs a group, so if the group becomes null the composable falls through to
    // GroupSettingsScreen.
    if (editing.value && group != null) {
        // onSettingChanged closes the editor and shows the loading overlay on the main thread
        // before the update starts on Dispatchers.IO.
        SettingsScreen(
            groupSettingViewModel,
            onSettingChanged = { name ->
                editing.value = false
                controller.baseLoadingOverlayHelper.showLoading()
                lifecycleScope.launch(Dispatchers.IO) {
                    // The update lambda is built and invoked inside the IO coroutine, using the id
                    // and the new name captured when the user confirmed.
                    UpdateGroupLambda(controller.settingGroupActionHelper, group.id.value, name)()
                }
            },
            onConfirm = { editing.value = false }
        )
        // Ends the composable here so GroupSettingsScreen is not also emitted under the editor.
        return
    }
    GroupSettingsScreen(
        groupSettingViewModel,
        onBackPressed = { finish() },
        onDeletePressed = {
            if (group != null) {
                controller.baseLoadingOverlayHelper.showLoading()
                // The delete lambda is itself the coroutine block, so launch runs it directly on
                // Dispatchers.IO.
                lifecycleScope.launch(Dispatchers.IO, block = DeleteGroupLambda(controller.settingGroupActionHelper, group.id.value))
            }
        },
        onEditPressed = { editing.value = true },
        onLeaveGroupPressed = {
            if (group != null) {
                controller.baseLoadingOverlayHelper.showLoading()
                lifecycleScope.launch(Dispatchers.IO, block = GroupLeaveLambda(controller.settingGroupActionHelper, group.id.value))
            }
        },
        onChangeAdminPressed = { if (group != null) controller.groupsNavigationDelegate.navigateToAddMember(this, group, null) },
        onAddMemberPressed = { if (group != null) controller.groupsNavigationDelegate.navigateToAddMember(this, group, null) },
        onMemberPressed = { member -> if (group != null) controller.groupsNavigationDelegate.navigateToAddMember(this, group, member) },
        onViewOnMapPressed = {
            if (group != null) {
                // RESULT_OK and the group_id extra must be set before finish, because an activity
                // closed without setResult reports RESULT_CANCELED.
                setResult(Activity.RESULT_OK, Intent().putExtra("group_id", group.id.value))
                finish()
            }
        }
    )
}

/**
 * One member of a group (remove, resend the invitation, hand the group over and leave), or, with
 * no member, the invitation of a new one by email.
 */
@Composable
fun GroupMemberActivity.GroupMemberScreen() {
    val state by memberViewModel.state.collectAsState()
    // While the state has no group, the screen draws nothing and waits for a later state.
    val group = state.group ?: return
    val member = state.member
    val helper = memberActivityController.groupMemberResultHelper
    val groupId = group.id.value
    // A null member selects the invite form; any member selects the detail view.
    if (member == null) {
        InviteScreen(
            onBackPressed = { finish() },
            onInvitePressed = { email ->
                helper.setLoading(true)
                lifecycleScope.launch(Dispatchers.IO) { helper.sendGroupInviteFlow(groupId, email) }
            },
            emailValidator = memberPreferences
        )
    } else {
        // Remove and resend show the loading indicator and run on Dispatchers.IO. Leave needs
        // member.user as the new admin and does nothing when it is null, returning from the lambda
        // before anything starts.
        GroupMemberDetailContent(
            memberNavigator,
            memberViewModel,
            onBackPressed = { finish() },
            onRemoveMemberPressed = {
                helper.setLoading(true)
                lifecycleScope.launch(Dispatchers.IO) { helper.removeGroupMemberFlow(groupId, member.id.value) }
            },
            onResendInvitePressed = {
                helper.setLoading(true)
                lifecycleScope.launch(Dispatchers.IO) { helper.resendGroupInviteFlow(groupId, member.id.value) }
            },
            onLeaveGroupPressed = {
                val newAdmin = member.user ?: return@GroupMemberDetailContent
                lifecycleScope.launch(Dispatchers.IO) { helper.deleteGroupFlow(groupId, newAdmin) }
            }
        )
    }
}
