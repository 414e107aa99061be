/*
 * Gathers what the confirmation screen needs (the fragment, strings, navigator and a sky color)
 * and registers a kind-0 ReferralConfirmationSetupAction through
 * LifecycleObservers.addOnCreateObserver, so the screen is filled in later rather than here.
 */
package app.referral.ui

import app.settings.ui.LifecycleObservers
import app.locale.StringProvider
import dalritor.applink.profile.R
import dalritor.applink.referral.ReferralConfirmationFragment

class ReferralConfirmationSetup(fragment: ReferralConfirmationFragment, stringProvider: StringProvider, navigationDelegate: ReferralNavigator) {

    val fragment: ReferralConfirmationFragment = fragment
    val stringProvider: StringProvider = stringProvider
    val navigator: ReferralNavigator = navigationDelegate
    /**
     * requireContext throws if the fragment is not attached, so this object must only be built
     * while it is.
     */
    val color: Int = fragment.requireContext().getColor(R.color.sky)

    init {
        LifecycleObservers.addOnCreateObserver(ReferralConfirmationSetupAction(this, 0), fragment)
    }
}
