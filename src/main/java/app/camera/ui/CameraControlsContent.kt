/*
 * Builds a camera's on-demand sheet: a column with the camera title on one ellipsized line, then a
 * row of two equal-width buttons for a photo and a video. Each button is enabled by the matching
 * capability flag on the CameraModel. A tap creates a CameraActionLambda2 from onClose, the
 * sheet's view model, the camera and a variant number, and invokes it. OnDemandButton draws one
 * such tile and greys its label when disabled.
 */
package app.camera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.CameraModel
import app.camera.viewmodel.CameraActionLambda2
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.theme.ColorPalette
import dalritor.applink.R

/** The on-demand sheet of a camera: asks it for a photo or a video now, as far as it can take them. */
@Composable
fun CameraControlsContent(
    modifier: Modifier,
    cameraModel: CameraModel,
    cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    onClose: () -> Unit,
) {
    // The background is applied before the padding, so the 16dp inset lies inside the coloured
    // area. Only the top corners are rounded.
    Column(
        modifier
            .background(ColorPalette.argbColor04, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .padding(16.dp)
    ) {
        Text(
            cameraModel.title,
            color = ColorPalette.argbColor23,
            fontSize = 21.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(16.dp))
        // Each button has weight 1, so the two split what remains after the 16dp spacer. For
        // example, a 328dp row gives each button 156dp.
        Row {
            // Variant 1 of the camera action sends the photo command, variant 2 the video command.
            OnDemandButton(
                Modifier.weight(1f), R.drawable.ic_instant_photo,
                stringResource(R.string.v4_home_first_instant_request_take_photo),
                cameraModel.commandsTakePhotoCapability
            ) { CameraActionLambda2(onClose, cameraOnDemandBottomSheetViewModel, cameraModel, 1).invoke() }
            Spacer(Modifier.width(16.dp))
            // The action object is built inside the tap handler, so each tap constructs it with
            // the cameraModel of the current composition.
            OnDemandButton(
                Modifier.weight(1f), R.drawable.ic_instant_video,
                stringResource(R.string.v4_home_first_instant_request_take_video),
                cameraModel.commandsTakeVideoCapability
            ) { CameraActionLambda2(onClose, cameraOnDemandBottomSheetViewModel, cameraModel, 2).invoke() }
        }
    }
}

@Composable
private fun OnDemandButton(modifier: Modifier, iconResId: Int, text: String, enabled: Boolean, onClick: () -> Unit) {
    // clickable sits between the background and the padding, so the whole padded tile takes the
    // tap. When enabled is false, the tile ignores taps, and the label switches to argbColor09
    // while the icon keeps its own colours.
    Column(
        modifier
            .background(ColorPalette.argbColor05, RoundedCornerShape(6.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.height(8.dp))
        Text(
            text,
            fontSize = 14.sp,
            color = if (enabled) ColorPalette.argbColor23 else ColorPalette.argbColor09,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
