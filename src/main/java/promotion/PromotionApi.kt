package promotion

import dalritor.applink.promotion.data.ApplyPromotionRequestDO
import dalritor.applink.promotion.data.ApplyPromotionResponseDO
import apiclient.ApiResponse
import apirequest.Body
import apirequest.HttpPost

interface PromotionApi {
    /**
     * POST with the request object as body; the service reads both the raw HTTP status and the
     * error body from the returned ApiResponse.
     */
    @HttpPost("user/promotions")
    suspend fun applyPromotion(
        @Body request: ApplyPromotionRequestDO
    ): ApiResponse<ApplyPromotionResponseDO>
}
