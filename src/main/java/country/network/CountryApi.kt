/*
 * Retrofit interface for the country list, with the language sent as a query parameter.
 */
package country.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import dalritor.applink.country.data.CountryListDO

/**
 * Country REST APIs
 */
interface CountryApi {

    @GET("i18n/countryList/")
    suspend fun fetchCountryList(@Query("language") language: String): Response<CountryListDO>
}
