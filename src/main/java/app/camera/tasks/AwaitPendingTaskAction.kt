package app.camera.tasks

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launchable block of the map onboarding sheet's button (ActionRunnable kind 3): hides the
 * sheet, as ReloadDataLambda, RefreshDataLambda and SyncDataLambda do for theirs.
 */
class AwaitPendingTaskAction(
    private val task: ModalBottomSheetState
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The launch form its caller builds: the continuation slot is unused. */
    constructor(task: ModalBottomSheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(task)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // Suspends run until the sheet is hidden; nothing is returned.
        task.hide()
    }
}
