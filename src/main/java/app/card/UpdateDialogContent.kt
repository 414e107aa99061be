/*
 * Draws a full-width banner row on the edge-colored background that shows an update message and,
 * for non-forced updates, a tappable uppercase action label that calls onClick. For forced
 * updates, every occurrence of the {min_version_name_android} placeholder in the message is
 * replaced by the model's minimum supported version name before display. A null message leaves the
 * row empty, so only its background is shown and no action is offered.
 */
package app.card

import app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner2.UpdateVersionBannerModel
import java.util.Locale

@Composable
fun AnimatedVisibilityScope.UpdateDialogContent(
    message: String?,
    isForced: Boolean,
    versionInfo: UpdateVersionBannerModel,
    onClick: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.appedge_color)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null message skips both the text and the action box, even when isForced is false.
        if (message != null) {
            val resolvedMessage = if (isForced) {
                // String.replace swaps every occurrence, so a message like "Requires
                // {min_version_name_android} or later" with a version name of 8.0 becomes
                // "Requires 8.0 or later".
                message.replace("{min_version_name_android}", versionInfo.minimumSupportedOSVersionName.toString())
            } else {
                message
            }
            // weight(1f) gives the message all width left after the action box, so long text wraps
            // instead of pushing the action label out of the row.
            Text(
                text = resolvedMessage,
                modifier = Modifier.weight(1f).padding(horizontal = 18.dp, vertical = 7.dp),
                color = colorResource(R.color.text_color_1),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296258, FontWeight.Normal))
            )
            // Non-forced updates can be started right away from the banner.
            if (!isForced) {
                // The click handler sits on the Box around the padded label, so the padding area
                // is tappable as well as the text.
                Box(Modifier.wrapContentSize().clickable(onClick = onClick)) {
                    // Uppercasing with Locale.ROOT keeps the label the same on every device locale
                    // instead of following locale-specific case rules.
                    Text(
                        text = stringResource(R.string.update_now).uppercase(Locale.ROOT),
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 7.dp),
                        color = colorResource(R.color.teal200),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(2131296262, FontWeight.Normal)),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
