/*
 * Declares the Retrofit call that posts a consent record, sending the consenting domain as the
 * Referer header.
 */
package com.dorrotro.mobile_sdk.data.remote.service

import com.dorrotro.mobile_sdk.data.model.RecordRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface DorrotroConsentApi {
    /**
     * The response type is Void, so no body is read and the outcome shows only in the HTTP status.
     * The leading slash resolves from the host root.
     */
    @POST("/record")
    fun recordConsent(
        @Header("Referer") consentingDomain: String,
        @Body recordRequest: RecordRequest
    ): Call<Void>
}
