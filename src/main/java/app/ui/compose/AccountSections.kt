/*
 * Renders a panel for choosing one active group member: a small rounded bar and a title, a prompt,
 * then either a dropdown of members or an empty-list message, and one or two action buttons.
 * MemberList filters the given members, keeps a current pick that starts at the first active
 * member, and hands it to AccountDropdown, whose callback writes each new pick back. The main
 * button reports the pick through onMemberSelected, or calls onAdd when nothing is picked, and the
 * outlined button calls onRemove. showHeader swaps the prompt text, the main button label and the
 * button layout.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.maps.model.GroupMember
import app.maps.model.InvitationStatus
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.components.ActionButton
import app.ui.components.OutlinedActionButton
import java.util.Locale

// This version's member has no enabled or removed flag; both follow its invitation status.
private val GroupMember.isEnabled: Boolean get() = status != InvitationStatus.Expired
/**
 * True only for status Left; together with isEnabled it is read only by the member filter in
 * MemberList.
 */
private val GroupMember.isRemoved: Boolean get() = status == InvitationStatus.Left

/**
 * Account sections object for member list display
 */
object AccountSections {
    /**
     * onAdd and onRemove take no member, while onMemberSelected receives whichever active member
     * is currently picked when the main button is clicked.
     */
    @Composable
    fun MemberList(
        memberList: List<GroupMember>,
        showHeader: Boolean = false,
        onMemberSelected: (GroupMember) -> Unit,
        onAdd: () -> Unit,
        onRemove: () -> Unit
    ) {
        // A member passes only with status Active, which by itself also makes isEnabled true and
        // isRemoved false; memberList order is kept, so the first Active member becomes the
        // default pick.
        val activeMembers = memberList.filter {
            it.isEnabled && !it.isRemoved && it.status == InvitationStatus.Active
        }
        // Plain local shared by the dropdown callback and both button clicks, so a pick made in
        // the dropdown is what the next click reports; it is set again to the first active member,
        // or null when there is none, each time MemberList runs.
        var selectedMember = activeMembers.firstOrNull()

        Column(
            modifier = Modifier
                .background(ColorPalette.surface)
                .padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header()
            // weight(1f, fill = false) lets this block take at most the height left after the
            // header, spacers and button row are measured, and no more than its content needs.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                if (showHeader) {
                    Text(
                        text = stringResource(2131952883),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = AppFonts.regular,
                        textAlign = TextAlign.Start
                    )
                } else {
                    Text(
                        text = stringResource(2131952856),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = AppFonts.regular,
                        textAlign = TextAlign.Start
                    )
                }
                Spacer(Modifier.height(10.dp))
                // With no active member the dropdown is replaced by a message and selectedMember
                // stays null, which sends the main button down its onAdd path.
                if (activeMembers.isEmpty()) {
                    Text(
                        text = stringResource(2131952857),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = AppFonts.regular,
                        textAlign = TextAlign.Start
                    )
                } else {
                    // selectedMember is only the starting value here; AccountDropdown keeps its
                    // own remembered copy, and later picks come back through onItemSelected.
                    AccountDropdown(
                        account = selectedMember,
                        members = activeMembers,
                        onItemSelected = { selectedMember = it }
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // With showHeader the buttons stack at full width with the main action on top;
                // otherwise they sit side by side at their own width, aligned to the end, with
                // remove first.
                if (showHeader) {
                    Column {
                        ActionButton(
                            Modifier.fillMaxWidth(),
                            if (activeMembers.isNotEmpty()) {
                                stringResource(2131952920)
                            } else {
                                stringResource(2131952881)
                            },
                            true,
                            true,
                            onClick = {
                                // With no active member the button falls back to adding one
                                val member = selectedMember
                                if (member != null) onMemberSelected(member) else onAdd()
                            }
                        )
                        Spacer(Modifier.height(5.dp))
                        // Uppercasing with Locale.ROOT keeps the remove label's letters the same
                        // whatever the device language.
                        OutlinedActionButton(
                            Modifier.fillMaxWidth(),
                            stringResource(2131952907).uppercase(Locale.ROOT),
                            true,
                            true,
                            onRemove,
                            ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
                        )
                    }
                } else {
                    Row {
                        OutlinedActionButton(
                            Modifier,
                            stringResource(2131952907).uppercase(Locale.ROOT),
                            true,
                            true,
                            onRemove,
                            ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
                        )
                        Spacer(Modifier.width(5.dp))
                        ActionButton(
                            Modifier,
                            if (activeMembers.isNotEmpty()) {
                                stringResource(2131952921)
                            } else {
                                stringResource(2131952881)
                            },
                            true,
                            true,
                            onClick = {
                                // With no active member the button falls back to adding one
                                val member = selectedMember
                                if (member != null) onMemberSelected(member) else onAdd()
                            }
                        )
                    }
                }
            }
            Spacer(Modifier.height(30.dp))
        }
    }

    @Composable
    fun Header() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // The 30 by 5 dp rounded bar is centred on its own, even though the Column aligns its
            // children to the start.
            Spacer(
                Modifier
                    .width(30.dp)
                    .height(5.dp)
                    .background(ColorPalette.handle, RoundedCornerShape(20.dp))
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(2131952858),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.Black,
                fontSize = 26.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.medium,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h3
            )
        }
    }

    /**
     * Owns the menu's open flag and a remembered selection, then delegates drawing and item
     * handling to ExposedDropdownContent inside the box scope.
     */
    @Composable
    fun AccountDropdown(
        account: GroupMember?,
        members: List<GroupMember>,
        onItemSelected: (GroupMember) -> Unit
    ) {
        val expanded = remember { mutableStateOf(false) }
        // remember has no key, so later changes to account do not reset this value after the first
        // composition.
        val selected = remember { mutableStateOf(account) }
        val scrollState = rememberScrollState()

        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = it }
        ) {
            // A new ExposedDropdownContent is built on every recomposition, but it holds the same
            // remembered state objects, so the open flag and selection carry over across rebuilds.
            ExposedDropdownContent(account, expanded, scrollState, members, onItemSelected, selected)
                .invoke(this)
        }
    }
}
