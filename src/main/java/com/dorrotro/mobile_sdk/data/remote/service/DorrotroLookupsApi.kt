/*
 * Declares the Retrofit call that looks up stored consent for one user under a customer and
 * config.
 */
package com.dorrotro.mobile_sdk.data.remote.service

import com.dorrotro.mobile_sdk.data.model.ConsentLookup
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DorrotroLookupsApi {
    /**
     * There is no leading slash, so this path is appended to the base URL's own path, unlike the
     * other services here.
     */
    @GET("customer/{customerId}/config/{configId}/user/{userData}/consent")
    fun fetchConsent(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String,
        @Path("userData") userData: String
    ): Call<ConsentLookup>
}
