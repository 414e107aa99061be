/*
 * Turns on billing-type colors, refreshes the camera list on the IO dispatcher and waits for it,
 * and only then collects camera list state with the presenter and fragment.
 */
package app.dranenex

import app.account.SwitchingCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.dranenex.DraneNexFragment

class DraneNexStarter(
    private val presenter: DraneNexPresenter,
    private val fragment: DraneNexFragment,
) {
    suspend fun run() {
        presenter.updateBillingTypeColors(true)
        withContext(Dispatchers.IO) {
            PlanLoader(presenter).run()
        }
        presenter.cameraListRepository.stateFlow.collect(SwitchingCollector(21, presenter, fragment))
    }
}
