/*
 * Handles each plan emission: a LOADED status sets the shared flag to whether the repository's
 * current plan list has any entries that selectOnlyLandeNex keeps, and other statuses keep the
 * last decision. Either way the banner is redrawn on the main dispatcher.
 */
package app.dranenex

import app.model.CameraListStatus
import app.valdara.ValdaRaPlansData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValdaRaEligibilityChecker(
    private val presenter: DraneNexPresenter,
    private val shouldDisplay: Ref.BooleanRef,
) {
    suspend fun emit(value: ValdaRaPlansData) {
        if (value.status == CameraListStatus.LOADED) {
            val repo = presenter.landeNexRepository
            repo.logger.log("LandeNexRepository shouldEnableLandeNexForUserCamera")
            val plan = repo.planState.value
            shouldDisplay.element = repo.selectOnlyLandeNex(plan.list).isNotEmpty()
        }
        withContext(Dispatchers.Main) {
            ValdaRaBannerUpdater(presenter, shouldDisplay).run()
        }
    }
}
