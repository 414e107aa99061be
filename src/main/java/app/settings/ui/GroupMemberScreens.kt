/*
 * Renders the detail screen for one group member from a view model's state flow, plus two tinted
 * notice cards for pending and expired invitations. GroupMemberDetailContent re-reads the member
 * and the signed-in user on each emission, shows a status-specific block above the always-present
 * email field, and picks the action buttons by comparing the two users' emails. User actions leave
 * the screen only through the callback parameters; nothing here writes to the view model.
 * PendingInviteInfo builds its message by putting the member's formatted expiry date into a
 * localized template.
 */
@file:JvmName("GroupMemberScreens")

package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.camera.banner.DateStringHelper
import app.camera.ui.ColorResources
import app.font.MainFontFamily
import app.group.GroupMemberViewModel
import app.maps.model.GroupMember
import app.maps.model.InvitationStatus
import app.ui.AppStrings
import app.ui.Button
import app.ui.Header
import app.ui.SecondaryButton

// Compose screens used for the group member management flows.

@Composable
fun GroupMemberDetailContent(
    dateStringHelper: DateStringHelper,
    groupMemberViewModel: GroupMemberViewModel,
    onBackPressed: () -> Unit,
    onRemoveMemberPressed: () -> Unit,
    onResendInvitePressed: () -> Unit,
    onLeaveGroupPressed: () -> Unit
) {
    // collectAsState subscribes to the state flow, so every new state recomposes this screen;
    // member and currentUser can each be null, and every read below is null-tolerant.
    val memberState by groupMemberViewModel.state.collectAsState()
    val member = memberState.member
    val currentUser = memberState.currentUser

    // systemBarsPadding keeps the header and buttons clear of the status and navigation bars.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Header(
            title = AppStrings.getString(R.string.group_member_page_title), backAction = {
                onBackPressed()
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes this block fill the height left over by the button row, so the
            // buttons stay at the bottom of the screen.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(modifier = Modifier.height(10.dp))

                // A null member gives a null status and lands in the empty else branch, so only
                // the email field shows, with an empty value.
                when (member?.status) {
                    InvitationStatus.Active -> {
                        // The name is first and last name joined by a space, with null parts made
                        // empty: a first name "Ana" and a null last name give "Ana " with a
                        // trailing space, and both null give a single space.
                        ValidatedInputField(
                            label = "${AppStrings.getString(R.string.name_field_title)}*",
                            value = "${member?.firstName.orEmpty()} ${member?.lastName.orEmpty()}",
                            errorMessage = "",
                            isEnabled = false,
                            isPasswordField = false
                        )
                    }
                    InvitationStatus.Pending -> {

                        // This branch is reached only with a non-null member, because a null
                        // member yields a null status rather than Pending.
                        PendingInviteInfo(member, dateStringHelper)
                    }
                    InvitationStatus.Expired -> {
                        // Expired invitations get the bordered card with the expired-invitation
                        // title and message.
                        NoGroupsContent()
                    }

                    else -> {}
                }

                Spacer(modifier = Modifier.height(10.dp))
                // The email row is read-only and shows for every status, including when the member
                // is null.
                ValidatedInputField(
                    label = AppStrings.getString(R.string.email_field_title),
                    value = member?.email.orEmpty(),
                    errorMessage = "",
                    isEnabled = false,
                    isPasswordField = false
                )
                Spacer(modifier = Modifier.height(15.dp))

                // The leave-group notice goes only with active members, matching the name field
                // above.
                if (member?.status == InvitationStatus.Active) {
                    Text(
                        text = AppStrings.getString(R.string.group_member_leave_group_notice),
                        fontSize = fontSizeSp(12),
                        fontWeight = FontWeight.Bold,
                        color = ColorResources.getColorResource(R.color.textMid),
                        fontFamily = MainFontFamily,
                        textAlign = TextAlign.Start
                    )
                }
            }

            // Arrangement.End pushes the buttons to the end edge of the row.
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The signed-in user's own entry offers leaving; other entries can be removed or re-invited.
                if (currentUser?.email == member?.email) {
                    // This branch also runs when both users or both emails are null, because null
                    // == null is true, so the leave button shows before either is known.
                    Button(
                        primaryColor = true,
                        secondaryColor = true,
                        title = AppStrings.getString(R.string.home_leave_group_button_title),
                        action = {
                            onLeaveGroupPressed()
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        )

                    )
                } else {
                    Button(
                        primaryColor = true,
                        secondaryColor = true,
                        title = AppStrings.getString(R.string.group_member_remove_title),
                        action = {
                            onRemoveMemberPressed()
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        )
                    )

                    // Re-inviting is offered for any status other than Active, including Pending,
                    // Expired and a null status, and only on other members' entries.
                    if (member?.status != InvitationStatus.Active) {
                        Spacer(modifier = Modifier.width(15.dp))
                        SecondaryButton(
                            primaryColor = true,
                            secondaryColor = true,
                            title = AppStrings.getString(R.string.group_member_resend_invite),
                            action = {
                                onResendInvitePressed()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-width card tinted with the placeholder colour at 10% opacity and outlined in the same
 * colour, with an icon on the left and the expired-invitation title and message stacked on the
 * right.
 */
@Composable
fun NoGroupsContent() {
    Box(
        Modifier
            .fillMaxWidth(1f)
            .background(ColorResources.getColorResource(R.color.textPlaceholder).copy(alpha = 0.1f))
            .border(width = 1.dp, color = ColorResources.getColorResource(R.color.textPlaceholder), shape = RoundedCornerShape(5.dp))
    ) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)) {
            // A null contentDescription tells accessibility services the icon is decorative, so
            // only the text is read out.
            Image(
                painter = painterResource(R.drawable.no_groups_icon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(10.dp))

            Column {
                Text(
                    AppStrings.getString(R.string.group_member_invitation_expired_title),
                    fontSize = fontSizeSp(14),
                    color = ColorResources.getColorResource(R.color.textMid),
                    fontWeight = FontWeight.Bold,
                    fontFamily = MainFontFamily,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    AppStrings.getString(R.string.group_member_invitation_expired_message),
                    fontSize = fontSizeSp(12),
                    color = ColorResources.getColorResource(R.color.textMid),
                    fontWeight = FontWeight.Normal,
                    fontFamily = MainFontFamily,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Same card layout as NoGroupsContent but in the nav header colour, describing a pending
 * invitation; it takes a non-null member, since it reads that member's invitationExpiredAt.
 */
@Composable
fun PendingInviteInfo(memberModel: GroupMember, dateStringHelper: DateStringHelper) {
    Box(Modifier
        .fillMaxWidth(1f)
        .background(ColorResources.getColorResource(R.color.textNavHeaderColor).copy(alpha = 0.1f))
        .border(width = 1.dp, color = ColorResources.getColorResource(R.color.textNavHeaderColor), shape = RoundedCornerShape(5.dp))) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)) {
            Image(
                painter = painterResource(R.drawable.invite_pending_icon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(10.dp))

            Column {
                Text(
                    AppStrings.getString(R.string.group_member_invitation_pending_title),
                    fontSize = fontSizeSp(14),
                    color = ColorResources.getColorResource(R.color.textMid),
                    fontWeight = FontWeight.Bold,
                    fontFamily = MainFontFamily,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(5.dp))
                // Every "{pendingExpiration}" in the template is replaced by the expiry date,
                // parsed and then formatted by dateStringHelper. A null invitationExpiredAt
                // reaches parseDate as an empty string. Kotlin's lowercase() uses the root locale,
                // so the result does not depend on the device language.
                Text(
                    AppStrings.getString(R.string.group_member_invitation_pending_body)
                        .replace("{pendingExpiration}", dateStringHelper.formatDate(dateStringHelper.parseDate(memberModel.invitationExpiredAt.orEmpty())).lowercase()),
                    fontSize = fontSizeSp(12),
                    color = ColorResources.getColorResource(R.color.textMid),
                    fontWeight = FontWeight.Normal,
                    fontFamily = MainFontFamily,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
