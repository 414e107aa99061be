package app.plans

import factories.StorageSubscription
import kotlinx.coroutines.CoroutineScope
import membership.adapter.MembershipRow

// Replaces the membership adapter's rows with the given StorageSubscription; invoked as a suspend function.
class MembershipUpdateLambda(
    val presenter: PlansPresenter,
    val subscription: StorageSubscription,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The adapter always ends up with exactly one row. The whole list is replaced, so
        // everything is redrawn.
        val subscriptions = listOf(subscription)
        presenter.membershipAdapter.apply {
            items = subscriptions.map { MembershipRow(model = it) }.toMutableList()
            notifyDataSetChanged()
        }
    }
}
