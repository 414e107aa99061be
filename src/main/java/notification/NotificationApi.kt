package notification

import http.GET
import http.Path2
import http.Post
import http.Query
import network.ApiResponse
import dalritor.applink.component.notifications.data.NotificationResponseDO

/**
 * Notifications are fetched in pages by offset and limit; type and history default to null so
 * callers may leave them unset.
 */
interface NotificationApi {
    @GET("notification/all")
    suspend fun fetchNotificationPage(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("type") type: List<String>? = null,
        @Query("history") history: String? = null
    ): NotificationResponseDO

    @Post("notification/{notificationId}/read")
    suspend fun markNotificationRead(
        @Path2("notificationId") notificationId: String
    ): ApiResponse<Void>
}
