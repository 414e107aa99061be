/*
 * Retrofit declaration that POSTs the refresh form as the request body to user/refreshtoken. It
 * returns a Call that the caller must execute, serialized by whatever converter the Retrofit
 * instance is built with.
 */
package app.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import dalritor.applink.base.network.data.LoginResponseDO
import dalritor.applink.base.network.data.RefreshTokenFormDO

interface RefreshTokenApi {
  @POST("user/refreshtoken")
  fun refreshToken(@Body refreshTokenFormDO: RefreshTokenFormDO): Call<LoginResponseDO>
}
