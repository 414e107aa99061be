/*
 * Keeps the weather model shown for the user's location or a selected camera, and fills the local
 * cache from a batched forecast request. A placeholder model is built first. The init block then
 * starts five collectors in the activity's lifecycle scope on the IO dispatcher. A fetch uses a
 * location guessed from the GPS fix or the account address, and handleWeatherFetchResult stores
 * either the returned report or an error report in the cache before starting location updates.
 * forceRefresh and fetchDataFromDb share fetchJob, so starting a new refresh cancels the one still
 * running.
 */
package app.weather3

import dalritor.applink.R
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.account.AccountHelpers.logErrorWithCause
import app.account.result.AsyncResult
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.cache.local.LocalCacheMetaData
import app.cameralist.controller.CameraListRepository
import app.camera.banner.DateStringHelper
import app.di.providers.WeatherApiClient
import app.di.providers.WeatherMoshiConverter
import app.di.providers.WeatherResponse
import app.location.UserLocationHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.UserMarkerRepository
import app.model.CameraId
import app.model.CameraIds
import app.settings.ui.CursorColumnUtils.formatLimitLabel as formatTemperature
import app.settings.ui.launchTask
import app.weather.WeatherErrorReason
import app.weather.WeatherModel
import app.weather.WeatherOverviewMapper
import app.weather.WeatherUtils
import app.weather.BarometricInfo
import app.weather.CurrentCondition
import app.weather.LocationData
import kotlinx.coroutines.Job
import clock.TimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import formats.TimeFormat
import app.weather.LocationItemModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import subscription.storage.StorageSubscriptionsRepository
import coordinates.CoordinatesType
import java.time.temporal.ChronoUnit
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.weather.data.WeatherResultDO

/**
 * Every coroutine it launches runs in baseActivity's lifecycleScope, so each one is cancelled when
 * that activity is destroyed.
 */
