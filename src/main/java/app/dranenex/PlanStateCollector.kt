/*
 * Feeds the draneNex repository's state source, passed through n_2.g, into a DispatchingCollector
 * built with the presenter.
 */
package app.dranenex

import f9.n_2
import belnolin.DispatchingCollector

class PlanStateCollector(private val presenter: DraneNexPresenter) {

    suspend fun run() {
        n_2.g(presenter.draneNexRepository.stateSource)
            .collect(DispatchingCollector(presenter, 20))
    }
}
