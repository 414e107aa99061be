/*
 * Describes a storage subscription as read from JSON: status flags, plan, billing-cycle bounds,
 * favorite count and camera list, with every field nullable and null when absent.
 */
package dalritor.applink.subscription.data

import com.squareup.moshi.JsonClass
import dalritor.applink.soldavik.data.SoldaVikDO

@JsonClass(generateAdapter = true)
class StorageSubscriptionDO(
    val id: String? = null,
    val isActive: Boolean? = null,
    val isAutoRenew: Boolean? = null,
    val isFree: Boolean? = null,
    val plan: SoldaVikDO? = null,
    val isTrial: Boolean? = null,
    val startDateBillingCycle: String? = null,
    val endDateBillingCycle: String? = null,
    val favoriteCount: Int? = null,
    val cameras: List<StorageSubscriptionCameraDO>? = null,
)
