/*
 * Reads a weather batch answer through Moshi with ResponseTypeAdapter registered, checking that
 * each entry of "responses" becomes the typed response class that matches its request path and
 * query. The helper builds one entry as the server sends it: success, error, the request string
 * and the raw response body. The first test puts one entry per endpoint in a single document. The
 * second checks the places endpoint when its body is an array instead of an object.
 */
package dalritor.applink.weather.service

import com.squareup.moshi.Moshi
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherConditionHistoryBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastList7DaysBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherForecastListHourlyBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherPlaceBatchResponseDO
import dalritor.applink.weather.data.WeatherBatchResponseDO.WeatherSunMoonListBatchResponseDO
import dalritor.applink.weather.data.WeatherResponseListDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The weather batch answer is split into one typed response per request. */
class ResponseTypeAdapterTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Moshi and adapter.
     */
    private val adapter = Moshi.Builder().add(ResponseTypeAdapter()).build().adapter(WeatherResponseListDO::class.java)

    /**
     * The body is spliced in without quotes, so it must already be JSON; an array or object text
     * goes in as it is.
     */
    private fun response(request: String, body: String) =
        """{"success":true,"error":null,"request":"$request","response":$body}"""

    @Test
    fun eachRequestGetsItsResponseType() {
        // Two conditions requests and two forecasts requests differ only in their query
        // ("pfrom=now" against "from=-3hours", "filter=1h" against "filter=24h"). The adapter
        // therefore has to choose by more than the path: here the first entry becomes current
        // conditions and the second the history, the third hourly and the fourth seven days.
        val json = """{"responses":[
            ${response("/conditions?fields=periods.tempC&pfrom=now", """[{"periods":[{"tempC":21.0,"pop":10}]}]""")},
            ${response("/conditions?fields=periods.pressureMB&from=-3hours&to=now", """[{"periods":[{"pressureMB":1012.0},{"pressureMB":1014.0}]}]""")},
            ${response("/forecasts?fields=periods.maxTempC&pfrom=now&to=+1days&plimit=25&filter=1h", """[{"periods":[{"maxTempC":22.0}]}]""")},
            ${response("/forecasts?fields=periods.maxTempC&pfrom=tomorrow&to=+7days&plimit=7&filter=24h", """[{"periods":[{"maxTempC":24.0,"minTempC":12.0}]}]""")},
            ${response("/places?fields=place.name", """{"place":{"name":"montreal","stateFull":"Quebec","countryFull":"Canada"}}""")},
            ${response("/sunmoon?fields=sun.rise&pfrom=tomorrow&to=+7days&plimit=7&filter=24h", """[{"sun":{"rise":1780304580,"set":1780359720},"moon":null}]""")},
            ${response("/alerts?fields=details", "[]")}
        ]}"""
        // The list keeps the input order, so the i-th element is checked against the i-th entry.
        val responses = adapter.fromJson(json)!!.responses!!

        assertEquals(21.0f, (responses[0] as WeatherConditionBatchResponseDO).response!![0].periods!![0].tempC)
        assertEquals(1014.0f, (responses[1] as WeatherConditionHistoryBatchResponseDO).response!![0].periods!![1].pressureMB)
        assertTrue(responses[2] is WeatherForecastListHourlyBatchResponseDO)
        assertEquals(12.0f, (responses[3] as WeatherForecastList7DaysBatchResponseDO).response!![0].periods!![0].minTempC)
        assertEquals("Quebec", (responses[4] as WeatherPlaceBatchResponseDO).response!!.place!!.stateFull)
        assertEquals(1780359720, (responses[5] as WeatherSunMoonListBatchResponseDO).response!![0].sun!!.set)
        // A request of no known endpoint is skipped, not failed.
        assertNull(responses[6])
    }

    @Test
    fun aPlaceThatIsNotAnObjectIsDropped() {
        val json = """{"responses":[${response("/places?fields=place.name", "[]")}]}"""
        // The cast holds even though the body is an array: the entry keeps its type and its
        // success flag, and only its response is left null.
        val place = adapter.fromJson(json)!!.responses!![0] as WeatherPlaceBatchResponseDO
        assertNull(place.response)
        assertTrue(place.success!!)
    }
}
