/*
 * Draws one camera row for guest sharing: an optional icon and a one-line title on the left, and a
 * toggle on the right showing camera.shareWithGuest. A toggle change is not applied here; the
 * camera and its new checked value go to switchClicked, and the caller decides what to do with
 * them. isSub controls two things together: it enables the toggle and picks the title color, so
 * both always change at the same time.
 */
@file:JvmName("CameraGuestKt")

package app.ui

import coil.compose.AsyncImage
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.scope.CameraToShareModel
import app.theme.ColorPalette
import app.theme.TextStyles
import app.camera.ui.ToggleSwitch

@Composable
internal fun showCameraGuest(
    camera: CameraToShareModel,
    isSub: Boolean,
    guestEmailValue: MutableState<String?>,
    switchClicked: (CameraToShareModel, Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.ColorTheme04)
            .padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this inner row all the width the toggle leaves free, so a long title is
        // cut off with an ellipsis instead of pushing the switch out of view.
        Row(modifier = Modifier.weight(1f)) {
            // The icon and its 16dp spacer appear only when iconUrl is non-null; without them the
            // title starts at the row's padded left edge.
            if (camera.iconUrl != null) {
                // Camera icon loaded from its url
                AsyncImage(camera.iconUrl, "camera image", Modifier.size(24.dp))
                Spacer(modifier = Modifier.width(16.dp))
            }

            Text(
                modifier = Modifier,
                text = camera.title,
                color = if (isSub) ColorPalette.ColorTheme23 else ColorPalette.ColorTheme09,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextStyles.headingStyles,
                ),
                fontFamily = null,
            )
        }

        // onCheckedChange passes the camera together with the new value, so one callback can serve
        // every row in a list.
        ToggleSwitch(
            checked = camera.shareWithGuest,
            onCheckedChange = {
                switchClicked(camera, it)
            },
            enabled = isSub,
        )
    }
}
