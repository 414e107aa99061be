/*
 * Declares the Retrofit endpoints for notification registrations under an account path: POST sends
 * a registration body to create one, and DELETE removes one named by the registration_id query
 * parameter.
 */
package notification4

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.notification.data.NotificationRegistrationDO

interface NotificationApi {
    @POST("notification/{account_id}")
    suspend fun createRegistration(@Body notificationRegistrationDO: NotificationRegistrationDO?, @Path("account_id") accountId: String?): Response<ResponseBody?>

    @DELETE("notification/{account_id}")
    suspend fun deleteRegistration(@Path("account_id") accountId: String?, @Query("registration_id") registrationId: String?): Response<ResponseBody?>
}
