/*
 * Declares the Retrofit endpoint for applying a promotion: one suspending POST that sends the
 * request body and returns the raw Response.
 */
package promotion

import dalritor.applink.promotion.data.ApplyPromotionRequestDO
import dalritor.applink.promotion.data.ApplyPromotionResponseDO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionApi {
    @POST("user/promotions")
    suspend fun applyPromotion(
        @Body request: ApplyPromotionRequestDO
    ): Response<ApplyPromotionResponseDO>
}
