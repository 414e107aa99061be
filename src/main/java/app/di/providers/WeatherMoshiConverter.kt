/*
 * Converts between JSON text and `WeatherResultDO` with one adapter made from the weather Moshi.
 * Both directions log failures. Reading can return null or rethrow, depending on the flag; writing
 * always rethrows.
 */
package app.di.providers

import app.logging.LogLevel
import app.logging.Logger2
import app.weather.DefaultValueProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dalritor.applink.weather.data.WeatherResultDO
import javax.inject.Inject

class WeatherMoshiConverter @Inject constructor() {

    val moshiLazy = lazy {
        // The weather responses' Moshi (DefaultValueProvider 4), which reads each batch response
        // as its own type (ResponseTypeAdapter).
        (DefaultValueProvider(4).invoke() as Moshi).newBuilder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
    /**
     * Creating the adapter at construction forces `moshiLazy` to build immediately.
     */
    val adapter = moshiLazy.value.adapter(WeatherResultDO::class.java)
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * When `failOnException` is true, a parse error is logged and null is returned; when it is
     * false, the error is logged and rethrown. Null can also come from the adapter itself.
     */
    fun fromJson(json: String, failOnException: Boolean): WeatherResultDO? {
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            logger.error("MoshiConverter fromJson json:${json} e:$e", e)
            if (failOnException) {
                null
            } else {
                throw e
            }
        }
    }

    /**
     * Any serialization error is logged with the object's `toString()` and then rethrown to the
     * caller.
     */
    fun toJson(weatherResultDO: WeatherResultDO): String =
        try {
            adapter.toJson(weatherResultDO)
        } catch (e: Exception) {
            logger.error("MoshiConverter toJson json:${weatherResultDO} e:$e", e)
            throw e
        }
}
