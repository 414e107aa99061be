package promotion

import app.api.provider.NetworkResult
import app.subscriptions.PromotionPreferences
import subscription.storage.StorageSubscriptionsRepository

/**
 * Applies promotions, such as a free trial, to the account.
 */
class PromotionRepository(
    val promotionNetworkService: PromotionNetworkService,
    val promotionPreferences: PromotionPreferences,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
) {
    /** Applies the promotion of the given campaign; the result tells whether the server did. */
    suspend fun fetchPromotion(campaignId: String): NetworkResult<*> =
        promotionNetworkService.applyPromotion(campaignId)
}
