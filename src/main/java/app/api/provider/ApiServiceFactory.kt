/*
 * Wraps one Retrofit instance built from a base URL, an OkHttp client and a Moshi JSON converter.
 * It creates API interfaces from that instance, and create gives the same result as createService.
 */
package app.api.provider

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceFactory(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    moshi: Moshi,
) {
    val api: Retrofit

    init {
        val builder = Retrofit.Builder()
        val converterFactory = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(converterFactory)
        builder.callFactory(okHttpClient)
        builder.baseUrl(baseUrl)
        api = builder.build()
    }

    fun <T> createService(service: Class<T>): T = api.create(service)

    fun <T> create(service: Class<T>): T = createService(service)
}
