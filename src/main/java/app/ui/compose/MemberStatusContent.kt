package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.maps.model.GroupMember
import app.maps.model.InvitationStatus
import app.ui.HelpScreen as StringProvider
import app.theme.AppFonts

// Composable lambdas over one member merged into one class; kind selects the body.
class MemberStatusContent(
    val member: GroupMember,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val firstName = member.firstName
                val lastName = member.lastName
                // A missing name becomes an empty string, so a member with only a last name gets a
                // leading space. With both names null the text is a single space.
                val fullName = (firstName ?: "") + " " + (lastName ?: "")
                Text(
                    text = fullName,
                    color = colorResource(2131099807),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.body,
                    style = MaterialTheme.typography.body1,
                )
            }
            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Status icon for invitations that are not accepted
                    when (member.status) {
                        // Pending and Expired show different icons, each followed by a 12
                        // dp gap. Any other status shows neither icon nor gap, so the name starts
                        // flush.
                        InvitationStatus.Pending -> {
                            Image(painterResource(2131231274), contentDescription = null)
                            Spacer(Modifier.width(12.dp))
                        }
                        InvitationStatus.Expired -> {
                            Image(painterResource(2131231123), contentDescription = null)
                            Spacer(Modifier.width(12.dp))
                        }
                        else -> {}
                    }
                    val lastName = member.lastName
                    val firstName = member.firstName
                    // The email is used only when both names are null. A null email
                    // renders empty text. Only this branch is cut to one ellipsized line; the name
                    // branch can wrap.
                    if (firstName == null && lastName == null) {
                        MaterialText(
                            text = member.email ?: "",
                            color = colorResource(2131099807),
                            fontSize = 21.sp,
                            fontFamily = AppFonts.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h4,
                        )
                    } else {
                        MaterialText(
                            text = (firstName ?: "") + " " + (lastName ?: ""),
                            color = colorResource(2131099807),
                            fontSize = 21.sp,
                            fontFamily = AppFonts.title,
                            style = MaterialTheme.typography.h4,
                        )
                    }
                    // The owner's tag label sits 5 dp after the name. uppercase() does not depend on the
                    // device locale, so the label's casing is the same everywhere.
                    if (member.isOwner) {
                        Spacer(Modifier.width(5.dp))
                        MaterialText(
                            text = StringProvider.current().getString(2131952854).uppercase(),
                            color = colorResource(2131099807),
                            fontSize = 10.sp,
                            fontFamily = AppFonts.body,
                            style = MaterialTheme.typography.h4,
                        )
                    }
                }
            }
        }
    }
}

/** The member row as the group settings list shows it: status icon, name, owner tag. */
@Composable
fun MemberStatusContent(member: GroupMember) = MemberStatusContent(member, 1)()
