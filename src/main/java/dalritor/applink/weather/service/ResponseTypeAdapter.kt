/*
 * Deserializes a WeatherBatchResponseDO whose concrete subtype is chosen from its request string,
 * and serializes each subtype with its own adapter. fromJson first parses a peeked copy of the
 * value with the generic batchAdapter, only to read request. It then matches the path prefix and
 * query text to pick one subtype adapter, which parses the real reader. toJson goes the other way
 * and chooses by runtime class. Every adapter comes from one Moshi built in init with
 * WeatherPlaceResponseAdapter registered.
 */
package dalritor.applink.weather.service

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.io.IOException
import dalritor.applink.weather.data.WeatherBatchResponseDO

class ResponseTypeAdapter {
    /**
     * Reads the full value only to get at request; toJson also uses it as the fallback.
     */
    private val batchAdapter: JsonAdapter<WeatherBatchResponseDO>

    private val conditionAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherConditionBatchResponseDO>
    private val forecastAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherForecastBatchResponseDO>
    private val conditionHistoryAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO>
    private val placeAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO>
    private val sunMoonAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO>
    private val forecastHourlyAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO>
    private val forecast7DaysAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherForecastList7DaysBatchResponseDO>
    private val sunMoonListAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO>
    private val conditionListAdapter: JsonAdapter<WeatherBatchResponseDO.WeatherConditionListBatchResponseDO>

    /**
     * The place adapter has to be added before build so that every adapter obtained from this
     * Moshi, the subtype ones included, uses it wherever they contain a place response.
     */
    init {
        val config = Moshi.Builder()
        config.add(WeatherPlaceResponseAdapter())
        val moshi = config.build()

        batchAdapter = moshi.adapter(WeatherBatchResponseDO::class.java)

        // Specific adapters for each type of response
        conditionAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherConditionBatchResponseDO::class.java)
        conditionHistoryAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO::class.java)
        forecastAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherForecastBatchResponseDO::class.java)
        placeAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherPlaceBatchResponseDO::class.java)
        sunMoonAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO::class.java)
        forecastHourlyAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO::class.java)
        forecast7DaysAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherForecastList7DaysBatchResponseDO::class.java)
        sunMoonListAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO::class.java)
        conditionListAdapter = moshi.adapter(WeatherBatchResponseDO.WeatherConditionListBatchResponseDO::class.java)
    }

    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): WeatherBatchResponseDO? {
        // First, we peek at the request attribute to determine the specific response type
        val peekedReader = reader.peekJson()
        val batchResponse = batchAdapter.fromJson(peekedReader)
        peekedReader.close()

        // We resend the reader to the appropriate adapter based on the type
        val result =
            when {
                // A null batchResponse or request fails every prefix test and falls to the else
                // branch. For example, "/conditions?p=x&from=-2d" goes to the history adapter,
                // "/conditions?p=x&from=-2d&filter=24h" to the list adapter, and "/conditions?p=x"
                // to the single-condition adapter.
                batchResponse?.request?.startsWith("/conditions?") == true -> {
                    // A request matching both "&from=" and "filter=24h" goes to the list adapter,
                    // not the history adapter. "&from=" keeps "pfrom=now" (the current
                    // conditions) out of the history.
                    if (batchResponse.request.contains("&from=") && !batchResponse.request.contains("filter=24h")
                    ) {
                        conditionHistoryAdapter.fromJson(reader)
                    } else if (batchResponse.request.contains("filter=24h")) {
                        conditionListAdapter.fromJson(reader)
                    } else {
                        conditionAdapter.fromJson(reader)
                    }
                }

                batchResponse?.request?.startsWith("/forecasts?") == true -> {
                    // filter=24h is tested first, so a request carrying both filters is read as a
                    // 7-day list. A request with neither filter gets the plain forecast adapter.
                    if (batchResponse.request.contains("filter=24h")) {
                        forecast7DaysAdapter.fromJson(reader)
                    } else if (batchResponse.request.contains("filter=1h")) {
                        forecastHourlyAdapter.fromJson(reader)
                    } else {
                        forecastAdapter.fromJson(reader)
                    }
                }

                (batchResponse?.request?.startsWith("/places?") == true) -> {
                    placeAdapter.fromJson(reader)
                }

                batchResponse?.request?.startsWith("/sunmoon?") == true -> {
                    // Only filter=24h switches sun and moon data to the list form.
                    if (batchResponse.request.contains("filter=24h")) {
                        sunMoonListAdapter.fromJson(reader)
                    } else {
                        sunMoonAdapter.fromJson(reader)
                    }
                }

                else -> {
                    // With no known prefix, the whole value is consumed so the caller's reader
                    // stays aligned, and null is returned in place of a response.
                    reader.skipValue()
                    null
                }
            }

        return result
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        data: WeatherBatchResponseDO,
    ) {
        // Each subtype is written by the same adapter that reads it. The generic batchAdapter only
        // handles an instance of none of the listed subtypes.
        when (data) {
            is WeatherBatchResponseDO.WeatherPlaceBatchResponseDO -> {
                placeAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherConditionBatchResponseDO -> {
                conditionAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO -> {
                conditionHistoryAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherForecastBatchResponseDO -> {
                forecastAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherSunMoonBatchResponseDO -> {
                sunMoonAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO -> {
                forecastHourlyAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherForecastList7DaysBatchResponseDO -> {
                forecast7DaysAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO -> {
                sunMoonListAdapter.toJson(writer, data)
            }

            is WeatherBatchResponseDO.WeatherConditionListBatchResponseDO -> {
                conditionListAdapter.toJson(writer, data)
            }

            else -> {
                // Fallback to the generic adapter if the type is unknown
                batchAdapter.toJson(writer, data)
            }
        }
    }
}
