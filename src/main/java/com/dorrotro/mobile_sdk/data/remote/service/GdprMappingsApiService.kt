/*
 * Declares the suspend call that loads the country-to-GDPR mapping table, keyed by string.
 */
package com.dorrotro.mobile_sdk.data.remote.service

import com.dorrotro.mobile_sdk.data.model.GdprCountryInfo
import retrofit2.Response
import retrofit2.http.GET

internal interface GdprMappingsApiService {
    /**
     * Because it returns Response, HTTP errors come back as a non-successful Response rather than
     * being thrown.
     */
    @GET("mappings.json")
    suspend fun getCountryMappings(): Response<Map<String, GdprCountryInfo>>
}
