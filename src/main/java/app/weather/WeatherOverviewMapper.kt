/*
 * Turns a weather batch result, taken either from a cache entity or passed in directly, into a
 * WeatherModel for display. buildEntityOverview decodes the entity's JSON and its cache metadata,
 * then hands both to buildOverview. buildOverview picks each section out of the batch by the type
 * of its response, formats values in the account's unit system, and puts localized placeholders in
 * place of any missing section. The private helpers format wind, moon data and day cards. The
 * companion builds an error-only result and the placeholder rows.
 */
package app.weather

import app.account.AccountRepository
import app.di.providers.WeatherMoshiConverter
import app.cache.local.LocalCacheEntity
import app.cache.local.LocalCacheEntityFactory
import app.cache.local.LocalCacheMetaData
import clock.TimeProvider
import coordinates.CoordinatesType
import app.camera.banner.DateStringHelper
import app.settings.ui.CursorColumnUtils.formatLimitLabel
import app.locale.StringProvider
import app.locale.toLocale
import app.applink.prefs.PreferenceService
import dalritor.applink.R
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO.WeatherConditionPeriodDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionListBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO.WeatherForecastPeriodDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastList7DaysBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherPlaceBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherMoonDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO
import dalritor.applink.weather.data.WeatherResponseListDO
import dalritor.applink.weather.data.WeatherResultDO
import app.weather.WeatherUtils.dayOfWeekName
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Holds no mutable state of its own, so each call depends only on its arguments and on what the
 * injected providers return at that moment: account units, the clock, preferences and strings.
 */
