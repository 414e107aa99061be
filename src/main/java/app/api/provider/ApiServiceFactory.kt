package app.api.provider

import app.messaging.client.RetrofitBuilder
import com.squareup.moshi.Moshi
import converter.JsonConverterFactory
import http.HttpClientWrapper
import rest.RestClient

class ApiServiceFactory(
    baseUrl: String,
    okHttpClient: HttpClientWrapper,
    moshi: Moshi,
) {
    val api: RestClient

    init {
        // Moshi converter is registered and the given client is used to make calls.
        val builder = RetrofitBuilder(16)
        val converterFactory = JsonConverterFactory(moshi, 1)
        (builder.converterFactories as ArrayList<Any>).add(converterFactory)
        builder.callFactory = okHttpClient
        builder.baseUrl(baseUrl)
        api = builder.build()
    }

    /**
     * Returns whatever api.create gives for the service interface.
     */
    fun createService(service: Class<*>): Any? = api.create(service)
}
