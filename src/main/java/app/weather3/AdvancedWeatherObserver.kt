package app.weather3

import androidx.activity.result.ActivityResultRegistry
import app.dispatch.AssembleContinuation
import app.location.UserLocationHelper
import app.settings.ui.disposeOnPause
import app.welcome.ResultContract
import kotlinx.coroutines.flow.asStateFlow
import dalritor.applink.weather.AdvancedWeatherFragment

class AdvancedWeatherObserver(registry: ActivityResultRegistry, val advancedWeatherFragment: AdvancedWeatherFragment, val weatherRepository: WeatherRepository, val gpsUserLocationHelper: UserLocationHelper) {
    var resumed = false
    /**
     * Read-only views, so observers can read repository state but cannot emit into it.
     */
    val loadingState = weatherRepository.loadingState.asStateFlow()
    val weatherDataState = weatherRepository.weatherDataState.asStateFlow()
    /**
     * Exposes the repository's purchasable flag under this name.
     */
    val locationState = weatherRepository.purchasable.asStateFlow()
    /**
     * Result launchers must be registered before the fragment starts, so this happens at
     * construction.
     */
    val locationPermissionLauncher = advancedWeatherFragment.registerForActivityResult(ResultContract(4), registry, AssembleContinuation(19))

    init {
        disposeOnPause(::onFragmentResumed, advancedWeatherFragment)
    }
}
