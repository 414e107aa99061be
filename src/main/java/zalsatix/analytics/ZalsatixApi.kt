/*
 * Retrofit endpoint posting a filter request body to fetch detection records.
 */
package zalsatix.analytics

import dalritor.applink.zalsatix.model.ZalsatixDO
import dalritor.applink.zalsatix.model.FilterRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ZalsatixApi {
    /**
     * Response exposes the HTTP status to callers.
     */
    @POST("analytics/detections")
    suspend fun fetchDetections(
        @Body view: FilterRequestModel,
    ): Response<List<ZalsatixDO>>
}
