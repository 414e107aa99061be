/*
 * Declares the Retrofit call that fetches the disclosure list for one customer and config pair;
 * callers run or enqueue the returned Call themselves.
 */
package com.dorrotro.mobile_sdk.data.remote.service

import com.dorrotro.mobile_sdk.data.model.Disclosure
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DisclosuresApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segments
     * in the base URL are dropped.
     */
    @GET("/customer/{customerId}/config/{configId}")
    fun getDisclosure(
        @Path("customerId") customerId: String,
        @Path("configId") configId: String
    ): Call<List<Disclosure>>
}