class WeatherOverviewMapper @Inject constructor(
    private val timeService: TimeProvider,
    private val aerisMoshiConverter: WeatherMoshiConverter,
    private val dateStringHelper: DateStringHelper,
    private val accountRepository: AccountRepository,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val weatherLastUpdatedHelper: WeatherLastUpdatedHelper,
    private val stringProvider: StringProvider,
    private val preferenceService: PreferenceService,
    private val weatherCodeToTextHelper: LocaleContext,
) {

    /**
     * Decodes the stored JSON with the converter, passing true as its second argument, and reads
     * the entity's cache metadata through the factory. The metadata goes into the model unchanged
     * as localCacheMetaData and also drives the last-updated text.
     */
    fun buildEntityOverview(entity: LocalCacheEntity, online: Boolean): WeatherModel {
        val result = aerisMoshiConverter.fromJson(entity.json, true)
        val lastKnownData = localEntityAssembler.localMetaData(entity)
        return buildOverview(result, lastKnownData, online)
    }

    /** [buildEntityOverview] under the name the account's collectors call. */
    fun toModel(entity: LocalCacheEntity, online: Boolean): WeatherModel = buildEntityOverview(entity, online)

    /**
     * wrdo may be null and is then replaced by an empty WeatherResultDO, so every section falls
     * back to its placeholder instead of failing. Each section takes the first batch response of
     * the wanted type from wrdo.response.responses. The order of responses in that list does not
     * matter, but only the first response of each type is read.
     */
    fun buildOverview(
        wrdo: WeatherResultDO?,
        localCacheMetaData: LocalCacheMetaData,
        isOnline: Boolean,
    ): WeatherModel {
        // The unit flag and the current time are read once here and shared by all sections built
        // from real data below.
        val isMetric = accountRepository.getCurrentAccountModel().isMetric
        val rightNow = timeService.now()

        val wrdo = wrdo ?: WeatherResultDO()

        // Only the first period of the first condition response counts as the current condition.
        // With none, an empty period gives null fields, which the formatters render in their empty
        // forms.
        val currentConditionWeatherPeriod =
            (wrdo.response?.responses?.firstOrNull { it is WeatherConditionBatchResponseDO } as? WeatherConditionBatchResponseDO)
                ?.response
                ?.firstOrNull()
                ?.periods
                ?.firstOrNull() ?: WeatherConditionPeriodDO()


        // History periods feed only the pressure trend. An absent history yields an empty list and
        // therefore PressureTrend.EMPTY.
        val weatherConditionHistoryPeriods =
            (wrdo.response?.responses?.firstOrNull { it is WeatherConditionHistoryBatchResponseDO } as? WeatherConditionHistoryBatchResponseDO)
                ?.response
                ?.firstOrNull()
                ?.periods
                ?: emptyList()


        // Forecast period index 0 is treated as today. Its max, min and pop fill the
        // current-condition card and the precipitation text.
        val todayForecastWeatherPeriod = findForecastPeriod(wrdo, 0)

        // Sun and moon both come from the same first sun-moon response. Missing data yields empty
        // DOs, whose null times later become "-".
        val sunData = (
            wrdo.response?.responses?.firstOrNull {
                it is WeatherSunMoonBatchResponseDO
            } as? WeatherSunMoonBatchResponseDO
            )?.response?.firstOrNull()?.sun ?: WeatherSunDO()

        val moonData = (
            wrdo.response?.responses?.firstOrNull {
                it is WeatherSunMoonBatchResponseDO
            } as? WeatherSunMoonBatchResponseDO
            )?.response?.firstOrNull()?.moon ?: WeatherMoonDO()

        // Each hourly period becomes one Forecast. dateTimeISO must carry a zone or offset,
        // because ZonedDateTime.parse throws DateTimeParseException otherwise. Every period also
        // needs a non-null pop, since the !! below throws NullPointerException on null.
        val hourlyForecast = run {
            val result = mutableListOf<Forecast>()

            (wrdo.response?.responses?.firstOrNull { it is WeatherForecastListHourlyBatchResponseDO } as? WeatherForecastListHourlyBatchResponseDO)
                ?.response?.firstOrNull()?.periods
                ?.onEach {
                    // The instant is shifted into the device's default zone before the local time
                    // is taken, so the hour label shows device-local time. For example, 12:00Z
                    // becomes 14:00 in a zone at +02:00.
                    val localDateTime = ZonedDateTime.parse(it.dateTimeISO)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDateTime()

                    // forecastTime and t are both the local time attached back to the default
                    // zone, so they hold the same value.
                    val forecastTime = localDateTime.atZone(ZoneId.systemDefault())

                    val t = localDateTime.atZone(ZoneId.systemDefault())
                    // See formatWind for when this becomes "-".
                    val h = formatWind(isMetric, it.windSpeedKPH, it.windSpeedMPH, it.windDir)

                    result.add(
                        Forecast(
                            time = dateStringHelper.formatHour(forecastTime),
                            day = dayOfWeekName(t.plusDays(1), stringProvider),
                            icon = WeatherIcon.drawableOf(it.icon),
                            max = formatLimitLabel(
                                stringProvider,
                                isMetric,
                                it.maxTempC,
                                it.maxTempF
                            ),
                            min = formatLimitLabel(
                                stringProvider,
                                isMetric,
                                it.minTempC,
                                it.minTempF
                            ),
                            wind = h,
                            pop = "${it.pop!!} %"
                        )
                    )
                }
            // fake data to fill empty card
            if (result.isEmpty()) {
                // Placeholders are built only when no hourly period was read. The first entry plus
                // the loop give N entries for N hourly hours from preferences. When N is 1 or
                // less, the loop is empty and only the first entry exists.
                val t = rightNow
                result.add(
                    createHourlyForecast(
                        dateStringHelper,
                        1,
                        stringProvider,
                        dayOfWeekName(t.plusDays(1), stringProvider),
                        accountRepository.getCurrentAccountModel().isMetric
                    )
                )
                // i runs from 1 to N-1, and each placeholder's time label is the current time plus
                // i hours.
                for (i in 1 until preferenceService.getAdvancedWeatherHourlyForecastHours()) {
                    val t = rightNow
                    result.add(
                        createHourlyForecast(
                            dateStringHelper,
                            i.toLong(),
                            stringProvider,
                            dayOfWeekName(t.plusDays(1), stringProvider),
                            accountRepository.getCurrentAccountModel().isMetric
                        )
                    )
                }
            }
            result
        }

        // Builds the day list from the 7-days response, with the same zone conversion and non-null
        // pop rule as the hourly list. Here, time holds forecastTime.toString(), the full zoned
        // ISO text, and day names the period's own date.
        val forecast = run {
            val result = mutableListOf<Forecast>()

            (
                wrdo.response?.responses?.firstOrNull {
                    it is WeatherForecastList7DaysBatchResponseDO
                } as? WeatherForecastList7DaysBatchResponseDO
                )?.response?.firstOrNull()?.periods
                ?.onEach {
                    val localDateTime = ZonedDateTime.parse(it.dateTimeISO)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDateTime()

                    val forecastTime = localDateTime.atZone(ZoneId.systemDefault())
                    val t = localDateTime.atZone(ZoneId.systemDefault())
                    val h = formatWind(isMetric, it.windSpeedKPH, it.windSpeedMPH, it.windDir)

                    result.add(
                        Forecast(
                            time = forecastTime.toString(),
                            day = dayOfWeekName(t, stringProvider),
                            icon = WeatherIcon.drawableOf(it.icon),
                            max = formatLimitLabel(
                                stringProvider,
                                isMetric,
                                it.maxTempC,
                                it.maxTempF
                            ),
                            min = formatLimitLabel(
                                stringProvider,
                                isMetric,
                                it.minTempC,
                                it.minTempF
                            ),
                            wind = h,
                            pop = "${it.pop!!} %"
                        )
                    )
                }
            // fake data to fill empty card
            if (result.isEmpty()) {
                // imperialSystem holds the account's isMetric value and is passed on as the
                // isMetric argument.
                val imperialSystem = accountRepository.getCurrentAccountModel().isMetric
                val t = rightNow
                // Placeholder days start at tomorrow, rightNow plus 1 day.
                result.add(
                    createEmptyDayForecast(
                        stringProvider,
                        dayOfWeekName(t.plusDays(1), stringProvider),
                        imperialSystem
                    )
                )
                // Days 2..N follow, so N forecast days from preferences give N entries named for
                // the next N days. For example, N=3 on a Monday gives Tuesday, Wednesday and
                // Thursday. With N below 2, the range is empty and only tomorrow remains.
                for (i in 2..preferenceService.getAdvancedWeatherForecastDays()) {
                    val t = rightNow
                    result.add(
                        createEmptyDayForecast(
                            stringProvider,
                            dayOfWeekName(t.plusDays(i.toLong()), stringProvider),
                            imperialSystem
                        )
                    )
                }
            }
            result
        }

        // One SunInfo and one MoonInfo are appended for each entry of the first sun-moon list
        // response, so the two lists stay the same length. Rise and set are epoch seconds turned
        // into a time by the helper and formatted, and each shows "-" when null.
        val sunList = mutableListOf<SunInfo>()
        val moonList = mutableListOf<MoonInfo>()

        (wrdo.response?.responses?.firstOrNull {
            it is WeatherSunMoonListBatchResponseDO
        } as? WeatherSunMoonListBatchResponseDO)?.response.orEmpty()
            .forEach { data ->
                sunList.add(
                    SunInfo(
                        data.sun?.rise?.toInt()
                            ?.toLong()
                            ?.let { dateStringHelper.fromEpochSeconds(it) }
                            ?.let { dateStringHelper.formatTime(null, it) }
                            ?: "-",
                        data.sun?.set?.toInt()?.toLong()
                            ?.let { dateStringHelper.fromEpochSeconds(it) }
                            ?.let { dateStringHelper.formatTime(null, it) }
                            ?: "-",
                    )
                )
                // An entry without moon data gets a MoonInfo of "-" text fields with a fixed
                // drawable.
                moonList.add(
                    data.moon?.let {
                        buildMoonInfo(it)
                    } ?: MoonInfo("-", R.drawable.ic_weather_week_moon_full_new, "-", "-")
                )
            }

        // Without a sun-moon list, one empty entry is created plus one for each value in 2..N
        // forecast days. For example, N=5 gives 5 entries, and N below 2 gives one.
        val sunInfoList = if (sunList.isEmpty()) {
            val result = mutableListOf(WeatherUtils.emptySunInfo)
            for (i in 2..preferenceService.getAdvancedWeatherForecastDays()) {
                result.add(WeatherUtils.emptySunInfo)
            }
            result
        } else {
            sunList
        }

        // Same fill rule as the sun list, using the empty moon entry.
        val moonInfoList = if (moonList.isEmpty()) {
            val result = mutableListOf(WeatherUtils.emptyMoonInfo)
            for (i in 2..preferenceService.getAdvancedWeatherForecastDays()) {
                result.add(WeatherUtils.emptyMoonInfo)
            }
            result
        } else {
            moonList
        }

        // Builds one BarometricInfo per period of the first condition-list response, without a
        // trend icon. Metric shows pressureMB divided by ten and rounded, so 1013.25 becomes
        // 101.325 and then 101. Imperial shows pressureIN rounded to a whole number, so 29.92
        // becomes 30. A missing value for the chosen unit gives "-".
        val barometricPressureInfoList = run {
            val result = mutableListOf<BarometricInfo>()
            (wrdo.response?.responses?.firstOrNull { it is WeatherConditionListBatchResponseDO } as? WeatherConditionListBatchResponseDO)?.response?.firstOrNull()?.periods?.forEach {
                val pressure = if (isMetric) {
                    it.pressureMB?.let { (it / 10f).roundToInt() }
                } else {
                    it.pressureIN?.roundToInt()
                }
                result.add(
                    BarometricInfo(
                        pressure?.let {
                            "$it ${
                            stringProvider.getString(if (isMetric) R.string.units_metric_pressure else R.string.units_imperial_pressure)
                            }"
                        }
                            ?: "-",
                        null
                    )
                )
            }
            // Same fill rule as the sun and moon lists: N placeholder entries for N forecast days,
            // and always at least one.
            if (result.isEmpty()) {
                result.add(BarometricInfo("-", null))
                for (i in 2..preferenceService.getAdvancedWeatherForecastDays()) {
                    result.add(BarometricInfo("-", null))
                }
            }
            result
        }

        // Branches are tried in order. A null or empty locationName, or one equal to an error
        // reason's name, shows an error pin whatever the online flag. Only after those checks does
        // isOnline show locationName as given. Offline, the text comes from the place response
        // instead.
        val locationData = when {
            wrdo.locationName.isNullOrEmpty() -> LocationData(
                icon = R.drawable.ic_weather_pin_error,
                location = stringProvider.getString(R.string.weather_error_condition_not_determined)
            )

            wrdo.locationName == WeatherErrorReason.COULD_NOT_DETERMINE_CONDITION.name -> LocationData(
                icon = R.drawable.ic_weather_pin_error,
                location = stringProvider.getString(R.string.weather_error_condition_not_determined)
            )

            wrdo.locationName == WeatherErrorReason.COULD_NOT_DETERMINE_POSITION.name -> LocationData(
                icon = R.drawable.ic_weather_pin_error,
                location = stringProvider.getString(R.string.weather_error_location_not_determined)
            )

            isOnline -> LocationData(
                icon = R.drawable.ic_weather_pin,
                location = wrdo.locationName.orEmpty()
            )

            // This offline error case applies when both the place name and its region are null,
            // which includes having no place response at all. The region is stateFull unless that
            // is empty, in which case it is countryFull. Otherwise the else branch joins them as
            // "name, region", e.g. "Lyon, France".
            findWeatherPlace(wrdo)?.name == null &&
                findWeatherPlace(wrdo)?.let { if (it.stateFull.isEmpty()) it.countryFull else it.stateFull } == null -> LocationData(
                icon = R.drawable.ic_weather_pin_error,
                location = stringProvider.getString(R.string.weather_error_location_not_determined)
            )

            else -> LocationData(
                icon = R.drawable.ic_weather_pin,
                location = "${findWeatherPlace(wrdo)?.name}, ${
                findWeatherPlace(wrdo)?.let { if (it.stateFull.isEmpty()) it.countryFull else it.stateFull }
                }"
            )
        }

        // The last-updated text comes only from the cache metadata's updatedOn, not from the
        // weather data.
        val lastUpdateTime = (
            weatherLastUpdatedHelper.weatherLastUpdated(
                localCacheMetaData.updatedOn
            )
        )

        // Periods without pressureMB are dropped, and fewer than two remaining give EMPTY. Each
        // pressure is compared with the one before it, counting rises and falls, and equal
        // neighbours count as neither. For example, 1010, 1012, 1012, 1011, 1013 gives 2 rises and
        // 1 fall, so RISING. Equal counts give STEADY.
        val pressureTrend = weatherConditionHistoryPeriods
            .filter { it.pressureMB != null }
            .takeIf { it.isNotEmpty() && it.size != 1 }
            ?.let { periods ->
                var lower = 0
                var higher = 0
                // lastBar holds the previous pressure. It is null only for the first period, which
                // is why that period is not compared.
                var lastBar: Number? = null

                periods.forEach {
                    val previous = lastBar
                    when {
                        previous == null -> Unit
                        previous.toFloat() < it.pressureMB!! -> higher += 1
                        previous.toFloat() > it.pressureMB!! -> lower += 1
                    }
                    lastBar = it.pressureMB
                }
                if (higher > lower) {
                    PressureTrend.RISING
                } else if (higher < lower) {
                    PressureTrend.FALLING
                } else {
                    PressureTrend.STEADY
                }
            } ?: PressureTrend.EMPTY

        // The coded weather is turned into text and uppercased in the locale of the preferred
        // language2, so case rules follow that language. Max and min use today's forecast period
        // and are prefixed with the localized max and min labels.
        val currentCondition = CurrentCondition(
            condition = weatherCodeToTextHelper.weatherCodeToString(
                currentConditionWeatherPeriod.weatherCoded
            ).uppercase(preferenceService.language2.toLocale()),
            icon = WeatherIcon.drawableOf(currentConditionWeatherPeriod.icon),
            temperature = formatLimitLabel(
                stringProvider,
                isMetric,
                currentConditionWeatherPeriod.tempC,
                currentConditionWeatherPeriod.tempF
            ),
            max = "${
            stringProvider.getString(R.string.weather_max)
            } ${
            formatLimitLabel(
                stringProvider,
                isMetric,
                todayForecastWeatherPeriod.maxTempC,
                todayForecastWeatherPeriod.maxTempF
            )
            }",
            min = "${
            stringProvider.getString(R.string.weather_min)
            } ${
            formatLimitLabel(
                stringProvider,
                isMetric,
                todayForecastWeatherPeriod.minTempC,
                todayForecastWeatherPeriod.minTempF
            )
            }",
        )

        // Three day cards use forecast periods 1, 2 and 3, each labeled rightNow plus the same
        // number of days. A present periods list must therefore hold at least four entries,
        // because findForecastPeriod indexes it directly.
        val tomorrowForecast = createDayForecast(
            findForecastPeriod(wrdo, 1),
            rightNow,
            1,
            isMetric
        )
        val nextFewDaysForecast = createDayForecast(
            findForecastPeriod(wrdo, 2),
            rightNow,
            2,
            isMetric
        )
        val theDayAfterTomorrowForecast = createDayForecast(
            findForecastPeriod(wrdo, 3),
            rightNow,
            3,
            isMetric
        )
        // Today's sun times are epoch seconds passed through the helper and formatted, and a null
        // rise or set shows "-".
        val sunInfo = SunInfo(
            sunData.rise?.toInt()
                ?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
            sunData.set?.toInt()?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
        )

        // An empty WeatherMoonDO yields "-" for every text field.
        val moonInfo = buildMoonInfo(moonData)

        val currentWind = formatWind(
            isMetric,
            currentConditionWeatherPeriod.windSpeedKPH,
            currentConditionWeatherPeriod.windSpeedMPH,
            currentConditionWeatherPeriod.windDir
        )

        // Uses the same unit rule as the per-day pressure list: mb/10 rounded in metric, inches
        // rounded otherwise.
        val currentPressure = if (isMetric) {
            currentConditionWeatherPeriod.pressureMB?.let { (it / 10f).roundToInt() }
        } else {
            currentConditionWeatherPeriod.pressureIN?.roundToInt()
        }

        // Only the current pressure carries a trend arrow, and an EMPTY trend leaves the icon
        // null.
        val barometricPressureInfo = BarometricInfo(
            currentPressure?.let {
                "$it ${
                stringProvider.getString(if (isMetric) R.string.units_metric_pressure else R.string.units_imperial_pressure)
                }"
            } ?: "-",
            when (pressureTrend) {
                PressureTrend.FALLING -> R.drawable.ic_weather_pressure_arrow_decrease
                PressureTrend.STEADY -> R.drawable.ic_weather_pressure_arrow_steady
                PressureTrend.RISING -> R.drawable.ic_weather_pressure_arrow_increase
                PressureTrend.EMPTY -> null
            }
        )
        // Uses today's pop, so 40 becomes "40 %".
        val rainChances = todayForecastWeatherPeriod.pop?.let { "${todayForecastWeatherPeriod.pop} %" } ?: "-"
        // The localized text's {forecast_days_number} token is replaced with the configured number
        // of forecast days.
        val availableDays = stringProvider.getString(R.string.weather_forecast_availability)
            .replace("{forecast_days_number}", preferenceService.getAdvancedWeatherForecastDays().toString())
        // A null coordinatesType maps to index 0 of CoordinatesType.types, and any index outside
        // that list throws.
        return WeatherModel(
            location = locationData,
            lastUpdatedStr = lastUpdateTime,

            currentCondition = currentCondition,
            forecastTomorrow = tomorrowForecast,
            forecastDayAfterTomorrow = nextFewDaysForecast,
            forecastInTwoDays = theDayAfterTomorrowForecast,
            sunInfo = sunInfo,
            moonInfo = moonInfo,
            wind = currentWind,
            pressure = barometricPressureInfo,
            precipitation = rainChances,
            todayHourlyWeather = hourlyForecast,
            forecastDaysTitle = availableDays,
            forecastDays = forecast,
            sunInfoForecastDays = sunInfoList,
            moonInfoForecastDays = moonInfoList,
            pressureInfoForecastDays = barometricPressureInfoList,
            coordinatesType = CoordinatesType.types[wrdo.coordinatesType ?: 0],
            cameraId = wrdo.cameraId,
            localCacheMetaData = localCacheMetaData
        )
    }


    /**
     * Transit, underfoot, rise and set are epoch seconds formatted through the helper, and each is
     * "-" when null. The phase must lie in 0..1. The first entry of MoonPhase.phases whose
     * maxPhase is at least the phase supplies both name and image, so that list's order decides
     * the match; phase 0.3 takes the first entry with maxPhase 0.3 or more. Out of range or no
     * match gives "-" for crescent and the literal integer for the icon.
     */
    private fun buildMoonInfo(moonInfo: WeatherSunMoonBatchResponseDO.WeatherMoonDO): MoonInfo {
        return MoonInfo(
            overhead = moonInfo.transit?.toInt()?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
            underfoot = moonInfo.underfoot?.toInt()?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
            moonrise = moonInfo.rise?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
            moonset = moonInfo.set?.toLong()
                ?.let { dateStringHelper.fromEpochSeconds(it) }
                ?.let { dateStringHelper.formatTime(null, it) }
                ?: "-",
            crescent = moonInfo.phase?.phase?.let { it ->
                if (it < 0 || it > 1) {
                    null
                } else {
                    MoonPhase.phases.firstOrNull { phase -> it <= phase.maxPhase }?.nameRes
                }
            }?.let { stringProvider.getString(it) }
                ?: "-",
            icon = moonInfo.phase?.phase?.let { it ->
                if (it < 0 || it > 1) {
                    null
                } else {
                    MoonPhase.phases.firstOrNull { phase -> it <= phase.maxPhase }
                }
            }
                ?.imageRes
                ?: 2131231483,
        )
    }

    /**
     * Rounds the speed for the chosen unit and appends the localized unit and the direction. For
     * example, metric 12.6 kph with "NW" gives "13", the unit, then "NW". The speed and direction
     * must both be present or the result is "-". The other unit's speed is never read.
     */
    private fun formatWind(isMetric: Boolean, windSpeedKPH: Float?, windSpeedMPH: Float?, windDir: String?): String {
        val speed = if (isMetric) {
            windSpeedKPH?.roundToInt()
        } else {
            windSpeedMPH?.roundToInt()
        }

        return if (speed != null && windDir != null) {
            "$speed ${if (isMetric) {
                stringProvider.getString(R.string.units_metric_speed)
            } else {
                stringProvider.getString(R.string.units_imperial_speed)
            }} $windDir"
        } else "-"
    }

    /**
     * Only day, icon and temperatures carry data. Time and wind stay empty and pop is always "-".
     * The day name comes from rightNow plus the offset, not from the period's own date.
     */
    private fun createDayForecast(
        forecastPeriod: WeatherForecastPeriodDO,
        rightNow: ZonedDateTime,
        daysDistanceFromNow: Int,
        isMetric: Boolean
    ): Forecast {
        val weekdayName = dayOfWeekName(rightNow.plusDays(daysDistanceFromNow.toLong()), stringProvider)
        return Forecast(
            time = "",
            day = weekdayName,
            icon = WeatherIcon.drawableOf(forecastPeriod.icon),
            max = formatLimitLabel(
                stringProvider,
                isMetric,
                forecastPeriod.maxTempC,
                forecastPeriod.maxTempF
            ),
            min = formatLimitLabel(
                stringProvider,
                isMetric,
                forecastPeriod.minTempC,
                forecastPeriod.minTempF
            ),
            wind = "",
            pop = "-"
        )
    }

    /**
     * Reads period daysDistance of the first forecast response. Only a missing response, an empty
     * response list or a null periods list yields an empty period; a periods list that is too
     * short makes get throw IndexOutOfBoundsException.
     */
    private fun findForecastPeriod(wrdo: WeatherResultDO, daysDistance: Int): WeatherForecastPeriodDO {
        return wrdo.response?.responses?.firstOrNull { it is WeatherForecastBatchResponseDO }
            ?.let {
                (it as WeatherForecastBatchResponseDO)
                    .response?.firstOrNull()?.periods?.get(daysDistance)
            } ?: WeatherForecastPeriodDO()
    }

    /**
     * Returns the place of the first place response, or null when there is none. Each call scans
     * the responses again.
     */
    private fun findWeatherPlace(wrdo: WeatherResultDO): WeatherPlaceDO? {
        return wrdo.response?.responses?.firstOrNull { it is WeatherPlaceBatchResponseDO }
            ?.let {
                (it as WeatherPlaceBatchResponseDO)
                    .response?.place
            }
    }

    companion object {

        /**
         * Builds a result holding only one place response, with request "/places?" and the
         * reason's enum name as place name. Every other section is absent, so buildOverview
         * renders placeholders for them.
         */
        fun resultForUnknownReason(unknownReason: WeatherErrorReason) =
            WeatherResultDO(
                response = WeatherResponseListDO(
                    arrayListOf(
                        WeatherPlaceBatchResponseDO(
                            request = "/places?",
                            response = WeatherPlaceResponseDO(
                                place = WeatherPlaceDO(
                                    name = unknownReason.name
                                )
                            )
                        )
                    )
                )
            )

        /**
         * Placeholder day: the temperatures are formatLimitLabel of null values, the icon is null,
         * and wind and pop are "-".
         */
        private fun createEmptyDayForecast(stringProvider: StringProvider, name: String, isMetric: Boolean): Forecast {
            return Forecast(
                time = "",
                day = name,
                icon = null,
                max = formatLimitLabel(
                    stringProvider,
                    isMetric,
                    null,
                    null
                ),
                min = formatLimitLabel(
                    stringProvider,
                    isMetric,
                    null,
                    null
                ),
                wind = "-",
                pop = "-"
            )
        }

        /**
         * The time label is ZonedDateTime.now() on the system clock plus the given hours, not
         * timeService. Wind shows the localized speed unit between dashes, and the temperatures
         * are formatLimitLabel of null values.
         */
        private fun createHourlyForecast(
            dateStringHelper: DateStringHelper,
            hours: Long,
            stringProvider: StringProvider,
            weekDayName: String,
            isMetric: Boolean
        ): Forecast {
            return Forecast(
                time = dateStringHelper.formatHour(ZonedDateTime.now().plusHours(hours)),
                day = weekDayName,
                icon = null,
                max = formatLimitLabel(
                    stringProvider,
                    isMetric,
                    null,
                    null
                ),
                min = formatLimitLabel(
                    stringProvider,
                    isMetric,
                    null,
                    null
                ),
                wind = "- ${
                if (isMetric) {
                    stringProvider.getString(R.string.units_metric_speed)
                } else {
                    stringProvider.getString(R.string.units_imperial_speed)
                }
                } -",
                pop = "-"
            )
        }
    }
}
