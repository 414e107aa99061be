package app.image.decode

import dalritor.applink.cameralist.data.TransmissionSubscriptionDO
import java.text.Collator

/**
 * Orders what its [owner] lists, as [kind] says: kind 2 orders a camera's transmission
 * subscriptions by the end of their billing cycle, latest first (ISO dates, compared as text; a
 * missing date last).
 */
class CollatorComparator(private val owner: Any, private val kind: Int) : Comparator<TransmissionSubscriptionDO> {
    private val collator = Collator.getInstance()

    override fun compare(a: TransmissionSubscriptionDO, b: TransmissionSubscriptionDO): Int {
        check(kind == 2) { "unknown order $kind for $owner" }
        return collator.compare(b.endDateBillingCycle.orEmpty(), a.endDateBillingCycle.orEmpty())
    }
}
