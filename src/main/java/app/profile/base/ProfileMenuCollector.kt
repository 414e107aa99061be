/*
 * A single flow collector whose mode picks which part of the profile menu each emitted value
 * updates. Mode 0 drives the free-trial pill from an AccountState, and mode 1 drives the header
 * name and the owner rows from an AccountState. Any other mode drives the storage plan label from
 * a StorageSubscription. Values are cast without checks, so the mode must match the flow's element
 * type or the cast throws. Each branch checks that its coroutine is still active before touching
 * the fragment's binding.
 */
package app.profile.base

import android.view.View
import androidx.core.view.isVisible
import app.account.AccountState
import factories.StorageSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dalritor.applink.profile.R
import soldavik.SoldaVikUtils

class ProfileMenuCollector(
    val controller: ProfileMenuController,
    val mode: Int
) : FlowCollector<Any?> {
	// 0: free trial pill, 1: profile header, otherwise: storage plan label
	override suspend fun emit(value: Any?) {
		when (mode) {
			0 -> {
				// ensureActive throws CancellationException once the collecting job is cancelled,
				// so a late emission does not write to views of a destroyed screen.
				currentCoroutineContext().ensureActive()
				val accountState = value as AccountState
				controller.menuState.debug("ProfileMenuFragmentController handleFreeTrialMenuPill ${accountState.accountModel.offerEligibility}")
				// The boolean returned by updateFreeTrialState decides visibility. The pill text
				// is set only when it is shown, and GONE also removes it from the layout.
				val eligibility = controller.freeTrialBannerRepository.updateFreeTrialState(accountState.accountModel.offerEligibility)
				if (eligibility) {
					controller.fragment.binding.profileFreeTrialPill.visibility = View.VISIBLE
					controller.fragment.binding.profileFreeTrialPill.text = controller.stringProvider.getString(R.string.free_insider_club)
				} else {
					controller.fragment.binding.profileFreeTrialPill.visibility = View.GONE
				}
			}
			1 -> {
				currentCoroutineContext().ensureActive()
				val accountState = value as AccountState
				controller.fragment.binding.profileHeaderFirstName.text = accountState.accountModel.firstName
				val accountModel = accountState.accountModel
				// The text is assigned first, and a blank name, whether empty or whitespace only,
				// then hides the view.
				if (accountModel.firstName.isBlank()) {
					controller.fragment.binding.profileHeaderFirstName.visibility = View.GONE
				} else {
					controller.fragment.binding.profileHeaderFirstName.visibility = View.VISIBLE
				}
				// These two rows are mutually exclusive: an account owner sees profileAccount, and
				// anyone else sees profileModifyprofile.
				controller.fragment.binding.profileAccount.isVisible = accountModel.isAccountOwner
				controller.fragment.binding.profileModifyprofile.isVisible = !accountModel.isAccountOwner
			}
			else -> {
				currentCoroutineContext().ensureActive()
				val subscription = value as StorageSubscription
				// Only this branch switches to Dispatchers.Main before writing views. The other
				// two write the binding on whatever dispatcher the collecting coroutine uses.
				withContext(Dispatchers.Main) {
					if (SoldaVikUtils.isFreePlan(subscription.plan)) {
						// On a free plan the label is hidden, yet its text and color are still
						// set.
						controller.fragment.binding.profileHeaderSoldaVik.isVisible = false
						controller.fragment.binding.profileHeaderSoldaVik.text = controller.stringProvider.getString(2131953969)
						controller.fragment.binding.profileHeaderSoldaVik.setTextColor(controller.fragment.requireContext().getColor(2131100506))
					} else {
						controller.fragment.binding.profileHeaderSoldaVik.isVisible = true
						controller.fragment.binding.profileHeaderSoldaVik.text = controller.stringProvider.getPlanLabel(subscription.plan.type)
						controller.fragment.binding.profileHeaderSoldaVik.setTextColor(controller.fragment.requireContext().getColor(2131099803))
					}
				}
			}
		}
	}
}
