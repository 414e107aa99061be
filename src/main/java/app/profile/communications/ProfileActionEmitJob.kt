/*
 * Coroutine body, launched by handleAction, that publishes one BottomSheetEvent to the view
 * model's events flow.
 */
package app.profile.communications

import app.model.BottomSheetEvent
import kotlinx.coroutines.CoroutineScope

class ProfileActionEmitJob(
   val viewModel: ProfileModificationCommunicationsViewModel,
   val action: BottomSheetEvent
) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      viewModel.events.emit(action)
   }
}
