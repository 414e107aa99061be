/*
 * Describes how weather batch replies are parsed with Moshi. A shared envelope holds the success
 * flag, error and request string. One subclass for each kind of result adds a `response` field
 * holding that result's payload, and nested data classes describe the forecast, condition,
 * history, place and sun/moon records. The list-style subclasses reuse the element types of their
 * counterparts, so both parse into the same period objects. Most fields are nullable with
 * defaults, so a missing key yields null or the default instead of a parse error.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonClass
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO.WeatherConditionResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastBatchResponseDO.WeatherForecastResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO.WeatherSunMoonResponseDO

/**
 * Open so each result kind can extend the envelope; subclasses only pass `success`, `error` and
 * `request` through their constructors, so these three values live here.
 */
@JsonClass(generateAdapter = true)
open class WeatherBatchResponseDO(
    val success: Boolean?,
    val error: WeatherErrorDO?,
    val request: String?
) {

    /**
     * Carries a list of responses; each response holds its own list of forecast periods, so
     * readers must step through two nullable lists to reach a period.
     */
    @JsonClass(generateAdapter = true)
    class WeatherForecastBatchResponseDO
        (success: Boolean?, error: WeatherErrorDO?, request: String?,
         val response: List<WeatherForecastResponseDO>?)
        : WeatherBatchResponseDO(success, error, request) {
        @JsonClass(generateAdapter = true)
        data class WeatherForecastResponseDO(
            val periods: List<WeatherForecastPeriodDO>?
        ) {
            /**
             * `dateTimeISO` defaults to "", so a missing key gives "" while an explicit JSON null
             * gives null; callers checking for absence must handle both.
             */
            @JsonClass(generateAdapter = true)
            data class WeatherForecastPeriodDO
                (val dateTimeISO: String? = "", val maxTempC: Float? = null,
                 val maxTempF: Float? = null, val minTempC: Float? = null,
                 val minTempF: Float? = null, val icon: String? = null,
                 val pop: Int? = null, val windDir: String? = null,
                 val windSpeedKPH: Float? = null, val windSpeedMPH: Float? = null)
        }
    }

    /**
     * Same shape as `WeatherForecastBatchResponseDO`. The import of the nested
     * `WeatherForecastResponseDO` lets this class name the element type without qualifying it.
     */
    @JsonClass(generateAdapter = true)
    class WeatherForecastListHourlyBatchResponseDO
        (success: Boolean?, error: WeatherErrorDO?, request: String?,
         val response: List<WeatherForecastResponseDO>?)
        : WeatherBatchResponseDO(success, error, request)

    /**
     * Same shape as the hourly list class; the two differ only in their class type.
     */
    @JsonClass(generateAdapter = true)
    class WeatherForecastList7DaysBatchResponseDO
        (success: Boolean?, error: WeatherErrorDO?, request: String?,
         val response: List<WeatherForecastResponseDO>?)
        : WeatherBatchResponseDO(success, error, request)

    /**
     * Unlike the forecast variant, `response` defaults to null here, so a reply without the key
     * still parses.
     */
    @JsonClass(generateAdapter = true)
    class WeatherConditionBatchResponseDO
        (success: Boolean?, error: WeatherErrorDO?, request: String?,
         val response: List<WeatherConditionResponseDO>? = null)
        : WeatherBatchResponseDO(success, error, request) {
        @JsonClass(generateAdapter = true)
        data class WeatherConditionResponseDO(
            val periods: List<WeatherConditionPeriodDO>? = null
        ) {
            /**
             * `dateTimeISO` and `weatherCoded` default to "" rather than null, so an absent key
             * and an explicit null produce different values.
             */
            @JsonClass(generateAdapter = true)
            data class WeatherConditionPeriodDO(
                val dateTimeISO: String? = "", val weatherCoded: String? = "",
                val icon: String? = null, val tempC: Float? = null,
                val tempF: Float? = null, val windDir: String? = null,
                val windSpeedKPH: Float? = null, val windSpeedMPH: Float? = null,
                val pressureMB: Float? = null, val pressureIN: Float? = null,
                val pop: Int? = null
            )
        }
    }

    /**
     * Reuses `WeatherConditionResponseDO`, so its periods parse exactly like those of
     * `WeatherConditionBatchResponseDO`.
     */
    @JsonClass(generateAdapter = true)
    class WeatherConditionListBatchResponseDO
        (success: Boolean?, error: WeatherErrorDO?, request: String?,
         val response: List<WeatherConditionResponseDO>?)
        : WeatherBatchResponseDO(success, error, request)

    @JsonClass(generateAdapter = true)
    class WeatherConditionHistoryBatchResponseDO(
        success: Boolean?, error: WeatherErrorDO?, request: String?,
        val response: List<WeatherConditionHistoryResponseDO>? = null
    ) : WeatherBatchResponseDO(success, error, request) {
        @JsonClass(generateAdapter = true)
        data class WeatherConditionHistoryResponseDO(
            val periods: List<WeatherConditionHistoryPeriodDO>?
        ) {
            /**
             * Only `pressureMB` is declared, so every other key in a history period is not kept on
             * the parsed object.
             */
            @JsonClass(generateAdapter = true)
            data class WeatherConditionHistoryPeriodDO(
                val pressureMB: Float? = null
            )
        }
    }

    /**
     * Every constructor parameter has a default, so this class can be built with no arguments;
     * `response` is a single object rather than a list.
     */
    @JsonClass(generateAdapter = true)
    class WeatherPlaceBatchResponseDO
        (success: Boolean? = null, error: WeatherErrorDO? = null, request: String? = null,
         val response: WeatherPlaceResponseDO? = null)
        : WeatherBatchResponseDO(success, error, request) {
        @JsonClass(generateAdapter = true)
        data class WeatherPlaceResponseDO(
            val place: WeatherPlaceDO? = null
        )

        // These fields are non-null with "" defaults: a missing key gives "", but an explicit JSON
        // null cannot be stored in them.
        @JsonClass(generateAdapter = true)
        data class WeatherPlaceDO(
            val name: String = "", val stateFull: String = "", val countryFull: String = ""
        )
    }

    /**
     * Each response pairs one sun record with one moon record; either may be null.
     */
    @JsonClass(generateAdapter = true)
    class WeatherSunMoonBatchResponseDO(success: Boolean?, error: WeatherErrorDO?, request: String?,
                                        val response: List<WeatherSunMoonResponseDO>?)
        : WeatherBatchResponseDO(success, error, request) {
        @JsonClass(generateAdapter = true)
        data class WeatherSunMoonResponseDO(
            val sun: WeatherSunDO?, val moon: WeatherMoonDO?
        )

        @JsonClass(generateAdapter = true)
        data class WeatherSunDO(
            val rise: Int? = null, val set: Int? = null
        )

        /**
         * `phase` nests a further object whose own `phase` is a number, so the name repeats across
         * two levels.
         */
        @JsonClass(generateAdapter = true)
        data class WeatherMoonDO(
            val rise: Int? = null, val set: Int? = null, val transit: Int? = null,
            val underfoot: Int? = null, val phase: WeatherMoonPhaseDO? = null
        ) {
            @JsonClass(generateAdapter = true)
            data class WeatherMoonPhaseDO(
                val name: String? = null, val phase: Float? = null
            )
        }
    }

    /**
     * Reuses `WeatherSunMoonResponseDO`, so its elements parse the same way as in
     * `WeatherSunMoonBatchResponseDO`.
     */
    @JsonClass(generateAdapter = true)
    class WeatherSunMoonListBatchResponseDO(success: Boolean?, error: WeatherErrorDO?, request: String?,
                                            val response: List<WeatherSunMoonResponseDO>?)
        : WeatherBatchResponseDO(success, error, request)
}
