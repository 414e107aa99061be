/*
 * Fetches weather for a location chosen by the caller and hands the tagged response to
 * handleWeatherFetchResult. The location may be a camera, a user marker, or anything else, which
 * means the device's own position. The runtime type of the location decides the coordinates and
 * the coordinatesType ordinal written onto the response, and locationName labels the result in
 * every branch. Loading is emitted first and is cleared here only when no result comes back.
 */
package app.weather3

import app.camera.CameraModel
import app.maps.model.UserMarkerModel
import coordinates.CoordinatesType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class UpdateLocationLambda(
    private val viewModel: WeatherRepository,
    private val location: Any?,
    private val locationName: String,
) {
    suspend operator fun CoroutineScope.invoke() {

        viewModel.loadingState.emit(ChainedType.LOADING)

        // The fetchWeather result is used without a null check, so result is null only when the
        // else branch can guess no position.
        val result = when (location) {
            is CameraModel -> {
                // A camera with no cameraLocation is fetched at latitude 0.0, longitude 0.0.
                viewModel
                    .fetchWeather(
                        UserLocation.Exact(
                            location.cameraLocation?.latitude ?: 0.0,
                            location.cameraLocation?.longitude ?: 0.0
                        )
                    )
                    .also {
                        it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_CUSTOM_POSITION.ordinal
                        it.value?.weatherResultDO?.cameraId = location.id
                        it.value?.weatherResultDO?.locationName = locationName
                    }
            }
            is UserMarkerModel -> {
                viewModel
                    .fetchWeather(
                        UserLocation.Exact(
                            location.coordinates.latitude,
                            location.coordinates.longitude
                        )
                    )
                    .also {
                        it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_USER_MARKER.ordinal
                        it.value?.weatherResultDO?.cameraId = location.cameraId
                        it.value?.weatherResultDO?.locationName = locationName
                    }
            }
            else -> {
                // Any other value, null included, means the device's own position, guessed with
                // the current permission state.
                viewModel.guessUserLocation(viewModel.gpsUserLocationHelper.hasLocationPermission())?.let { coordinates ->
                    viewModel.fetchWeather(coordinates).also {
                        it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_USER_LOCATION.ordinal
                        it.value?.weatherResultDO?.locationName = locationName
                    }
                }
            }
        }

        // Once the coroutine is cancelled, neither the response nor the loading reset below is
        // applied.
        if (isActive) {
            result?.let {
                viewModel.handleWeatherFetchResult(it)
            }

        }
        // With no result nothing is cached, so no new model ends the loading state: it is ended here.
        if (isActive && result == null) {
            viewModel.loadingState.emit(ChainedType.NOT_LOADING)
        }
    }
}
