package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.layout.compose
import app.dialog.actions.ZalsaTixNavigator
import app.model.CameraId
import app.model.CameraIds
import app.ui.localizedStrings
import app.weather.LocationItemModel
import app.weather3.WeatherRepository

/**
 * The weather location sheet's content for the Java sheet body (app.actions.ContentLambda, kind 1):
 * the sheet title and one row per location (the user's own location or a camera's). A tap on a row
 * picks that location ([pickLocation]) and hides the sheet. The current camera's row is marked.
 */
object LocationBottomSheetKt {
    /**
     * A pick in the location sheet: its camera becomes the weather repository's selected camera
     * (none for the user's own location), and the weather is fetched there under [title] (the
     * repository's fetch for a camera, or for the user's position when no camera is given).
     */
    @JvmStatic
    fun pickLocation(weatherRepository: WeatherRepository, location: LocationItemModel, title: String) {
        weatherRepository.setCameraId(location.cameraModel?.id ?: CameraIds.EMPTY)
        weatherRepository.fetchDataFromDb(location.cameraModel, title)
    }

    @JvmStatic
    @JvmName("locationBottomSheet")
    fun locationBottomSheet(
        sheetState: ModalBottomSheetState,
        weatherRepository: WeatherRepository?,
        selectedCamera: CameraId?,
        locations: List<*>,
        markers: List<*>,
        navigator: ZalsaTixNavigator,
        hide: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 10.dp)) {
            Text(text = localizedStrings().get(2131952403), style = MaterialTheme.typography.headlineMedium)
            locations.filterIsInstance<LocationItemModel>().forEach { location ->
                val camera = location.cameraModel
                val title = if (location.isUserLocation) localizedStrings().get(2131953019) else camera?.title.toString()
                val selected = camera != null && camera.id == selectedCamera
                Text(
                    text = if (selected) "$title  \u2713" else title,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            weatherRepository?.let { pickLocation(it, location, title) }
                            hide()
                        }
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}
