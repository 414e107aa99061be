/*
 * Coroutine body that passes each account state the repository publishes to an
 * AccountFlowCollector bound to the view model.
 */
package app.profile.communications

import app.account.AccountFlowCollector
import kotlinx.coroutines.CoroutineScope

class ProfileSheetStateCollectorJob(val viewModel: ProfileModificationCommunicationsViewModel) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      viewModel.accountRepository.accountState
         .collect(
            AccountFlowCollector(viewModel, 19)
         )
   }
}
