/*
 * Runs the home toolbar's click actions by branching on actionId: the profile and message-center
 * ids put a new fragment on the director's level-2 choreographer, the support id steps the support
 * view model back, and any other id falls back to the activity's back press.
 */
package app.home

import app.account.AccountHelpers
import app.support.ContactType
import dalritor.applink.feature_message_center.MessageCenterFragment
import dalritor.applink.profile.ProfileMenuFragment
import dalritor.applink.support.SupportFragment

/** Click action for the home toolbar; [actionId] selects which action runs. */
class ToolbarAction(
    val owner: LogoAndSecondaryBehavior,
    val actionId: Int,
): () -> Unit {

    override fun invoke() {
        when (actionId) {
            1 -> {
                // Lazy.get resolves the director on the first click rather than when the behavior
                // is built.
                val director = owner.homeActivityDirector.get()
                owner.logger.debug("ProfileBehavior showProfile ")
                val fragment = ProfileMenuFragment()
                director.level2FragmentChoreographer.setFragment(fragment)
            }
            0 -> {
                val director = owner.homeActivityDirector.get()
                owner.logger.debug("ProfileBehavior showMessageCenter ")
                val fragment = MessageCenterFragment()
                director.level2FragmentChoreographer.setFragment(fragment)
                // Clears PREF_NEW_MESSAGE after opening the message center; ids 0 and 3 run the
                // same steps.
                AccountHelpers.putBooleanPref(director.preferenceService.prefs, "prefs", "PREF_NEW_MESSAGE", false)
            }
            2 -> {
                val supportFragment = owner.level0FragmentChoreographer.topFragment() as? SupportFragment

                // Same check as LogoAndSecondaryBehavior.onBackPressed, but without a result:
                // nothing happens on the SUPPORT screen or when another fragment is on top.
                if (supportFragment != null) {
                    if (supportFragment.supportScreenViewModel.getCurrentScreen() !=
                        ContactType.SUPPORT) {
                        supportFragment.supportScreenViewModel.onBackPressed()
                    }
                }
            }
            3 -> {
                val director = owner.homeActivityDirector.get()
                owner.logger.debug("ProfileBehavior showMessageCenter ")
                val fragment = MessageCenterFragment()
                director.level2FragmentChoreographer.setFragment(fragment)
                AccountHelpers.putBooleanPref(director.preferenceService.prefs, "prefs", "PREF_NEW_MESSAGE", false)
            }
            else -> {
                // Reached by id 4 from title mode and by any id not listed above.
                owner.activity.onBackPressed()
            }
        }
    }
}
