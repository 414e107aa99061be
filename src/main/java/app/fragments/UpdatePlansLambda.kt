/*
 * Suspend block that pushes a new plan list and active subscription into the presenter's adapter
 * and refreshes every row. It then hides the loading overlay and shows the plan list.
 */
package app.fragments

import android.view.View
import factories.StorageSubscription
import kotlinx.coroutines.CoroutineScope
import soldavik.SoldaVikModel

internal class UpdatePlansLambda(
    val presenter: SoldaVikPresenter,
    val plans: List<SoldaVikModel>,
    val activeSubscription: StorageSubscription,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Both fields are set before notifyDataSetChanged, so every rebound row compares against
        // the new subscription.
        this.presenter.soldaVikAdapter.activeStorageSubscriptionModel = this.activeSubscription
        this.presenter.soldaVikAdapter.allStoragePlans = this.plans
        this.presenter.soldaVikAdapter.notifyDataSetChanged()

        this.presenter.baseLoadingOverlayHelper.hide()
        (this.presenter.fragment.binding.soldavikRecyclerview).visibility = View.VISIBLE
    }
}
