/*
 * Turns a camera's subscriptions into one CameraTransmissionSubscriptionModel. It loads the known
 * transmission plans, picks one active subscription and copies that subscription's pricing onto
 * the matching plan. It then derives photo counters and days left in the billing period. With no
 * active subscription, the id is empty and the plan, counters and days left are null.
 */
package app.camera

import clock.TimeProvider
import app.camera.banner.DateStringHelper
import java.time.Duration
import counter.CounterDisplayModel
import app.image.decode.CollatorComparator
import dalritor.applink.cameralist.data.CameraDO
import app.dranenex.DraneNexRepository

class CameraSubscriptionMapper(private val dateStringHelper: DateStringHelper,
                               private val timeService: TimeProvider,
                               private val draneNexRepository: DraneNexRepository)
{
    /**
     * Suspends while the repository loads plans; a null subscription list, or one with no entry
     * whose isActive is true, leaves tsdo null.
     */
    suspend fun buildModel(cameraDO: CameraDO): CameraTransmissionSubscriptionModel
    {
        val draneNexListModel = draneNexRepository.getTransmissionPlans()
        // The first active subscription in sorted order
        val tsdo = cameraDO.subscriptions?.filter { it.isActive == true }
                       ?.sortedWith(CollatorComparator(this, 2))?.firstOrNull()

        val id = (tsdo?.id ?: "")
        // Plans are matched on id. The found plan object itself has its free flag and club prices
        // overwritten, with false and 0.0 used when the subscription leaves them null.
        val draneNex = tsdo?.plan?.let { tpdo ->
            draneNexListModel.models.firstOrNull { it.id.value == tpdo.id }?.apply {
                isFree = tpdo.isFree ?: false
                pricePerMonthIfPaidPerMonthInsidersClub =
                        tpdo.pricePerMonthIfPaidPerMonthInsidersClub ?: 0.0
                pricePerMonthIfPaidAnnuallyInsidersClub =
                        tpdo.pricePerMonthIfPaidAnnuallyInsidersClub ?: 0.0
            }
        }
        // A counter exists only when both the used photo count and the plan's monthly allowance
        // are present.
        val transmission: CounterDisplayModel? =
                (tsdo?.photoCount?.let { photoCount ->
                    tsdo.plan?.photoCountPerMonth?.let { photoCountPerMonth ->
                        CounterDisplayModel(photoCount, photoCountPerMonth)
                    }
                })

        // Both period end dates must be present even though only one is read: "annual" counts to
        // monthEndBillingCycle, and every other frequency counts to endDateBillingCycle. toDays
        // truncates, so a date 36 hours ahead gives 1 and a past date gives a negative count.
        val daysLeft =
                if (tsdo == null || tsdo.monthEndBillingCycle == null || tsdo.endDateBillingCycle == null) {
                    null
                } else {
                    Duration.between(timeService.now2(),
                            if (tsdo.paymentFrequency == "annual") {
                                dateStringHelper.parseDate(tsdo.monthEndBillingCycle)
                            } else {
                                dateStringHelper.parseDate(tsdo.endDateBillingCycle)
                            }).toDays().toInt()
                }

        // A frequency with no matching BillingCycle becomes ANNUAL.
        return CameraTransmissionSubscriptionModel(
                id,
                draneNex,
                transmission,
                daysLeft,
                startDateBillingCycle = dateStringHelper.parseDateOrNow(tsdo?.startDateBillingCycle),
                endDateBillingCycle = dateStringHelper.parseDateOrNow(tsdo?.endDateBillingCycle),
                monthEndBillingCycle = dateStringHelper.parseDateOrNow(tsdo?.monthEndBillingCycle),
                paymentFrequency = BillingCycle.all.find { it.paymentFrequency == tsdo?.paymentFrequency }
                        ?: BillingCycle.ANNUAL,
                isAutoRenew = tsdo?.isAutoRenew,
                streamingSecondsLimit = tsdo?.streamingLimit,
                streamingSecondsUsed = tsdo?.streamingUsed,
                isFree = tsdo?.isFree,
        )
    }
}
