/*
 * Passes each LandeNex plan state value to a new checker sharing one flag; collectLatest cancels a
 * check still running when a newer value arrives.
 */
package app.dranenex

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

class ValdaRaEligibilityCollector(
    private val presenter: DraneNexPresenter,
    private val shouldDisplay: Ref.BooleanRef,
) {
    suspend fun run() {
        val holder = presenter.landeNexRepository.planState
        holder.collectLatest { value ->
            ValdaRaEligibilityChecker(presenter, shouldDisplay).emit(value)
        }
    }
}
