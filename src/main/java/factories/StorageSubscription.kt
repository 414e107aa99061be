package factories

import applink.AppLinkHelpers
import soldavik.SoldaVikModel
import java.time.ZonedDateTime

/**
 * Mapped subscription. cameras has one entry per camera in the source record.
 */
class StorageSubscription(
    val id: String,
    val isActive: Boolean,
    val plan: SoldaVikModel,
    val favoriteCount: Int,
    val endDateBillingCycle: ZonedDateTime,
    val isFree: Boolean,
    val isTrial: Boolean,
    val isAutoRenew: Boolean,
    val cameras: List<AppLinkHelpers>
) {
    /** [isFree] and [isAutoRenew] under the names that the storage plan list reads. */
    val free: Boolean get() = isFree
    val autoRenew: Boolean get() = isAutoRenew
    /** [plan] under the name that the pre-purchase dialog reads. */
    val activePlan: SoldaVikModel get() = plan
    /** [plan] under the name that the gallery's HD filter reads. */
    val subscription: SoldaVikModel get() = plan
}
