/*
 * Draws a group settings screen from a view model's state flow and passes every user action out
 * through caller-supplied callbacks, never changing state itself. GroupSettingsScreen collects the
 * state, splits members by invitation status and treats the user as admin when the user's id
 * equals the group's owner id. That flag decides which menu, rows and cards appear. MemberRow,
 * PendingMembersHeader and the add-member entry all draw through SettingsSection as their card
 * wrapper. Each of the two overflow menus keeps its own open or closed flag.
 */
@file:JvmName("GroupSettingsComposables")

package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.MemberStatusContent
import app.group.GroupSettingViewModel
import app.maps.model.Group2
import app.maps.model.GroupMember
import app.maps.model.InvitationStatus
import theme.ButtonBackground
import theme.MediumFontFamily
import theme.MenuBackground
import theme.OutlineColor
import theme.RegularFontFamily
import ui.ShowHeader
import app.ui.localizedStrings

/**
 * Main group settings screen.
 *
 * @param groupSettingViewModel ViewModel with state and actions
 * @param onBackPressed Called when back button pressed
 * @param onDeletePressed Called when delete button pressed
 * @param onEditPressed Called when edit button pressed
 * @param onLeaveGroupPressed Called when leave button pressed
 * @param onChangeAdminPressed Called when change admin button pressed
 * @param onAddMemberPressed Called when add member button pressed
 * @param onMemberPressed Called when member item pressed with member object
 * @param onViewOnMapPressed Called when view on map button pressed
 */
@Composable
fun GroupSettingsScreen(
    groupSettingViewModel: GroupSettingViewModel,
    onBackPressed: () -> Unit,
    onDeletePressed: () -> Unit,
    onEditPressed: () -> Unit,
    onLeaveGroupPressed: () -> Unit,
    onChangeAdminPressed: () -> Unit,
    onAddMemberPressed: () -> Unit,
    onMemberPressed: (GroupMember) -> Unit,
    onViewOnMapPressed: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow, so each new emission recomposes
    // the screen and rebuilds every list and flag below from scratch.
    val state by groupSettingViewModel.state.collectAsState()
    val group = state.group
    val currentUser = state.currentUser

    // filter already returns a new list and toMutableList makes another one, so the addAll below
    // only changes this local list and never the state's groupMembers.
    val members = state.groupMembers.filter { it.status == InvitationStatus.Active }.toMutableList()
    // Pending means any status other than Active or Left. For example, statuses Active, Active,
    // Left and one other status give two active members and one pending member.
    val pendingMembers = state.groupMembers.filter { it.status != InvitationStatus.Active && it.status != InvitationStatus.Left }
    // When currentUser and group are both null, the comparison is null == null, so isAdmin is
    // true; when only one of them is null, isAdmin is false.
    val isAdmin = currentUser?.id == group?.ownerId
    // Counts every entry in groupMembers except those who have left, so it is not tied to the
    // number of rows drawn below.
    val memberCount = state.groupMembers.count { it.status != InvitationStatus.Left }

    // Admins also see members that have not joined yet
    if (isAdmin) {
        // Pending entries are appended after all active ones, keeping their order from
        // groupMembers, so admins see joined members first.
        members.addAll(pendingMembers)
    }
    // systemBarsPadding insets the whole screen so the header and the bottom button stay clear of
    // the system bars.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Header with back button
        ShowHeader(title = localizedStrings().getString(2131952918), onBackClick = onBackPressed)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three conditions must hold: the group is loaded, canManage is true (the group is
            // not restricted), and the user is admin.
            if (group != null && group.canManage && isAdmin) {
                InfoBanner()
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The name and the menu overlap in one Box. The name is centered at 75% of the width,
            // which leaves room at the end for the menu icon aligned to CenterEnd.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Group name
                Text(
                    text = group?.groupName ?: "",
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth(0.75f),
                    color = colorResource(2131099807),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = MediumFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h3
                )
                // Exactly one overflow menu is shown: admins get edit, change admin and delete,
                // and everyone else gets the leave action.
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // Member actions or leave button
                    if (isAdmin) {
                        MemberActionsBar(onDeletePressed, onEditPressed, onChangeAdminPressed)
                    } else {
                        LeaveGroupButton(onLeaveGroupPressed)
                    }
                }
            }
            // Only a count of exactly one picks the first string. For example, statuses Active,
            // one pending and Left give memberCount 2, and zero also uses the second string.
            val memberLabel = if (memberCount == 1) {
                localizedStrings().getString(2131952900)
            } else {
                localizedStrings().getString(2131952901)
            }
            Text(
                text = "$memberCount $memberLabel",
                color = colorResource(2131099807),
                fontSize = 16.sp,
                fontFamily = RegularFontFamily,
                style = MaterialTheme.typography.body1
            )
        }

        // Add member button (admin only)
        if (isAdmin) {
            Spacer(modifier = Modifier.height(32.dp))
            // Passing enabled = true makes SettingsSection draw its trailing arrow on this entry.
            SettingsSection(enabled = true, onClick = onAddMemberPressed) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))

        // weight(1f) gives the member area whatever height remains after the header, so the map
        // button below stays at the bottom of the screen.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localizedStrings().getString(2131952878),
                    modifier = Modifier.weight(1f),
                    color = colorResource(2131099807),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = MediumFontFamily,
                    style = MaterialTheme.typography.h4
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(2131231188), contentDescription = null)
                    Spacer(modifier = Modifier.width(5.dp))
                    // The number before the slash is the same memberCount shown under the group
                    // name, so both texts always agree.
                    Text(
                        text = "$memberCount/11",
                        color = colorResource(2131099807),
                        fontSize = 16.sp,
                        fontFamily = MediumFontFamily
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // This is a plain scrolling Column, not a lazy list, so every row is composed at once.
            // rememberScrollState keeps the scroll position across recompositions.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // Member list
                members.map { member ->
                    Box(modifier = Modifier.padding(vertical = 4.dp)) {
                        // isAdmin is passed on so that rows ignore taps from non-admins.
                        MemberRow(
                            member = member,
                            isAdmin = isAdmin,
                            onMemberPressed = onMemberPressed
                        )
                    }
                }

                // Pending members indicator (non-admins only)
                if (!isAdmin && pendingMembers.isNotEmpty()) {
                    // Only non-admins see this count card, because for admins the pending members
                    // already appear as rows in the list above.
                    Box(modifier = Modifier.padding(vertical = 4.dp)) {
                        PendingMembersHeader(pendingMembers.size)
                    }
                }
            }
        }

        // The button comes after the weighted column, so it keeps its own height and sits at the
        // bottom.
        OutlinedButton(
            onClick = onViewOnMapPressed,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, OutlineColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = ButtonBackground)
        ) {
            Text("View on map")
        }
    }
}

