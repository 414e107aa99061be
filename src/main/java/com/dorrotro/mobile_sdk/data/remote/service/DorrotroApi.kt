package com.dorrotro.mobile_sdk.data.remote.service

import com.dorrotro.mobile_sdk.data.model.Config
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The consent backend's per-config endpoints: the config itself, the config's own phrases for a
 * locale, and the daily usage mark.
 */
internal interface DorrotroApi {
    @GET("customer/{customerId}/config/{configId}/mobile")
    fun fetchConfig(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String
    ): Call<Config>

    /**
     * Returns the raw ResponseBody; the caller parses the phrases.
     */
    @GET("customer/{customerId}/config/{configId}/locale/{localeCode}.json")
    fun fetchLocalLocalePhrases(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String,
        @Path("localeCode") localeCode: String
    ): Call<ResponseBody>

    @POST("customer/{customerId}/config/{configId}/usage")
    suspend fun recordUsage(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String
    ): Response<Unit>
}
