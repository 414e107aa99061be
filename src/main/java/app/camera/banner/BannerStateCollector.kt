/*
 * Collects both banner flows, with kind choosing the branch: kind 0 passes each StateTransition's
 * current state to the host's banner update, and any other kind reads Booleans that show or hide
 * the progress indicator.
 */
package app.camera.banner

import android.view.View
import connectivity.StateTransition
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class BannerStateCollector(private val host: NoConnectivityBannerHelper,
                           val kind: Int
                           ): FlowCollector<Any?> {


	override suspend fun emit(value: Any?) {
		when(kind) {
			0 -> {
				// If the collecting coroutine was cancelled, this throws CancellationException, so
				// no view changes afterwards.
				coroutineContext.ensureActive()

				val currentState = (value as StateTransition).currentState
				host.updateBannerState(currentState)
			}
			else -> {

				coroutineContext.ensureActive()

				val state: Boolean = value as Boolean
				val progress = host.noConnectionBannerHost.binding.bannerNoconnectionProgress
				progress.visibility = if (state) View.VISIBLE else View.GONE
			}

		}


	}
}
