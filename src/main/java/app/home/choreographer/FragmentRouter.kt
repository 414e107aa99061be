/*
 * Routes a destination resource id to the screen it opens on the level 2 stack. A fixed map pairs
 * each supported id with a one-argument function; showFragment calls that function with the
 * caller's Parcelable and hands the resulting Fragment to the level 2 choreographer. navigate and
 * choreographer give other callers the same path and stack.
 */
package app.home.choreographer

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import app.choreo.Level2FragmentChoreographer
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.ui2.ContextUtils.getResourceName
import app.ui3.DispatchFunction
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity

class FragmentRouter(
        private val homeActivity: HomeActivity,
        private val level2FragmentChoreographer: Level2FragmentChoreographer,
        private val stringProvider: StringProvider,
        private val accountRepository: AccountRepository,
) {
    
    /**
     * Every key is a distinct id, while R.id.map3DParameterFragment and R.id.other_menu share
     * DispatchFunction(23); entry order does not matter because lookup is by key.
     */
    private val fragmentFactories = mapOf(
            R.id.profilePreferencesFragment to FragmentFactory(0),
            R.id.profileModificationFragment to FragmentFactory(1),
            R.id.profileGeneralInformationsFragment to FragmentFactory(2),
            R.id.profileModificationNameFragment to FragmentFactory(4),
            R.id.profileModificationAddressFragment to FragmentFactory(5),
            R.id.profileModificationLanguageFragment to FragmentFactory(6),
            R.id.profileModificationDateTimeFragment to FragmentFactory(3),
            R.id.profileModificationMeasurementUnitFragment to FragmentFactory(7),
            R.id.profileModificationPasswordFragment to FragmentFactory(8),
            R.id.profileModificationPhoneNumberFragment to FragmentFactory(9),
            R.id.profileModificationCommunicationsFragment to FragmentFactory(10),
            R.id.profileAboutFragment to FragmentFactory(11),
            R.id.buyFullHdFragment to FragmentFactory(12),
            R.id.notificationSettingsFragment to FragmentFactory(13),
            R.id.soldaVikFragment to FragmentFactory(14),
            R.id.camera to DispatchFunction(24),
            R.id.logs to DispatchFunction(29),
            R.id.maps to DispatchFunction(28),
            R.id.schedule to DispatchFunction(25),
            R.id.placeSettingFragment to DispatchFunction(22),
            R.id.map3DParameterFragment to DispatchFunction(23),
            // The web page as the director's full-screen pages ask for it.
            R.id.other_menu to DispatchFunction(23),
            R.id.displayFragment to DispatchFunction(26),
            R.id.labFragment to DispatchFunction(27)
    )
    
    /**
     * Used only for the debug line at the start of showFragment.
     */
    private val state = Logger2(LogLevel.NONE, false, 0)
    
    fun showFragment(fragmentId: Int, data: Parcelable?) {
        state.debug("ProfileBehavior showProfileModificationScreen id:${
        homeActivity.getResourceName(fragmentId)}")
        // An id missing from the map makes the ?. lookup yield null, which ends in
        // IllegalArgumentException naming the resource; a function returning something other than
        // a Fragment throws ClassCastException instead. For example, R.id.profileAboutFragment
        // runs FragmentFactory(11) and yields a new ProfileAboutFragment.
        val fragment = fragmentFactories[fragmentId]?.invoke(data) as Fragment?
                ?: throw IllegalArgumentException("Invalid fragment id:" +
                        homeActivity.getResourceName(fragmentId))
        // Nothing is shown before this call, so a failed lookup or cast leaves the current level 2
        // screen as it was.
        level2FragmentChoreographer.setFragment(fragment)
    }

    /** The level 2 stack the profile screens are shown on, for callers that show one directly. */
    val choreographer: Level2FragmentChoreographer get() = level2FragmentChoreographer

    /** The same, under the name the dialogs call. */
    fun navigate(fragmentId: Int, data: Parcelable?) = showFragment(fragmentId, data)

    /**
     * The profile screens are level 2 screens: their back press is left to the level 2 stack.
     */
    fun onBackPressed(): Boolean = false
}
