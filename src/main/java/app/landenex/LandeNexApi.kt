package app.landenex

import dalritor.applink.landenex.data.LandeNexAssignDO
import dalritor.applink.landenex.data.LandeNexDO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * Both calls return a Retrofit Response; the service maps it to a NetworkResult.
 */
interface LandeNexApi {

    @GET("subscription/all")
    suspend fun getAllPlans(): Response<List<LandeNexDO>>

    @PATCH("subscription/assign")
    suspend fun assignPlan(@Body landeNexAssignDO: LandeNexAssignDO): Response<Void>
}
