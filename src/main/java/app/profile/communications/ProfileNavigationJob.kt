/*
 * Coroutine body that collects the view model's events with a SwitchingCollector built from the
 * given scope and sheet state.
 */
package app.profile.communications

import app.account.SwitchingCollector
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ProfileNavigationJob(
   val viewModel: ProfileModificationCommunicationsViewModel,
   val action: CoroutineScope,
   val handler: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      // The shared flow has no replay, so events emitted before collection starts are lost.
      viewModel.events
         .collect(
            SwitchingCollector(4, action, handler)
         )
   }
}
