/*
 * Refreshes the weather for whatever the current weather model points at: a user marker, a custom
 * camera position, or by default the guessed user position. Loading is emitted first. With no
 * guessable position, loading is cleared at once, and an error reason is cached only if nothing is
 * stored under the AERIS_URL key. Otherwise the chosen branch fetches, tags the response with its
 * coordinates type, camera id and location name, and passes it to handleWeatherFetchResult while
 * the coroutine is still active.
 */
package app.weather3

import dalritor.applink.R
import app.account.result.AsyncResult
import app.di.providers.WeatherResponse
import app.weather.WeatherErrorReason
import app.maps.model.UserMarkerModel
import coordinates.CoordinatesType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class RefreshLocationLambda(
    private val viewModel: WeatherRepository,
) {
    suspend operator fun CoroutineScope.invoke() {

        // Loading is raised before any lookup, and within this method it is cleared only on the
        // no-position path.
        viewModel.loadingState.emit(ChainedType.LOADING)

        val weatherModel = viewModel.weatherDataState.value
        val isGpsEnabled = viewModel.gpsUserLocationHelper.hasLocationPermission()
        // The same permission flag is reused by the guessed-location fallbacks below.
        val userLocation = viewModel.guessUserLocation(isGpsEnabled)
        var result: AsyncResult<WeatherResponse>? = null

        if (userLocation == null) {

            if(viewModel.localCacheDao.getEntity("AERIS_URL") == null){
                viewModel.cacheErrorReason(WeatherErrorReason.COULD_NOT_DETERMINE_POSITION)
            }

            viewModel.loadingState.emit(ChainedType.NOT_LOADING)

        } else {


            // Saved marker and camera selections are refetched at their own coordinates. When the
            // saved id no longer resolves, both fall back to the guessed location.
            when (weatherModel.coordinatesType) {
                CoordinatesType.IS_USER_MARKER -> {

                    val marker = viewModel.userMarkerRepository.state.list.firstOrNull {
                        it.cameraId == weatherModel.cameraId
                    }
                    val markerCameraName = marker?.let { userMarkerModel ->
                        viewModel.cameraListRepository.getState().cameras.find { it.id ==  userMarkerModel.cameraId }?.title
                    }

                    // Both the marker, matched by cameraId, and its camera's title are needed, so
                    // a marker whose camera is gone falls back.
                    if(marker != null && markerCameraName != null){

                        result = viewModel
                            .fetchWeather(
                                UserLocation.Exact(
                                    marker.coordinates.latitude,
                                    marker.coordinates.longitude
                                )
                            )
                            .also {
                                // The tags are written into the response before it is handled, so
                                // handling sees the marker type, its camera id and its title.
                                it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_USER_MARKER.ordinal
                                it.value?.weatherResultDO?.cameraId = marker.cameraId
                                it.value?.weatherResultDO?.locationName = markerCameraName
                            }
                    } else {
                        result = viewModel.fetchWeatherAtGuessedLocation(isGpsEnabled)
                    }
                }


                CoordinatesType.IS_CUSTOM_POSITION -> {

                    val result2 = viewModel.cameraListRepository.getState().cameras.find {
                        it.id == weatherModel.cameraId
                    }


                    if(result2?.cameraLocation != null){

                        result = viewModel
                            .fetchWeather(
                                UserLocation.Exact(
                                    result2.cameraLocation?.latitude ?: 0.0,
                                    result2.cameraLocation?.longitude ?: 0.0
                                )
                            )
                            .also {
                                it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_CUSTOM_POSITION.ordinal
                                it.value?.weatherResultDO?.cameraId = result2.id
                                // Unlike the marker branch, this name comes from the current
                                // model, not from the camera title.
                                it.value?.weatherResultDO?.locationName = weatherModel.location.location
                            }
                    } else {
                        result = viewModel.fetchWeatherAtGuessedLocation(isGpsEnabled)
                    }
                }
                // user's current location - default as well
                else -> {

                    // Covers IS_USER_LOCATION and every other type, fetching at the position
                    // already guessed and labelling it with the current-location string.
                    result = viewModel.fetchWeather(userLocation).also {
                        it.value?.weatherResultDO?.coordinatesType = CoordinatesType.IS_USER_LOCATION.ordinal
                        it.value?.weatherResultDO?.locationName = viewModel.stringProvider.getString2(R.string.current_location)
                    }
                }
            }
            result?.let {
                // A refresh cancelled during the fetch drops its response instead of handling it.
                if(isActive) {
                    viewModel.handleWeatherFetchResult(it)
                }
            }
        }
    }
}