/**
 * Member list row.
 *
 * @param member Member data
 * @param isAdmin Whether current user is admin
 * @param onMemberPressed Called when member tapped
 */
@Composable
fun MemberRow(
    member: GroupMember,
    isAdmin: Boolean,
    onMemberPressed: (GroupMember) -> Unit
) {
    // remember is keyed on all three inputs, so the lambda is rebuilt whenever any of them changes
    // and never calls back with an earlier member. For non-admins the lambda does nothing.
    val onClick = remember(isAdmin, onMemberPressed, member) {
        { if (isAdmin) onMemberPressed(member) }
    }
    // isAdmin also serves as enabled, so the arrow appears exactly on rows where a tap reaches
    // onMemberPressed.
    SettingsSection(isAdmin, onClick) {
        MemberStatusContent(member)
    }
}

/**
 * Overflow menu with the leave group action.
 *
 * @param onLeavePressed Called when user chooses to leave
 */
@Composable
fun LeaveGroupButton(onLeavePressed: () -> Unit) {
    // This flag belongs only to this composable. Setting it to true opens the dropdown, and
    // dismissing the menu or picking the item sets it back to false.
    var showConfirmation by remember { mutableStateOf(false) }

    IconButton(onClick = { showConfirmation = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
    DropdownMenu(
        expanded = showConfirmation,
        onDismissRequest = { showConfirmation = false },
        modifier = Modifier.background(color = MenuBackground, shape = RectangleShape)
    ) {
        // The menu is closed before the callback runs, so it is not left expanded if the callback
        // moves to another screen.
        DropdownMenuItem(onClick = {
            showConfirmation = false
            onLeavePressed()
        }) {
            Text("Leave group")
        }
    }
}

/**
 * Member actions menu (edit, change admin, delete).
 */
@Composable
fun MemberActionsBar(
    onDeletePressed: () -> Unit,
    onEditPressed: () -> Unit,
    onChangeAdminPressed: () -> Unit
) {
    // This flag works the same way as in LeaveGroupButton but is separate from it, because each
    // menu instance remembers its own state.
    var showMenu by remember { mutableStateOf(false) }

    IconButton(onClick = { showMenu = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }

    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = { showMenu = false },
        modifier = Modifier.background(color = MenuBackground, shape = RectangleShape)
    ) {
        // Every item clears showMenu before calling its callback, so any choice closes the menu.
        DropdownMenuItem(onClick = {
            showMenu = false
            onEditPressed()
        }) {
            Text("Edit")
        }
        DropdownMenuItem(onClick = {
            showMenu = false
            onChangeAdminPressed()
        }) {
            Text("Change admin")
        }
        DropdownMenuItem(onClick = {
            showMenu = false
            onDeletePressed()
        }) {
            Text("Delete")
        }
    }
}

/**
 * Card showing the number of pending members.
 */
@Composable
fun PendingMembersHeader(count: Int) {
    // With the default arguments (enabled false, onClick null), no arrow is drawn and tapping the
    // card does nothing.
    SettingsSection {
        Text(text = "$count")
    }
}

/**
 * Clickable card wrapping [content]; [enabled] marks the row as actionable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsSection(
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The Card is always clickable. When onClick is null, the safe call turns a tap into a no-op
    // instead of a crash.
    Card(
        onClick = { onClick?.invoke() },
        modifier = Modifier.padding(horizontal = 16.dp),
        backgroundColor = Color.Transparent
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the content all the width left over after the optional arrow icon.
            Box(modifier = Modifier.weight(1f)) { content() }
            if (enabled) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}

/**
 * Highlighted info banner shown above the group name.
 */
@Composable
fun InfoBanner() {
    // Padding comes before background and border in the chain, so both are drawn inside the 10dp
    // inset. The fill uses the same color as the border at 10% alpha with square corners, while
    // the border has 5dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(colorResource(2131099774).copy(alpha = 0.1f), RectangleShape)
            .border(1.dp, colorResource(2131099774), RoundedCornerShape(5.dp))
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
            // The image sits on the row's start edge, and the 8dp spacer separates it from the
            // text column.
            Image(painterResource(2131231166), contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                // The banner text is start-aligned and fills the rest of the row, wrapping onto
                // more lines if needed because no maxLines is set.
                Text(
                    text = localizedStrings().getString(2131952917),
                    color = colorResource(2131100556),
                    fontSize = 14.sp,
                    fontFamily = RegularFontFamily,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * A group can be managed while it is not restricted (locked): the map tells the owner of a locked
 * group that it is locked, and the settings screen shows its banner only for a group that is not.
 */
private val Group2.canManage: Boolean get() = !isRestricted
