/*
 * Retrofit endpoints for reading notification pages and marking one notification read.
 */
package notification

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.component.notifications.data.NotificationResponseDO

interface NotificationApi {
    /**
     * A null type or history is left out of the query, and each entry in type is sent as its own
     * type parameter.
     */
    @GET("notification/all")
    suspend fun fetchNotificationPage(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("type") type: List<String>? = null,
        @Query("history") history: String? = null
    ): NotificationResponseDO

    @POST("notification/{notificationId}/read")
    suspend fun markNotificationRead(
        @Path("notificationId") notificationId: String
    ): Response<Void>
}
