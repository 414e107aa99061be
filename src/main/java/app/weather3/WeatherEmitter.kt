/*
 * Receives values from several repository flows and writes results into the weather repository,
 * with the constructor's type choosing the conversion. Each event is cast to the class that branch
 * expects, so a mismatched event throws ClassCastException.
 */
package app.weather3

import dalritor.applink.R
import app.cameralist.controller.CameraListData
import app.maps.repository.MarkerListState
import app.weather.LocationItemModel
import app.weather.WeatherModel
import factories.StorageSubscription
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import soldavik.isPurchasable

// type 0: camera locations, 1: storage plan, 2: user lines, else: weather data
class WeatherEmitter(private val weatherRepository: WeatherRepository, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        when (type) {
            0 -> {
                // Throws CancellationException if the collecting coroutine was cancelled, so no
                // state is written after cancellation; every branch does this first.
                coroutineContext.ensureActive()
                val cameras = (event as CameraListData).cameras
                val collection = ArrayList<LocationItemModel>(cameras.size)
                for (constant in cameras) {
                    collection.add(LocationItemModel(R.drawable.ic_location_marked, false, constant))
                }
                // toMutableList copies the list, so the entry added below goes into this copy, not
                // the ArrayList built above.
                val mutableCollection = collection.toMutableList()
                weatherRepository.locationItems = mutableCollection
                // The current location entry always comes first
                mutableCollection.add(0, LocationItemModel(R.drawable.ic_location_current, true, null))
            }
            1 -> {
                coroutineContext.ensureActive()
                // Emits true or false from the plan's isPurchasable check.
                weatherRepository.purchasable.emit((event as StorageSubscription).plan.isPurchasable())
            }
            2 -> {
                coroutineContext.ensureActive()
                weatherRepository.userLines = (event as MarkerListState).list
            }
            else -> {
                coroutineContext.ensureActive()
                val model = event as WeatherModel
                weatherRepository.logger.log("WeatherRepository fetchWeatherData model:$model")
                // The model is emitted before loading ends, so a collector reacting to NOT_LOADING
                // finds the new data already set.
                weatherRepository.weatherDataState.emit(model)
                weatherRepository.loadingState.emit(ChainedType.NOT_LOADING)
            }
        }
    }
}
