/*
 * Prepares the screen on start. It copies the account's plan flag into the shared state, then
 * refreshes guest data, storage subscriptions and metadata, one suspend call after another in that
 * order.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import contact.ContactState
import app.flow.ZalmeVexManageViewModel

suspend fun ScreenInitEffect(
    accountState: ContactState,
    viewModel: ZalmeVexManageViewModel,
    hasPlan: MutableState<Boolean?>
) {
    hasPlan.value = accountState.hasPlan

    val zalmeVexRepository = viewModel.zalmeVexRepository
    val storageSubscriptionRepository = viewModel.storageSubscriptionsRepository

    zalmeVexRepository.refreshGuestsDataFromService()
    storageSubscriptionRepository.refresh()
    zalmeVexRepository.refreshZalmeVexMetaData()
}
