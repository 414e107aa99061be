/*
 * Runs a deferred root-menu switch once a fragment's discard check lets it go ahead. It shows the
 * root for menuId with no camera id, then sets RunState.forced and restarts the 400 ms reset on
 * the main handler. Both option values take the same steps.
 */
package app.choreo

import app.mainthread.MainHandlerHolder
import app.tracking.RunState

class MenuAction(
    val level0FragmentChoreographer: RootFragmentChoreographer,
    val menuId: Int,
    val option: Int
) : Function0<Unit> {

    override fun invoke() {
        when (option) {
            0 -> {
                level0FragmentChoreographer.setRootFragment(menuId, null)
                val runnable = RunState.RESET_FORCED_TASK
                // Removing the queued reset first keeps a single pending reset, so the 400 ms
                // window restarts from this call.
                MainHandlerHolder.handler.removeCallbacks(runnable)
                RunState.forced = true
                MainHandlerHolder.handler.postDelayed(runnable, 400L)
                return
            }

            else -> {
                level0FragmentChoreographer.setRootFragment(menuId, null)
                val runnable = RunState.RESET_FORCED_TASK
                MainHandlerHolder.handler.removeCallbacks(runnable)
                RunState.forced = true
                MainHandlerHolder.handler.postDelayed(runnable, 400L)
                return
            }
        }
    }
}
