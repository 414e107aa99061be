package app.weather3

import androidx.activity.result.ActivityResultRegistry
import app.dispatch.AssembleContinuation
import app.location.UserLocationHelper
import app.settings.ui.disposeOnPause
import app.welcome.ResultContract
import kotlinx.coroutines.flow.asStateFlow
import dalritor.applink.weather.WeatherFragment

class WeatherObserver(registry: ActivityResultRegistry, val weatherFragment: WeatherFragment, val weatherRepository: WeatherRepository, val gpsUserLocationHelper: UserLocationHelper) {
    var resumed = false
    /**
     * Read-only views, so observers can read repository state but cannot emit into it.
     */
    val loadingState = weatherRepository.loadingState.asStateFlow()
    val weatherDataState = weatherRepository.weatherDataState.asStateFlow()
    /**
     * Result launchers must be registered before the fragment starts, so this is done at
     * construction.
     */
    val locationPermissionLauncher = weatherFragment.registerForActivityResult(ResultContract(4), registry, AssembleContinuation(19))

    init {
        disposeOnPause(::onFragmentResumed, weatherFragment)
    }
}
