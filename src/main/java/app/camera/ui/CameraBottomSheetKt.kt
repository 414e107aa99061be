/*
 * Wraps CameraControlsContent in a MaterialTheme that swaps in the app's component typography, so
 * the controls render with those text styles; the view model, camera model, modifier and close
 * callback pass straight through.
 */
package app.camera.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.camera.CameraModel
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.theme.ComponentStyles

@Composable
fun CameraOnDemandBottomSheet(
	cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
	modifier: Modifier,
	cameraModel: CameraModel,
	onClose: () -> Unit,
) {
	MaterialTheme(
		typography = ComponentStyles.componentStyles,
		content = @Composable() {
			CameraControlsContent(modifier, cameraModel, cameraOnDemandBottomSheetViewModel, onClose)
		}
	)
}
