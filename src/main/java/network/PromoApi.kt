/*
 * Retrofit interface for the promo-code endpoints: testing a code, sending a referral email and
 * checking a referral code, all as POST requests.
 */
package network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import dalritor.applink.device.data.PromoCodeInfoDO
import dalritor.applink.device.data.PromoCodeResponseDO
import dalritor.applink.device.data.ReferralEmailDO
import dalritor.applink.device.data.ReferralEmailResponseDO
import dalritor.applink.promocode.data.ReferralPromoCodeDO

interface PromoApi {

    @POST("promocode/test")
    suspend fun validatePromoCode(@Body promoCodeInfoDO: PromoCodeInfoDO): Response<PromoCodeResponseDO>

    @POST("promocode/referral-program/email")
    suspend fun submitReferralEmail(@Body referralEmailDO: ReferralEmailDO): Response<ReferralEmailResponseDO>

    /**
     * The code is sent only as the URL path segment, and this request declares no body.
     */
    @POST("promocode/referral-program/{promoCode}")
    suspend fun validateReferralPromoCode(@Path(value = "promoCode") promoCode: String): Response<ReferralPromoCodeDO>
}
