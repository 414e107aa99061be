/*
 * Retrofit interface that fetches marketing consent by uuid and returns the raw Response, so
 * callers can check the status code and a possibly null body.
 */
package app.marketingconsent

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import dalritor.applink.component_marketing_consent.data.MarketingConsentDO

interface MarketingConsentApi {
    @GET("user/consent/{uuid}")
    suspend fun getMarketingConsent(@Path("uuid") uuid: String): Response<MarketingConsentDO?>
}
