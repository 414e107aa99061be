/*
 * Runs the onboarding flow inside OnboardingActivity, showing one fragment per OnboardingState in
 * a single container and naming each back stack entry after its state. restoreState moves forward:
 * it reuses an existing entry or adds a new fragment, and records currentState. isReady goes back,
 * using a fixed previous-state table, exits for a finished registration, and a logout-and-restart
 * when the expected entry is missing. Most interface callbacks route into these two methods.
 */
package onboarding

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.AccountHelpers
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.consent3.TextBuilders
import app.exitreason.ApplicationNavigationDirector
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.BaseWebFragmentBundle
import app.navigation.NavigationListener
import app.login.LoginBundle
import app.login.LoginNavigator
import app.onboarding.flow.DeviceIdentificationSavedState
import app.onboarding.selectdevice.PolicyType
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import app.permission.camera.PermissionController
import app.permission.camera.SavedBundle
import app.rating.ControllerActionReference
import app.settings.ui.hideKeyboard
import app.settings.ui.runOnLifecycle
import app.settings.ui.setFadeTransition
import applink.AppLinkHelpers
import applink.createPair
import dalritor.applink.R
import dalritor.applink.onboarding.OnboardingActivity
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment

class OnboardingDirector(
    activity: OnboardingActivity,
    onboardingNavigationDelegate: ApplicationNavigationDirector,
    accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper) :
    LoginNavigator, NavigationListener,
    PresenterView, PermissionController {

    /**
     * Back stack entries are named after OnboardingState.name, which restoreState and the back handling
     * below use to find them.
     */
    private val activity: OnboardingActivity = activity
    private val navigationDelegate: ApplicationNavigationDirector = onboardingNavigationDelegate
    private val accountRepository: AccountRepository = accountRepository
    val baseLoadingOverlayHelper: LoadingOverlayHelper = baseLoadingOverlayHelper
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Starts as UNKNOWN and is set by every restoreState call and by most back paths.
     */
    var currentState = OnboardingState.UNKNOWN
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Set on reaching device selection. It is cleared when going back from there, which also logs
     * the user out, and while set it makes a request for the account step finish the activity.
     */
    private var userIsLoggedIn = false
    /**
     * Set together with userIsLoggedIn but cleared only by the back handling on the login step,
     * which then finishes the activity.
     */
    private var userWasLoggedIn = false

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    /** The step to show comes from what the screen already hosts: an empty screen opens the login step. */
    private fun onActivityCreated() {
        ControllerActionReference(this, 22).invoke()
    }

    /**
     * Returns true when the back press was handled. It returns false only after finishing the
     * activity because there is no previous state and neither special exit applied.
     */
    override fun isReady(): Boolean {
            // previous state, chosen by the ordinal of the current state
            val previousState: OnboardingState? = when (currentState.ordinal) {
                0, 1, 10 -> null
                2 -> OnboardingState.STATE_01_ACCOUNT
                3 -> OnboardingState.STATE_01_LOGIN
                4 -> OnboardingState.STATE_01_LOGIN
                5 -> OnboardingState.STATE_02_SELECT_DEVICE
                6 -> OnboardingState.STATE_03_DEVICE_IDENTIFICATION
                7 -> OnboardingState.STATE_03_DEVICE_IDENTIFICATION
                8 -> OnboardingState.STATE_03_DEVICE_IDENTIFICATION
                9 -> OnboardingState.STATE_02_SELECT_DEVICE
                11 -> OnboardingState.STATE_05_REGISTRATION_OUTCOME
                else -> throw NoWhenBranchMatchedException()
            }
            logger.debug("OnboardingDirector goBack currentState:" + currentState + " previousState:" + previousState + " userIsLoggedIn:" + userIsLoggedIn + " userWasLoggedIn:" + userWasLoggedIn + " " + "START")
            var handled = false

            // Only a DeviceRegistrationOutcomeFragment in the container that reports success
            // closes every activity; otherwise the ordinary back handling below runs.
            if (currentState == OnboardingState.STATE_05_REGISTRATION_OUTCOME) {
                val currentFragment = fragmentManager.findFragmentById(R.id.content_layout) as? DeviceRegistrationOutcomeFragment
                if (currentFragment != null && currentFragment.isRegistrationSuccessful) {
                    logger.debug("OnboardingDirector goBack current fragment is DeviceRegistrationOutcomeFragment and isRegistrationSuccessful is true. Closing all activities")
                    activity.finishAffinity()
                    handled = true
                }
            }

            if (currentState == OnboardingState.STATE_05_REGISTRATION_JTMIGRATION_APOCALYPSE_REACHED) {
                logger.debug("OnboardingDirector goBack   current fragment is JtMigrationInErrorAndApocalypseReachedFragment. Closing all activities")
                activity.finishAffinity()
                handled = true
            }

            if (!handled) {
                if (previousState != null) {

                    // Going back from device selection logs the user out, so restoreState may later reach
                    // STATE_01_ACCOUNT without finishing.
                    if (currentState == OnboardingState.STATE_02_SELECT_DEVICE) {
                        accountRepository.logoutUser()
                        userIsLoggedIn = false
                    }

                    // Clears the flag and finishes instead of popping, leaving currentState
                    // unchanged.
                    if (currentState == OnboardingState.STATE_01_LOGIN && userWasLoggedIn) {
                        userWasLoggedIn = false
                        logger.debug("OnboardingDirector goBack     was on STATE_01_LOGIN, but userWasLoggedIn==true. Finishing activity")
                        activity.finish()
                    } else {
                        // With flag 0 the named entry stays and only the entries above it are
                        // popped. The result is false when nothing was popped, including when no
                        // entry has that name.
                        val fragmentExists = fragmentManager.popBackStackImmediate(previousState.name, 0)
                        AccountHelpers.logBoolean("OnboardingDirector goBack   popBackStackImmediate result:", fragmentExists, logger)
                        if (!fragmentExists && currentState == OnboardingState.STATE_01_LOGIN && previousState == OnboardingState.STATE_01_ACCOUNT) {
                            logger.debug("OnboardingDirector goBack     was on STATE_01_LOGIN, but STATE_01_ACCOUNT do not exist. Finishing activity")
                            activity.finish()
                        } else if (!fragmentExists && currentState != OnboardingState.STATE_01_LOGIN) {
                            logger.debug("OnboardingDirector goBack     clearing backstack, logging out the user and going to Login")
                            accountRepository.logoutUser()
                            while (fragmentManager.backStackEntryCount > 0) {
                                fragmentManager.popBackStackImmediate()
                            }

                            val state = OnboardingState.STATE_01_LOGIN
                            restoreState(state, LoginBundle(true, AppLinkHelpers.createPair(1, 4)))
                            currentState = state
                        } else {
                            currentState = previousState
                        }
                    }
                    handled = true
                } else {
                    activity.finish()
                }
            }
            logger.debug("OnboardingDirector goBack currentState:" + currentState + " previousState:" + previousState + " userIsLoggedIn:" + userIsLoggedIn + " " + "END handled:" + handled)
            return handled
        }

    override fun attachActivity(activity: Activity) {
        logger.debug("OnboardingDirector onLoginBackButtonClicked ")
        isReady()
    }

    override fun onResume() {
        isReady()
    }

    override fun release() {
        // restoreState finishes the activity instead when userIsLoggedIn is set.
        restoreState(OnboardingState.STATE_01_ACCOUNT, null)
    }

    override fun onDestroy() {}

    override fun detachActivity(activity: Activity) {
        logger.debug("OnboardingDirector onLoginSuccess ")
        // Login succeeded. Show device selection as step 2 of 4; restoreState then marks the user as
        // logged in.
        restoreState(OnboardingState.STATE_02_SELECT_DEVICE, SelectDeviceFragmentBundle(PolicyType.ONBOARDING_LOGIN, false, AppLinkHelpers.createPair(2, 4)))
    }

    /**
     * The saved bundle's inner bundle is cast to DeviceIdentificationSavedState and passed to the
     * scan step.
     */
    override fun request(bundle: SavedBundle?) {
        val state = OnboardingState.STATE_03_SCAN
        restoreState(state, bundle?.bundle as DeviceIdentificationSavedState)
    }

    override fun restoreState(fragmentBundle: Parcelable) {}

    /**
     * Resetting to UNKNOWN first means the back handling takes its previous state from UNKNOWN's
     * ordinal.
     */
    override fun onDetach() {
        currentState = OnboardingState.UNKNOWN
        isReady()
    }

    /**
     * Looks for an entry named state.name, searching from the top of the back stack down. A
     * logged-in user asking for the account step finishes the activity. A found entry is popped
     * back to with the non-immediate popBackStack, so the change lands later. Otherwise
     * state.createFragment builds a new fragment. For example, with entries STATE_01_LOGIN,
     * STATE_02_SELECT_DEVICE, STATE_03_SCAN, asking for STATE_02_SELECT_DEVICE finds index 1, pops
     * the scan entry, sets both login flags and records the new state.
     */
    override fun restoreState(state: OnboardingState, parcelable: Parcelable?) {
        var fragmentExist = false
        val count = fragmentManager.backStackEntryCount
        for (i in count - 1 downTo 0) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            if (backStackEntry.name == state.name) {
                fragmentExist = true
                break
            }
        }

        logger.debug("OnboardingDirector goTo state:" + state + " parcelable:" + parcelable + " fragmentExist:" + fragmentExist + " userIsLoggedIn:" + userIsLoggedIn)
        if (state == OnboardingState.STATE_01_ACCOUNT && userIsLoggedIn) {
            activity.finish()
        } else if (fragmentExist) {
            fragmentManager.popBackStack(state.name, 0)
        } else {
            setFragment(state.createFragment(parcelable), state)
        }

        // Both flags are set whenever device selection is reached, whether by adding a fragment or
        // by popping back to it.
        if (state == OnboardingState.STATE_02_SELECT_DEVICE) {
            userIsLoggedIn = true
            userWasLoggedIn = true
        }

        // Recorded even when the activity was just finished.
        currentState = state
    }

    override fun showError(errorMessage: String?) {
        val msgPlainText = TextBuilders.concatTriple("OnboardingDirector goToHomeActivityCamerasScreen ", errorMessage, " ")
        logger.debug(msgPlainText)
        navigationDelegate.goToHomeActivityCamerasScreen(errorMessage, activity)
    }

    override fun onStop() {}

    /**
     * Opens the forgot-password step with the given url and title.
     */
    override fun trackEvent(url: String, title: String) {
        restoreState(OnboardingState.STATE_01_LOGIN_FORGOT_PASSWORD, BaseWebFragmentBundle(url, title))
    }

    /**
     * Adds the fragment on top of R.id.content_layout rather than replacing what is there, so
     * earlier fragments remain beneath it and reappear when entries are popped. commit is
     * asynchronous, so the fragment is not yet in place when this method returns.
     */
    fun setFragment(fragment: Fragment, state: OnboardingState) {
        logger.debug("OnboardingDirector    setFragment fragment:$fragment state:$state")
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.content_layout, fragment, null)
        // The entry name must be state.name so restoreState and the back handling can locate it.
        transaction.addToBackStack(state.name)
        transaction.setFadeTransition()
        transaction.commit()
        activity.hideKeyboard()
    }
}
