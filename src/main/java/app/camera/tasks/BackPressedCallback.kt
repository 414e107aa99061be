/*
 * Sends each back press to screen-specific handling chosen by an integer tag: home is 0, splash is
 * 1, a wrapped lambda is 2, onboarding is 3, and any other tag is treated as the kill-switch
 * screen. The activity constructor always enables the callback, while the lambda constructor fixes
 * the tag at 2 and passes its enabled flag through. Home and onboarding use the same chain:
 * RunState, then the screen's director, then an Android 10 task-root finishAfterTransition may
 * each claim the press, and plain finish is the fallback. The splash branch acts only while
 * adShown is true, completing an open consent result with Deny.
 */
package app.camera.tasks

import android.os.Build
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.consent.Deny
import app.account.AccountHelpers
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import dalritor.applink.onboarding.OnboardingActivity
import app.tracking.RunState

// The tag selects which screen (or handler) this callback serves
class BackPressedCallback : OnBackPressedCallback {
    /**
     * handleOnBackPressed casts target according to this value, so a tag that does not match the
     * runtime type of target throws ClassCastException.
     */
    val callbackTag: Int
    /**
     * Holds the activity for the activity constructor, or the handler function for tag 2.
     */
    val target: Any

    constructor(activity: BaseActivity, callbackTag: Int) : super(true) {
        this.callbackTag = callbackTag
        this.target = activity
    }

    /**
     * For tag 2 handleOnBackPressed calls this handler with the callback itself, so the handler
     * can act on the callback, for example by disabling it.
     */
    constructor(enabled: Boolean, handler: (OnBackPressedCallback) -> Unit) : super(enabled) {
        this.callbackTag = 2
        this.target = handler
    }

    override fun handleOnBackPressed() {
        when (callbackTag) {
            0 -> {
                val activity = target as HomeActivity
                val logger = activity.logger
                logger.debug("HomeActivity handleBackButton")
                // While RunState reports active, the press counts as handled and the director is
                // never asked.
                var handled = RunState.isActive()
                AccountHelpers.logBoolean("HomeActivity   handleBackButton handled by TouchBlocker:", handled, logger)
                if (!handled) {
                    handled = activity.homeActivityDirector.onBackPressed()
                }
                AccountHelpers.logBoolean("HomeActivity   handleBackButton handled by homeActivityDirector:", handled, logger)

                // On Android 10 a task root with an empty back stack is finished after its transition
                if (!handled && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && activity.isTaskRoot && activity.supportFragmentManager.backStackEntryCount == 0) {
                    activity.finishAfterTransition()
                    handled = true
                }

                AccountHelpers.logBoolean("HomeActivity   handleBackButton handled by finishAfterTransition:", handled, logger)

                // The activity is finished only when none of the earlier steps claimed the press;
                // the log lines record the handled value after each step.
                if (!handled) {
                    activity.finish()
                }
                logger.debug("HomeActivity handleBackButton END")
            }
            1 -> {
                val activity = target as SplashActivity
                activity.logger.warn("SplashActivity back pressed - isConsentFlowInProgress: ${activity.adShown}")
                // With adShown false, a back press on the splash screen does nothing in this
                // branch.
                if (activity.adShown) {
                    val consentInitializer = activity.sdkConsentInitializer
                    if (consentInitializer != null) {
                            val pendingOrNull = consentInitializer.pendingConsent
                            val pending = pendingOrNull != null

                            val isCompleted = pendingOrNull?.isCompleted
                            val isCancelled = pendingOrNull?.isCancelled

                            val logger = consentInitializer.logger
                            logger.warn("SdkConsentInitializer onConsentBackPressed pendingResult: $pending, isCompleted: $isCompleted, isCancelled: $isCancelled")

                            // Only a pending result that is neither completed nor cancelled gets
                            // Deny, so a finished result is never completed twice.
                            if (pendingOrNull != null && !pendingOrNull.isCompleted && !pendingOrNull.isCancelled) {
                                logger.warn("SdkConsentInitializer treating back press as consent denial")
                                pendingOrNull.complete(Deny.INSTANCE)
                            } else {
                                logger.warn("SdkConsentInitializer back pressed but no active pendingResult")
                            }
                    } else {
                        activity.logger.warn("SplashActivity back pressed but consentInitializer not initialized")
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as (OnBackPressedCallback) -> Unit
                handler.invoke(this)
            }
            3 -> {
                val onboardingActivity = target as OnboardingActivity
                // The options object serves as the logger for the whole onboarding branch.
                val logger = onboardingActivity.options

                logger.debug("OnboardingActivity handleBackButton ")
                var handled = RunState.isActive()

                AccountHelpers.logBoolean("OnboardingActivity   handleBackButton handled by TouchBlocker:", handled, logger)
                if (!handled) {
                    val director = onboardingActivity.onboardingDirector
                    val directorLogger = director.logger
                    directorLogger.debug("OnboardingDirector onBackPressed START")
                    // The director's answer comes only from isReady(); hiding a visible loading
                    // overlay below does not change it.
                    handled = director.isReady()
                    val overlayHelper = director.baseLoadingOverlayHelper
                    if (overlayHelper.isLoadingVisible()) {
                        directorLogger.debug("OnboardingDirector onBackPressed baseLoadingOverlayHelper is visible. Hiding it")
                        overlayHelper.hide()
                    }
                    directorLogger.debug("OnboardingDirector onBackPressed END result:$handled currentState:${director.currentState}")
                }
                AccountHelpers.logBoolean("OnboardingActivity   handleBackButton handled by OnboardingActivityDirector:", handled, logger)

                // Same Android 10 task-root rule as the home branch: only an unhandled press with
                // an empty fragment back stack finishes after the transition.
                if (!handled && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && onboardingActivity.isTaskRoot && onboardingActivity.supportFragmentManager.backStackEntryCount == 0) {
                    onboardingActivity.finishAfterTransition()
                    handled = true
                }
                AccountHelpers.logBoolean("OnboardingActivity   handleBackButton handled by finishAfterTransition:", handled, logger)

                if (!handled) {
                    onboardingActivity.finish()
                }
                logger.debug("OnboardingActivity handleBackButton END")
            }
            else -> {
                // HardKillSwitchActivity simply finishes on back press
                (target as HardKillSwitchActivity).finish()
            }
        }
    }
}
