package app.weather3

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultCallback
import app.settings.ui.disposeOnPause
import app.gallery.tagcorrection.ReceiverDispatchFunction
import kotlinx.coroutines.coroutineScope
import app.location.UserLocationHelper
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
    val locationPermissionLauncher = weatherFragment.registerForActivityResult(ResultContract(4), registry, ActivityResultCallback<Any?> {
        // The answer is acted on by the fragment's next resume (onFragmentResumed), which follows
        // the permission dialog.
    })

    /** The fragment that the resume handler and its location job run on. */
    val fragment get() = weatherFragment

    init {
        disposeOnPause(::onFragmentResumed, weatherFragment)
    }

    /** Asks for the location permission, or loads the weather, as the resume handler decides. */
    fun onFragmentResumed() {
        ReceiverDispatchFunction(this, 22).invoke()
    }

    /** Waits for the first location fix, then fetches the weather there. */
    suspend fun locationJob() = coroutineScope { LocationLambda(this@WeatherObserver)(this) }
}
