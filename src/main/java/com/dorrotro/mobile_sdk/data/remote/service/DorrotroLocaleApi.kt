/*
 * Declares the Retrofit call that downloads one locale's phrase file as a raw body, which the
 * caller must parse and close.
 */
package com.dorrotro.mobile_sdk.data.remote.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DorrotroLocaleApi {
    @GET("/{localeCode}.json")
    fun fetchGlobalLocalePhrases(
        @Path("localeCode") localeCode: String
    ): Call<ResponseBody>
}
