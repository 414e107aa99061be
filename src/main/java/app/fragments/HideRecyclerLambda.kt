/*
 * Suspend block that hides the presenter's loading overlay and takes the plan list out of the
 * layout by setting its visibility to GONE.
 */
package app.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideRecyclerLambda(
    val presenter: SoldaVikPresenter,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        this.presenter.baseLoadingOverlayHelper.hide()
        (this.presenter.fragment.binding.soldavikRecyclerview).visibility = View.GONE
    }
}