class WeatherRepository(
    private val baseActivity: BaseActivity,
    private val ioDispatcher: CoroutineDispatcher,
    val gpsUserLocationHelper: UserLocationHelper,
    val weatherModelAssembler: WeatherOverviewMapper,
    val weatherNetworkService: WeatherApiClient,
    private val localEntityAssembler: LocalCacheEntityFactory,
    val localCacheDao: LocalCacheDao,
    val timeService: TimeProvider,
    val accountRepository: AccountRepository,
    val cameraListRepository: CameraListRepository,
    val userMarkerRepository: UserMarkerRepository,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val stringProvider: StringProvider,
    private val aerisMoshiConverter: WeatherMoshiConverter,
    val preferenceService: PreferenceService,
    dateStringHelper: DateStringHelper
) {
    /**
     * Starts at CameraIds.EMPTY and is written only by setCameraId. cameraFlow is the same
     * instance, so a write through either name is seen through both.
     */
    private val cameraIdFlow = MutableStateFlow(CameraIds.EMPTY)
    /** The selected camera id flow, under the name that the Java sheet content reads as a field. */
    @JvmField
    val cameraFlow: MutableStateFlow<CameraId> = cameraIdFlow
    val loadingState = MutableStateFlow(ChainedType.NOT_LOADING)
    /**
     * Starts with the placeholder from emptyWeatherModel. Its cache metadata is already obsolete,
     * so the first refreshIfStale always forces a fetch.
     */
    val weatherDataState = MutableStateFlow(emptyWeatherModel(dateStringHelper))
    private val isLoadingFlow = MutableStateFlow(true)

    // The cache, mapper and weather state under the names that the settings collectors read.
    val localCache: LocalCacheDao get() = localCacheDao
    val weatherMapper: WeatherOverviewMapper get() = weatherModelAssembler
    val weatherState get() = weatherDataState

    /** The flag the weather model is built with (includeLocation), under the name the account's collectors read it. */
    val isMetric: Boolean get() = includeLocation

    /** Whether the user's storage plan can still be bought up; published by [WeatherEmitter]. */
    val purchasable = MutableStateFlow(false)

    /** The places the location picker offers: the current location first, then each camera. */
    var locationItems: List<LocationItemModel> = emptyList()
    var userLines: List<*> = emptyList<Any?>()

    private var queue: MutableList<Any?> = arrayListOf()
    private var cachedItems: List<Any?> = emptyList()
    /**
     * Never assigned in this class, so it stays false. It is passed as staleWhileRevalidate by
     * refreshWeatherStatus and as the include flag to buildOverview. While it is false,
     * guessUserLocation ignores a GPS fix.
     */
    private var includeLocation = false
    /**
     * Every debug call in this class goes through this logger, except those in fetchWeather, which
     * uses the network client's logger instead.
     */
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Holds the last refresh launched by forceRefresh or fetchDataFromDb. Each of them cancels it
     * before storing a new one, so only one refresh runs at a time.
     */
    private var fetchJob: Job? = null

    init {
        // Both values are read once, when the repository is built, and handed to their collectors
        // as starting values.
        var accountMetric = accountRepository.currentAccountModel2().isMetric
        var timeFormat = preferenceService.getTimeFormat()
        // Each collector gets its own coroutine because a collect suspends for as long as its flow
        // lives; run in sequence, the first would block the others.
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            collectMetricPreference(accountMetric)
        }
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            collectTimeFormat(timeFormat)
        }
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            collectCameraSelection()
        }
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            collectLocationUpdates()
        }
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            collectWeatherState()
        }
    }

    /**
     * Placeholder model with empty values, shown until weather data is available.
     */
    private fun emptyWeatherModel(dateStringHelper: DateStringHelper): WeatherModel {
        // Set one year in the past. Every day name in the placeholder is derived from this instant
        // plus a number of days.
        val now = timeService.now2().minusYears(1)
        val isMetric = accountRepository.currentAccountModel2().isMetric
        val hourlyForecastHours = preferenceService.getAdvancedWeatherHourlyForecastHours()
        val forecastDays = preferenceService.getAdvancedWeatherForecastDays()

        // Starts with one entry, and the loop adds hourlyForecastHours − 1 more. For any setting
        // of 1 or more, the list holds hourlyForecastHours entries; for 0 it still holds one.
        val hourlyForecasts = mutableListOf(
            WeatherUtils.forecastInHours(
                dateStringHelper,
                1L,
                stringProvider,
                WeatherUtils.dayOfWeekName(now.plusDays(1), stringProvider),
                isMetric
            )
        )
        for (hour in 1 until hourlyForecastHours) {
            hourlyForecasts.add(
                WeatherUtils.forecastInHours(
                    dateStringHelper,
                    hour.toLong(),
                    stringProvider,
                    WeatherUtils.dayOfWeekName(now.plusDays(1), stringProvider),
                    isMetric
                )
            )
        }

        // One entry for day 1, then the loop adds days 2..forecastDays. For example, with 5
        // forecast days the list names now+1 through now+5. With 1 or fewer days it keeps just the
        // first entry.
        val dailyForecasts = mutableListOf(
            WeatherUtils.emptyCondition(stringProvider, WeatherUtils.dayOfWeekName(now.plusDays(1), stringProvider), isMetric)
        )
        // The sun, moon and barometric lists each start with one element and grow over the same
        // 2..forecastDays range, so all four daily lists end up the same length. Every sun entry
        // is the same object, and so is every moon entry.
        val sunInfo = WeatherUtils.emptySunInfo
        val dailySunInfos = mutableListOf(sunInfo)
        val moonInfo = WeatherUtils.emptyMoonInfo
        val dailyMoonInfos = mutableListOf(moonInfo)
        val dailyBarometricInfos = mutableListOf(BarometricInfo("-", null))
        for (day in 2..forecastDays) {
            dailyForecasts.add(
                WeatherUtils.emptyCondition(
                    stringProvider,
                    WeatherUtils.dayOfWeekName(now.plusDays(day.toLong()), stringProvider),
                    isMetric
                )
            )
        }
        for (day in 2..forecastDays) {
            dailySunInfos.add(sunInfo)
        }
        for (day in 2..forecastDays) {
            dailyMoonInfos.add(moonInfo)
        }
        for (day in 2..forecastDays) {
            dailyBarometricInfos.add(BarometricInfo("-", null))
        }

        // The day-count label replaces "{forecast_days_number}" with forecastDays. The metadata's
        // two timestamps lie 50 years before now and its obsolete flag is true, so refreshIfStale
        // treats the placeholder as stale.
        return WeatherModel(
            LocationData(2131231483, ""),
            "",
            CurrentCondition(
                "",
                formatTemperature(stringProvider, isMetric, null, null),
                WeatherUtils.formatValueWithUnit(stringProvider, 2131956560, isMetric),
                WeatherUtils.formatValueWithUnit(stringProvider, 2131956562, isMetric),
                2131231483
            ),
            WeatherUtils.emptyCondition(stringProvider, WeatherUtils.dayOfWeekName(now.plusDays(1), stringProvider), isMetric),
            WeatherUtils.emptyCondition(stringProvider, WeatherUtils.dayOfWeekName(now.plusDays(2), stringProvider), isMetric),
            WeatherUtils.emptyCondition(stringProvider, WeatherUtils.dayOfWeekName(now.plusDays(3), stringProvider), isMetric),
            BarometricInfo("-", null).let { barometricInfo ->
                sunInfo
            },
            moonInfo,
            "-",
            BarometricInfo("-", null),
            "-",
            hourlyForecasts,
            stringProvider.getString2(2131956549).replace("{forecast_days_number}", forecastDays.toString()),
            dailyForecasts,
            dailySunInfos,
            dailyMoonInfos,
            dailyBarometricInfos,
            CoordinatesType.IS_USER_LOCATION,
            CameraIds.EMPTY,
            LocalCacheMetaData(now.minusYears(50), now.minusYears(50), true)
        )
    }

    /**
     * The starting value is wrapped in a Ref.BooleanRef, a mutable holder that the collector keeps
     * across emissions.
     */
    private suspend fun CoroutineScope.collectMetricPreference(isMetric: Boolean) =
        BooleanFlowCollector(this@WeatherRepository, Ref.BooleanRef().also { it.element = isMetric })(this)

    /**
     * Same pattern as collectMetricPreference, with the time format held in a Ref.ObjectRef.
     */
    private suspend fun CoroutineScope.collectTimeFormat(timeFormat: TimeFormat) =
        TimeFormatCollector(this@WeatherRepository, Ref.ObjectRef<TimeFormat?>().also { it.element = timeFormat })(this)

    private suspend fun CoroutineScope.collectCameraSelection() = ForecastFlowCollector(this@WeatherRepository)(this)

    private suspend fun CoroutineScope.collectWeatherState() = with(FetchAerisLambda(this@WeatherRepository)) { invoke() }

    /** The fetch that the screen's refresh asks for: always a new one. */
    fun fetchWeatherData() = forceRefresh()

    /** The weather that the screen shows on opening: refreshed only when stale. */
    fun loadWeather() = refreshIfStale()

    /**
     * Suspends for as long as locationState is collected. Each non-null location triggers a status
     * check, and null values are skipped.
     */
    suspend fun collectLocationUpdates() {
        gpsUserLocationHelper.locationState.collect { location ->
            if (location != null) {
                refreshWeatherStatus()
            }
        }
    }

    suspend fun refreshWeatherStatus() {
        // A fetch happens only while the shown model has an empty location name, as the
        // placeholder does. The fetch result is discarded here; if no location can be guessed, the
        // error reason is still cached.
        if (weatherDataState.value.location.location == "") {
            fetchWeatherAtGuessedLocation(includeLocation)
        }
    }

    suspend fun locationUpdateBlock() {
        gpsUserLocationHelper.startLocationUpdates()
    }

    suspend fun handleWeatherFetchResult(result: AsyncResult<WeatherResponse>) {
        // The elapsed time covers only the debug log, so it is close to 0. With elapsed = 3 ms,
        // the delay is 997 ms, so handling a result takes about one second. If elapsed exceeds
        // 1000, delay gets a non-positive value and returns at once.
        val start = timeService.now2()
        logger.debug("WeatherRepository handleWeatherFetchResult result:$result")
        val elapsed = ChronoUnit.MILLIS.between(start, timeService.now2())
        val delayTime = 1000L - elapsed
        delay(delayTime)
        when {
            result.error == null -> {
                val weatherResponse = result.value
                if (weatherResponse != null) {
                    val updated = timeService.now2()
                    // Both timestamps lie 50 years back and obsolete is true. This metadata is
                    // used only to build the overview whose location name is checked below.
                    val cacheMetaDataIncludingLocation = LocalCacheMetaData(
                        updated.minusYears(50),
                        updated.minusYears(50),
                        true
                    )

                    var shouldIncludeLocation = includeLocation
                    val weatherResultDO = weatherResponse.weatherResultDO
                    val weatherOverview =
                        weatherModelAssembler.buildOverview(weatherResultDO, cacheMetaDataIncludingLocation, shouldIncludeLocation)
                    val geoLocation = weatherOverview.location.location
                    // An empty location name means the report could not be placed. With location
                    // permission granted, the cached reason is COULD_NOT_DETERMINE_CONDITION;
                    // without it, COULD_NOT_DETERMINE_POSITION.
                    if (geoLocation.isEmpty()) {
                        val other = WeatherOverviewMapper.resultForUnknownReason(
                            if (gpsUserLocationHelper.hasLocationPermission())
                                WeatherErrorReason.COULD_NOT_DETERMINE_CONDITION
                            else
                                WeatherErrorReason.COULD_NOT_DETERMINE_POSITION
                        )
                        val newEntity =
                            localEntityAssembler.createFromJson(aerisMoshiConverter.toJson(other))
                        localCacheDao.insert(newEntity)
                    } else if (weatherResultDO != null) {
                        // A report without a location name is replaced by a position error.
                        // Otherwise the report is serialized to JSON and inserted as it is.
                        if (weatherResultDO.locationName == null) {
                            val other =
                                WeatherOverviewMapper.resultForUnknownReason(WeatherErrorReason.COULD_NOT_DETERMINE_POSITION)
                            val newEntity =
                                localEntityAssembler.createFromJson(aerisMoshiConverter.toJson(other))
                            localCacheDao.insert(newEntity)
                        } else {
                            val newEntity =
                                localEntityAssembler.createFromJson(aerisMoshiConverter.toJson(weatherResultDO))
                            localCacheDao.insert(newEntity)
                        }
                    }
                }
            }

            else -> if (localCacheDao.getEntity("AERIS_URL") != null) {
                val time = timeService.now2()
                localCacheDao.updateLastQueried("AERIS_URL", time)
            } else {
                cacheErrorReason(null)
            }
        }
        // Reached on every path, success or failure, so location updates are always started after
        // a result is handled.
        launchUserLocationUpdate()
    }

    private fun launchUserLocationUpdate() {
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            locationUpdateBlock()
        }
    }

    /**
     * Cancels the previous refresh before launching RefreshLocationLambda on the given dispatcher,
     * which is the IO dispatcher unless another is passed.
     */
    private fun forceRefresh(dispatcher: CoroutineDispatcher = ioDispatcher) {
        logger.debug("WeahterRepository forceRefresh")
        fetchJob?.cancel()
        fetchJob = baseActivity.lifecycleScope.launchTask(dispatcher) { with(RefreshLocationLambda(this@WeatherRepository)) { invoke() } }
    }

    /**
     * Uses the same cancel-then-launch pattern as forceRefresh, so a refresh for a chosen location
     * replaces any refresh in progress.
     */
    fun fetchDataFromDb(userLocation: Any?, locationName: String) {
        logger.debug("WeatherRepository fetchDataFromDb")
        fetchJob?.cancel()
        fetchJob = baseActivity.lifecycleScope.launchTask(ioDispatcher) {
            with(UpdateLocationLambda(this@WeatherRepository, userLocation, locationName)) { invoke() }
        }
    }

    fun setCameraId(cameraId: CameraId) {
        cameraIdFlow.value = cameraId
    }

    /**
     * Calls execute(), which blocks the calling thread until the response arrives, so it belongs
     * on a background dispatcher. Any exception, or a response that is not successful, yields an
     * AsyncResult with no value and a RuntimeException.
     */
    fun fetchWeather(lastUserLocation: UserLocation): AsyncResult<WeatherResponse> {
        val days = preferenceService.getAdvancedWeatherForecastDays()
        val hourlyWeatherForecastHours = preferenceService.getAdvancedWeatherHourlyForecastHours()

        val context = weatherNetworkService.application
        // This local logger hides the repository's logger for the rest of the method.
        val logger = weatherNetworkService.logger
        logger.debug("WeatherNetworkService fetchWeather START lastUserLocation:$lastUserLocation")
        try {
            // Aeris API batch request; endpoints are separated by commas
            val fields = "/conditions%3Ffields=periods.weatherCoded,periods.icon,periods.tempC,periods.tempF,periods.dateTimeISO,periods.windDir,periods.windSpeedKPH,periods.windSpeedMPH,periods.pressureMB,periods.pressureIN,periods.pop%26pfrom=now,"
            val aerisObservationFields = "/conditions%3Ffields=periods.pressureMB%26from=-3hours%26to=now,"
            val aerisForecastsFields = "/forecasts%3Ffields=periods.maxTempC,periods.maxTempF,periods.minTempC,periods.minTempF,periods.dateTimeISO,periods.icon,periods.pop%26plimit="+4+","
            val aerisPlacesFields = "/places%3Ffields=place.name,place.stateFull,place.countryFull,"
            val aerisSunMoonFields = "/sunmoon%3Ffields=sun.rise,sun.set,moon.rise,moon.set,moon.phase.phase,moon.transit,moon.underfoot,"

            // one hourly period more than the number of hours displayed
            val totalHourlyFetchCount = hourlyWeatherForecastHours + 1
            val aerisForecastFields =
                "/forecasts%3Ffields=periods.maxTempC,periods.maxTempF,periods.minTempC,periods.minTempF,periods.dateTimeISO,periods.windDir,periods.windSpeedKPH,periods.windSpeedMPH,periods.icon,periods.pop%26pfrom=now%26to=+1days&plimit=$totalHourlyFetchCount&filter="+"1h"+","
            val aerisMinMaxForecastFields =
                "/forecasts%3Ffields=periods.maxTempC,periods.maxTempF,periods.minTempC,periods.minTempF,periods.dateTimeISO,periods.windDir,periods.windSpeedKPH,periods.windSpeedMPH,periods.icon,periods.pop%26pfrom=tomorrow%26to=+${days}days&plimit=$days&filter="+"24h"+","
            val aerisDailySunMoonForecastFields =
                "/sunmoon%3Ffields=sun.rise,sun.set,moon.rise,moon.set,moon.phase.phase,moon.transit,moon.underfoot%26pfrom=tomorrow%26to=+${days}days&plimit=$days&filter="+"24h"+","
            val aerisDailyPressureObservationFields =
                "/conditions%3Ffields=periods.weatherCoded,periods.icon,periods.tempC,periods.tempF,periods.dateTimeISO,periods.windDir,periods.windSpeedKPH,periods.windSpeedMPH,periods.pressureMB,periods.pressureIN%26pfrom=tomorrow%26to=+${days}days&plimit=$days&filter="+"24h"

            val location = lastUserLocation.toString()
            // Every segment but the last ends with a comma, so plain concatenation gives a
            // comma-separated batch. The client id and client secret are read from string
            // resources.
            val batchUrl =
                fields+
                        aerisObservationFields+
                        aerisForecastsFields+
                        aerisPlacesFields+
                        aerisSunMoonFields+
                        aerisForecastFields+
                        aerisMinMaxForecastFields+
                        aerisDailySunMoonForecastFields+
                        aerisDailyPressureObservationFields
            val response = weatherNetworkService.weatherService.fetchBatch(
                location,
                context.getString(R.string.aeris_client_id),
                context.getString(R.string.aeris_client_secret),
                batchUrl
            ).execute()
            if (response.isSuccessful) {
                // A null body becomes "{}", so the converter always receives a JSON object.
                val bodyString = (response.body() as ResponseBody?)?.string() ?: "{}"
                val boundReport =
                    weatherNetworkService.aerisMoshiConverter.fromJson(bodyString, false)
                logger.debug("WeatherNetworkService fetchWeather response:$response")
                return AsyncResult(WeatherResponse(boundReport, bodyString), null)
            }
        } catch (ie: Exception) {
            logErrorWithCause(
                "WeatherNetworkService fetchWeather error:",
                ie,
                logger,
                ie
            )
            // Only the two connectivity exception types notify connectivityState. Any other
            // exception is just logged.
            when (ie) {
                is NoConnectivityException,
                is ServerConnectivityException -> weatherNetworkService.connectivityState.onNetworkConnectionError()
            }
        }
        return AsyncResult(null, RuntimeException("WeatherNetworkService fetchWeather"))
    }

    fun cacheErrorReason(reason: WeatherErrorReason?) {
        // The reason is stored by its enum name. A null or any other reason maps to an empty
        // string.
        val value = when (reason) {
            WeatherErrorReason.COULD_NOT_DETERMINE_POSITION -> "COULD_NOT_DETERMINE_POSITION"
            WeatherErrorReason.COULD_NOT_DETERMINE_CONDITION -> "COULD_NOT_DETERMINE_CONDITION"
            else -> ""
        }
        // The error travels as a report whose only set field is locationName, serialized into the
        // same cache as real reports.
        val errorResult =
            WeatherResultDO(
                locationName = value
            )
        val newEntity =
            localEntityAssembler.createFromJson(aerisMoshiConverter.toJson(errorResult))
        localCacheDao.insert(newEntity)
    }

    /**
     * Get a best estimation of the user's location.
     *
     * @param staleWhileRevalidate whether the GPS coordinates may be used
     * @return a usable UserLocation instance or null if none can be obtained.
     */
    fun guessUserLocation(staleWhileRevalidate: Boolean): UserLocation? {
        // Reads the current value once; it does not wait for a fix.
        val gpsLocation = gpsUserLocationHelper.locationState.value
        logger.debug("WeatherRepository guessUserLocation START gpsLocation:$gpsLocation")

        val result = if (gpsLocation == null) {
            val accountModel = accountRepository.currentAccountModel2()
            // Without a GPS fix, the account's city, state and country serve as the location. An
            // empty city means no location at all.
            if (accountModel.city.isNotEmpty()) {
                var state = accountModel.territoryIso
                // Keeps only the part after the first dash. For example, "US-CA" becomes "CA"; a
                // value with no dash is kept whole.
                if (state.indexOf("-") >= 0) {
                    state = state.substring(state.indexOf("-") + 1)
                }
                UserLocation.UserText(
                    city = accountModel.city,
                    state,
                    country = accountModel.countryIso
                )
            } else {
                null
            }
        } else if (staleWhileRevalidate) {
            UserLocation.Exact(
                latitude = gpsLocation.latitude,
                longitude = gpsLocation.longitude
            )
        } else {
            null
        }
        logger.debug("WeatherRepository guessUserLocation END result:$result")
        return result
    }


    /**
     * Same as [fetchWeather], but this time the geographic location is not given, this method will try to guess it with
     * available properties, using [guessUserLocation].
     *
     * @param staleWhileRevalidate whether the GPS coordinates may be used
     * @return the fetch result, or null if the location could not be guessed.
     */
    fun fetchWeatherAtGuessedLocation(staleWhileRevalidate: Boolean): AsyncResult<WeatherResponse>? {
        val userLocation: UserLocation? = guessUserLocation(staleWhileRevalidate)
        return if (userLocation != null) {
            var resultFetchWeather = fetchWeather(userLocation)
            val resultValue = resultFetchWeather.value

            // Marks any returned report as the user's location and gives it the localized "current
            // location" name, whichever location was sent.
            resultValue?.weatherResultDO?.let { weatherResultDO ->
                weatherResultDO.coordinatesType = CoordinatesType.IS_USER_LOCATION.id
            }

            // Every successful response is named the current location, as a fetch at the user's
            // location is.
            resultFetchWeather.value?.let { weatherResponse ->
                weatherResponse.weatherResultDO?.locationName =
                    stringProvider.getString2(R.string.current_location)
            }

            resultFetchWeather
        } else {
            // With no guessable location, an error reason is cached. It is
            // COULD_NOT_DETERMINE_CONDITION when GPS was allowed and COULD_NOT_DETERMINE_POSITION
            // otherwise. Location updates are then started, and null is returned.
            cacheErrorReason(if (staleWhileRevalidate) WeatherErrorReason.COULD_NOT_DETERMINE_CONDITION else WeatherErrorReason.COULD_NOT_DETERMINE_POSITION)
            launchUserLocationUpdate()
            null
        }
    }

    fun refreshIfStale() {
        val localCacheMetaData = weatherDataState.value.localCacheMetaData
        // Expired when updatedOn lies more than one hour back. For example, with updatedOn at
        // 10:00 and now at 11:30, 10:30 is after 10:00, so the data is expired.
        val hasExpired = timeService.now2().minusHours(1).isAfter(localCacheMetaData.updatedOn)
        logger.debug(
            "WeatherRepository refreshIfStale obsolete:" + weatherDataState.value.localCacheMetaData.obsolete
                    + " hasExpired:" + hasExpired
        )
        if (weatherDataState.value.localCacheMetaData.obsolete || hasExpired) {
            forceRefresh()
        } else {
            // For fresh data, only the status check runs. It fetches again just when the shown
            // location name is empty.
            baseActivity.lifecycleScope.launch(ioDispatcher) {
                refreshWeatherStatus()
            }
        }
    }
}
