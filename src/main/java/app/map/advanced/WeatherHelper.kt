package app.map.advanced

import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.ui.EvleRenViewModel
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapLoadedCallback
import com.jalrinex.mapsgl.anim.AnimationState
import com.jalrinex.mapsgl.config.weather.account.JalrinexAccount
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import com.jalrinex.mapsgl.weather.LayerCode
import evleren.MapWeatherType
import dalritor.applink.maps.mapbox.EvleRenFragment

class WeatherHelper(
    val evleRenFragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val evleRenViewModel: EvleRenViewModel
) {

    val logger = Logger2(LogLevel.NONE, false, 0)



    /**
     * Set by WeatherMapLayoutListener on first layout. Until then any access throws, which the
     * catch blocks below absorb.
     */
    lateinit var mapboxController: MapboxMapController

    lateinit var weatherAccount: JalrinexAccount


    /**
     * Held as fields so the same callback instances are passed to the subscriptions.
     */
    val cameraChangedListener = CameraChangedCallback {
         Unit
    }

    val mapLoadedListener = MapLoadedCallback {
        Unit
    }

    var layerId: String? = null

    var mapLoadedSubscription:  Cancelable? = null
    var cameraChangedSubscription: Cancelable?= null



    fun pauseTimeline(){
        val animationState = AnimationState.initial
        try {
            mapboxController.timeline.pause()
        } catch (e: Exception) {
            logger.error("Error pausing timeline: ${e.message}")
        }
    }


    /** Plays the weather timeline; a failure is logged, as for [pauseTimeline]. */
    fun playWeatherTimeline() {
        try {
            mapboxController.timeline.play()
        } catch (e: Exception) {
            logger.error("Error playing timeline: ${e.message}")
        }
    }

    /** Puts the weather timeline back to its start; a failure is logged. */
    fun resetWeather() {
        try {
            mapboxController.timeline.reset()
        } catch (e: Exception) {
            logger.error("Error resetting timeline: ${e.message}")
        }
    }

    /**
     * The time slider: the weather timeline then runs from its start to [offset] ms after it, as
     * the first layout sets it up with its default span.
     */
    @Suppress("UNUSED_PARAMETER")
    fun seekWeather(weatherType: MapWeatherType, offset: Long) {
        try {
            mapboxController.timeline.setEndDateUsingOffset(offset, mapboxController.timeline.start)
        } catch (e: Exception) {
            logger.error("Error seeking timeline: ${e.message}")
        }
    }

    /** Puts the wind layer on the map in place of the current weather layer. */
    fun showWindLayer() = showWeatherLayer(LayerCode.WIND_PARTICLES)

    /** Puts the precipitation radar on the map in place of the current weather layer. */
    fun showRadarLayer() = showWeatherLayer(LayerCode.RADAR)

    /** The layer goes on under its code's name, which [stopWeather] takes off again. */
    private fun showWeatherLayer(code: LayerCode) {
        stopWeather()
        try {
            mapboxController.addLayer(code.name)
            layerId = code.name
            mapboxController.timeline.play()
        } catch (e: Exception) {
            logger.error("Error adding weather layer: ${e.message}")
        }
    }

    /** Takes the weather overlay off the map: [stopWeather] under the name the map's weather switch calls. */
    fun hideWeatherOverlay() = stopWeather()

    fun stopWeather(){
        try {
            mapboxController.timeline.pause()
            mapboxController.timeline.reset()
            // The id is cleared only after removeLayer returns; if removal throws, it is kept.
            layerId?.let {
                mapboxController.removeLayer(it)
                layerId = null
            }
        } catch (e: Exception) {
            logger.error(e.message ?: "")
        }
    }

    /**
     * Cancels the map subscriptions; calling it again once they are gone does nothing.
     */
    fun destroy() {
        mapLoadedSubscription?.cancel()
        mapLoadedSubscription = null
        cameraChangedSubscription?.cancel()
        cameraChangedSubscription = null
    }

    init {
        val animationState = AnimationState.initial
        // Ties cleanup to the fragment's view lifetime.
        app.settings.ui.onViewDestroyed(this::onViewDestroyed, evleRenFragment)
    }

    /**
     * Failures in either step are logged, never thrown.
     */
    fun onViewDestroyed() {
        pauseTimeline()
        stopWeather()
    }

}
