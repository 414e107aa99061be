package app.camera.ui

import soldavik.SoldaVikUtils
import clock.TimeProvider
import factories.StorageSubscription
import factories.StorageSubscriptionConstants

/**
 * Placeholder with a fixed id, the empty plan, zero, the current time, all flags false and no
 * entries.
 */
fun emptyStorageSubscription(timeService: TimeProvider): StorageSubscription {
    val defaultValue = StorageSubscriptionConstants.defaultValue
    val emptyBIPM = SoldaVikUtils.EMPTY_PLAN
    return StorageSubscription(
        "EMPTY_STORAGE_SUBSCRIPTION_ID",
        false,
        emptyBIPM,
        0,
        timeService.now(),
        false,
        false,
        false,
        emptyList()
    )
}

/**
 * A trial counts as active whatever the plan.
 */
fun StorageSubscription.isSubscriptionActive(): Boolean {
    return isTrial || SoldaVikUtils.isNotPurchasable(plan)
}

/** The subscription checks under the object name that their callers use. */
object StorageSubscriptionUtils {
    fun createEmptySubscription(timeService: TimeProvider): StorageSubscription =
        emptyStorageSubscription(timeService)

    fun isSubscriptionActive(subscription: StorageSubscription): Boolean =
        subscription.isSubscriptionActive()

    /** The plan itself says whether a higher one can be bought. */
    fun canUpgrade(subscription: StorageSubscription): Boolean = subscription.plan.isUpgradable
}
