/*
 * Builds the Retrofit weather service once, during construction. Moshi from
 * `WeatherMoshiConverter` decodes responses, and an OkHttp client from `ApiClientFactory` uses the
 * stored proxy preference plus the connectivity interceptor. The base URL comes from a preference
 * or falls back to the default host. Callers then use `weatherService` directly.
 */
package app.di.providers

import android.app.Application
import app.api.provider.ApiClientFactory
import app.di.ConnectivityInterceptor
import app.logging.LogLevel
import app.logging.Logger2
import connectivity.ConnectivityState
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class WeatherApiClient @Inject constructor(
    okHttpProvider: ApiClientFactory,
    val application: Application,
    activeConnectionInterceptor: ConnectivityInterceptor,
    val aerisMoshiConverter: WeatherMoshiConverter,
    val connectivityState: ConnectivityState
) {
    val logger = Logger2(LogLevel.NONE)
    val weatherService: WeatherService2


    init {
        // Reading `moshiLazy.value` here builds the converter's Moshi instance at construction
        // time if it is not built yet.
        val retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(aerisMoshiConverter.moshiLazy.value)
            )

        val okHttpClient = okHttpProvider.createHttpClient(
            proxyServer = okHttpProvider.preferenceService.preferences.getString("PREF_PROXY_SERVER", "")!!
        ).apply {
            // The connectivity interceptor is added to the builder before `build()`, so every
            // request made through this client passes through it.
            addInterceptor(activeConnectionInterceptor)
        }
        retrofitBuilder.client(okHttpClient.build())
        // Retrofit requires a base URL ending in a slash so relative paths resolve beneath it.
        // PREF_WEATHER_SERVER, when set, points the client at another server (a local stand-in).
        val weatherServer = okHttpProvider.preferenceService.preferences.getString("PREF_WEATHER_SERVER", "")
        retrofitBuilder.baseUrl(if (weatherServer.isNullOrEmpty()) "https://api.aerisapi.com/" else weatherServer)

        val retrofit = retrofitBuilder.build()
        // `weatherService` is a `val` set only here, so it is ready as soon as construction
        // finishes.
        weatherService = retrofit.create(WeatherService2::class.java)
    }
}
