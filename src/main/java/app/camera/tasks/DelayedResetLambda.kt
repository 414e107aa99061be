/*
 * Waits ten seconds, then updates the owner's free-trial popup state with false and the shared
 * flag's value.
 */
package app.camera.tasks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

final class DelayedResetLambda(private val owner: HomeActivityController, private val flag: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(10000L)
        // The flag is read only after the delay, so any change made to the shared Ref during the
        // wait is what gets passed.
        owner.freeTrialPopupViewModel.updatePopupState(false, flag.element)
    }
}
