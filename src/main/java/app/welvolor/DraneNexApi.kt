/*
 * Retrofit declaration of one suspend GET on the plan path.
 */
package app.welvolor

import retrofit2.Response
import retrofit2.http.GET
import dalritor.applink.dranenex.data.DraneNexDO

interface DraneNexApi {
    @GET("plan")
    suspend fun getTransmissionPlans(): Response<List<DraneNexDO>>
}
