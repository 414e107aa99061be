package app.camera.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindCameraInfoCoroutine(private val viewModel: CameraSettingsFormViewModel) {
    suspend operator fun invoke() {
        // Matches on currentSettingsFilter. If no camera has that id, nothing is published and
        // the name and icon keep their previous value.
        val cameraInfo = viewModel.cameraListRepository.state.list
            .firstOrNull { camera -> camera.id == viewModel.currentSettingsFilter }
        cameraInfo?.let {
            // The name and icon are written only on the main dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.cameraNameAndIcon.value =
                    CameraNameAndIconModel(
                        cameraInfo.title,
                        cameraInfo.iconUrl
                    )
            }
        }
    }
}
