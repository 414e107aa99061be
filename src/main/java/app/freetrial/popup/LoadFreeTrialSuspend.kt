/*
 * Starts the Insiders Club free trial. It takes the campaign id from the account's matching offer
 * eligibility entry, asks the promotion repository for that promotion and acts on the result. On
 * success it permanently hides the start popup, closes the popup on the main thread, calls back,
 * and then refreshes the account and storage subscription data. On any other result it sends an
 * error message through popupEvents. LoadFreeTrialSuspend wraps this call as a block for launch.
 */
package app.freetrial.popup

import androidx.core.content.edit
import app.R
import androidx.lifecycle.viewModelScope
import app.api.provider.NetworkSuccessData
import app.camera.tasks.FreeTrialCallback
import app.freetrial.popup.FreeTrialPopupViewModel.Companion.COLLECTION_INSIDERS_CLUB_FREE_TRIAL
import app.freetrial.popup.FreeTrialPopupViewModel.Companion.PREF_FREE_TRIAL_DISMISSED_PERMANENTLY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FreeTrialPopupViewModel.loadFreeTrialSuspend(onLoaded: FreeTrialCallback) {
    // With no matching entry the promo code is an empty string and the fetch still runs.
    val promoCode = freeTrialHelper.accountRepository.currentAccountModel2().offerEligibility
        .find { it.name == COLLECTION_INSIDERS_CLUB_FREE_TRIAL }?.campaignId ?: ""
    when (promotionRepository.fetchPromotion(promoCode)) {
        is NetworkSuccessData -> {
            // The preference, state and callback changes run on the main dispatcher; the two
            // refreshes after it run on the caller's context, once onLoaded has finished.
            withContext(Dispatchers.Main) {
                preferenceService.prefs.edit { putBoolean(PREF_FREE_TRIAL_DISMISSED_PERMANENTLY, true) }
                isPopupShowing = false
                popupState.value = FreeTrialPopupState.None
                onLoaded.invoke()
            }
            accountRepository.getAccountState()
            storageSubscriptionsRepository.refresh()
        }

        else -> {
            // The error is emitted in its own viewModelScope coroutine, so this function returns
            // without waiting for a collector to take the message.
            viewModelScope.launch {
                popupEvents.emit(stringProvider.getString2(R.string.common_error))
            }
        }

    }
}

/** loadFreeTrialSuspend as the launchable block that the popup's start button hands to launch. */
class LoadFreeTrialSuspend(
    val viewModel: FreeTrialPopupViewModel,
    val onLoaded: FreeTrialCallback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invoke runs the whole load again with the same callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFreeTrialSuspend(onLoaded)
}
