package app.dranenex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanStartCoordinator(private val presenter: DraneNexPresenter) {

    /**
     * Same start sequence as DraneNexStarter, but without collecting camera list state
     * afterwards.
     */
    suspend fun run() {
        presenter.updateBillingTypeColors(true)
        withContext(Dispatchers.IO) {
            PlanRefresher(presenter).run()
        }
    }
}
