/*
 * Declares the Retrofit endpoints for user accounts under the user/ path: reading, login,
 * creating, updating and deleting an account, and checking or changing a password. Suspend methods
 * hand back a Response once the request has finished. The other methods return a Call, which sends
 * nothing until the caller runs execute or enqueue.
 */
package app.account.network

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import dalritor.applink.account.data.AccountCheckPasswordDO
import dalritor.applink.account.data.AccountDO
import dalritor.applink.account.data.AccountUpdatePasswordDO
import dalritor.applink.account.data.CreateAccountDO
import dalritor.applink.account.data.LoginDO

interface AccountApi {
    @GET("user/{uuid}")
    suspend fun getAccountAsync(@Path("uuid") uuid: String): Response<AccountDO>

    @GET("user/{uuid}")
    fun getAccount(@Path("uuid") uuid: String): Call<AccountDO>

    /**
     * Login is sent as form fields, while create and update serialize a whole object as the
     * request body.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceID") deviceID: String
    ): Response<LoginDO>

    @PUT("user/{uuid}")
    fun updateAccount(@Path("uuid") uuid: String, @Body accountDO: AccountDO): Call<AccountDO>

    @POST("user/")
    suspend fun createAccount(@Body createAccountDO: CreateAccountDO): Response<AccountDO?>

    /**
     * This call takes no path or body argument, so the request itself names no account.
     */
    @DELETE("user/")
    fun deleteAccount(): Call<Void>

    @POST("user/permissions/account")
    fun checkPassword(@Body accountCheckPassword: AccountCheckPasswordDO?): Call<Void>

    @PUT("user/password")
    fun updatePassword(@Body accountUpdatePasswordDO: AccountUpdatePasswordDO?): Call<Void?>
}
