package app.consent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import flags.FeatureFlag
import app.locale.toLowerCaseName
import app.logging.LogLevel
import app.logging.Logger2
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentDialog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import dalritor.applink.base.sdk.impl.DorrotroSdk

/**
 * Initializes SDKs immediately based on previously stored consent preferences.
 * Shows the consent dialog if it hasn't been completed yet.
 */
@Singleton
class SdkConsentInitializer @Inject constructor(
    val consentSdkManager: ConsentSdkManager,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val preferenceService: PreferenceService,
    private val sdkImplementations: @JvmSuppressWildcards Map<SdkType, @JvmSuppressWildcards Any>
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Check if consent dialog should be shown based on:
     * 1. Feature flag IS_DORROTRO_CONSENT_ENABLED is true
     * 2. User has not yet provided consent in Dorrotro
     */
    fun shouldShowConsentDialog(): Boolean {
        // The lambda passed to also is inline, so each return inside it exits
        // shouldShowConsentDialog directly. The flag value returned by also itself is never used,
        // because every path returns first.
        return launchDarklyService.isFlagOn(FeatureFlag.IS_DORROTRO_CONSENT_ENABLED).also { isDorrotroEnabled ->
            logger.debug("SdkConsentInitializer shouldShowConsentDialog - isDorrotroEnabled: $isDorrotroEnabled")

            if (!isDorrotroEnabled) {
                logger.debug("SdkConsentInitializer shouldShowConsentDialog - returning false (feature disabled)")
                // With the flag off, the SDK lookup is skipped entirely. The caller then starts
                // every category without reading stored consent.
                return false
            }

            // The cast gives null both when no DORROTRO entry is bound and when the entry is not an
            // DorrotroSdk. Either case means no dialog.
            val dorrotroSdk = sdkImplementations[SdkType.DORROTRO] as? DorrotroSdk
            logger.debug("SdkConsentInitializer shouldShowConsentDialog - dorrotroSdk: ${dorrotroSdk != null}")

            val consentManager = dorrotroSdk?.consentManager
            logger.debug("SdkConsentInitializer shouldShowConsentDialog - consentManager: ${consentManager != null}")

            return when {
                dorrotroSdk == null -> {
                    logger.debug("SdkConsentInitializer shouldShowConsentDialog - returning false (SDK not found)")
                    false
                }
                consentManager == null -> {
                    logger.debug("SdkConsentInitializer shouldShowConsentDialog - returning false (ConsentManager null)")
                    false
                }
                else -> {
                    val hasConsented = consentManager.hasUserConsented()
                    logger.debug("SdkConsentInitializer shouldShowConsentDialog - hasConsentedInDorrotro: $hasConsented")
                    // The dialog is shown only when the ConsentManager reports that the user has
                    // not consented yet.
                    !hasConsented
                }
            }
        }
    }

    /**
     * Holds the pending consent result. Non-null whenever [showConsentDialog] is suspended waiting.
     */
    var pendingConsent: CompletableDeferred<ConsentAction>? = null

    /**
     * Shows the Dorrotro consent dialog and waits for the user to make a choice or dismiss it.
     *
     * Uses a [CompletableDeferred] to bridge the async callback world into coroutines.
     * The deferred completes when:
     * - The user accepts: [Accept]
     * - The user denies: [Deny]
     * - The dialog is dismissed (back press): [Dismiss]
     * - An error occurs: [Failure]
     *
     * @param activity The FragmentActivity showing the consent dialog
     * @param consentManager The Dorrotro ConsentManager instance
     */
    private suspend fun showConsentDialog(activity: FragmentActivity, consentManager: ConsentManager) {
        logger.debug("SdkConsentInitializer showConsentDialog starting")

        val deferred = CompletableDeferred<ConsentAction>()
        // The field is set before any step that can throw. It is cleared in the finally block only
        // if it still holds this same deferred.
        pendingConsent = deferred

        try {
            // Set consent dialog language based on user's app language preference
            val appLanguage = preferenceService.language2
            val languageCode = appLanguage.toLowerCaseName()
            consentManager.languageCode = languageCode
            logger.debug("SdkConsentInitializer set consent dialog language to: $languageCode (from $appLanguage)")

            // Wait for Dorrotro configuration to be available before showing dialog
            waitForDorrotroConfig(consentManager)

            val fragmentManager = activity.supportFragmentManager

            // Register a lifecycle callback to detect back press / dialog dismissal
            val lifecycleCallback = DorrotroDialogDismissCallback(deferred, this, fragmentManager)
            // Passing true also observes nested fragments, so a dismissal is caught wherever the
            // consent dialog fragment ends up.
            fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, true)

            val result = try {
            // Build the dialog with a listener that completes the deferred.
            val builder = ConsentDialog.Builder(activity, consentManager)
                .setOnConsentResultListener(ConsentDialogResultListener(deferred))

            logger.debug("SdkConsentInitializer calling showAsDialog")
            // This call returns without waiting for a choice. The outcome arrives only through the
            // result listener or the dismissal callback completing the deferred.
            builder.showAsDialog(fragmentManager)
            logger.debug("SdkConsentInitializer showAsDialog completed")

            // Suspend until the deferred completes (user action or dismissal)
                // The finally block runs on normal completion, failure and cancellation. This
                // means the lifecycle callback never outlives this call.
                deferred.await()
            } finally {
                // Clean up the lifecycle callback
                fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallback)

                // Clear pending reference
                if (pendingConsent === deferred) {
                    // The identity check keeps a deferred from a later call from being cleared by
                    // an earlier one.
                    pendingConsent = null
                }
            }

            when (result) {
                is Accept -> {
                    applyConsentCategories(result.categories)
                    logger.debug("SdkConsentInitializer consent dialog completed with accept")
                }
                is Deny -> {
                    // User denied consent
                    applyConsentCategories(emptyList())
                    logger.debug("SdkConsentInitializer consent dialog completed with deny")
                }
                is Dismiss -> {
                    // Dialog dismissed by user (back press) — treated as deny
                    logger.warn("SdkConsentInitializer consent dialog dismissed by user (back press) - treating as deny")
                    // A back-press dismissal stops both categories, the same as an explicit deny.
                    applyConsentCategories(emptyList())
                }
                is Failure -> {
                    // Error recovery — initialize all SDKs as fallback
                    logger.error("SdkConsentInitializer consent dialog ended with error - initializing all SDKs as fallback")
                    // An error result starts both categories rather than stopping them.
                    initializeAllSdks()
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("SdkConsentInitializer critical error in showConsentDialog - initializing all SDKs as fallback", e)
            // Cancellation of the calling coroutine is rethrown above and starts no category.
            // The completion guard keeps a result already delivered
            // from being overwritten.
            if (!deferred.isCompleted) {
                deferred.complete(Failure.INSTANCE)
            }
            initializeAllSdks()
        }
    }

    /**
     * Applies consent category state changes to all SDKs.
     *
     * For each consent category, calls [ConsentSdkManager.startCategory] or
     * [ConsentSdkManager.stopCategory] depending on whether the category was granted.
     *
     * @param grantedCategories The consent categories the user approved. An empty list means deny all.
     */
    fun applyConsentCategories(grantedCategories: List<Category>) {
        // Check for MARKETING category by partial key match
        val marketingGranted = grantedCategories.any {
            // The match is a case-sensitive substring test on the category's key. Any category
            // whose key contains MARKETING grants it, and several matching categories count once.
            it.key.contains("MARKETING")
        }
        // Each category is always either started or stopped, so an empty list explicitly stops
        // both rather than leaving them untouched.
        if (marketingGranted) {
            consentSdkManager.startCategory(ConsentCategory.MARKETING)
        } else {
            consentSdkManager.stopCategory(ConsentCategory.MARKETING)
        }

        // Check for ANALYTICS category by partial key match
        val analyticsGranted = grantedCategories.any {
            it.key.contains("ANALYTICS")
        }
        if (analyticsGranted) {
            consentSdkManager.startCategory(ConsentCategory.ANALYTICS)
        } else {
            consentSdkManager.stopCategory(ConsentCategory.ANALYTICS)
        }
    }

    /**
     * Initialize all SDKs by starting every consent category.
     */
    private fun initializeAllSdks() {
        // This is the fallback used for the flag being off, a missing SDK and dialog errors. Both
        // categories are started, marketing first.
        consentSdkManager.startCategory(ConsentCategory.MARKETING)
        consentSdkManager.startCategory(ConsentCategory.ANALYTICS)
    }

    /**
     * Show consent dialog if needed, otherwise initialize SDKs based on stored consent.
     *
     * When the feature flag is off, SDKs are initialized regardless of any
     * previously stored Dorrotro consent.
     */
    suspend fun showConsentDialogIfNeeded(activity: FragmentActivity) {
        logger.debug("SdkConsentInitializer showConsentDialogIfNeeded called")

        // False here covers four cases: flag off, no DorrotroSdk, no ConsentManager, or consent
        // already given.
        val shouldShow = shouldShowConsentDialog()
        if (shouldShow) {
            logger.debug("SdkConsentInitializer showing consent dialog")

            // The lookup is repeated because shouldShowConsentDialog returns only a boolean.
            val dorrotroSdk = sdkImplementations[SdkType.DORROTRO] as? DorrotroSdk
            val consentManager = dorrotroSdk?.consentManager

            if (consentManager != null) {
                showConsentDialog(activity, consentManager)
            } else {
                logger.error("SdkConsentInitializer ConsentManager not available")
                // Fallback: initialize all SDKs
                initializeAllSdks()
            }
        } else {
            logger.debug("SdkConsentInitializer consent dialog not needed")

            // Restore consent state from Dorrotro
            val isDorrotroEnabled = launchDarklyService.isFlagOn(FeatureFlag.IS_DORROTRO_CONSENT_ENABLED)
            val dorrotroSdk = sdkImplementations[SdkType.DORROTRO] as? DorrotroSdk
            val consentManager = dorrotroSdk?.consentManager

            if (consentManager != null) {
                logger.debug("SdkConsentInitializer initializing SDKs based on stored consent")

                if (isDorrotroEnabled) {
                    // Get previously granted categories and initialize SDKs accordingly
                    val consentedCategories = consentManager.getConsentedCategories()
                    // Both branches yield the same contents. An empty set of stored categories
                    // stops marketing and analytics.
                    applyConsentCategories(
                        if (consentedCategories.isNotEmpty()) consentedCategories.toList()
                        else emptyList()
                    )
                } else {
                    // Feature flag off — initialize all SDKs regardless of prior consent.
                    initializeAllSdks()
                }
            } else {
                // Without a ConsentManager, every category is started whatever the flag says.
                logger.debug("SdkConsentInitializer initializing all non-essential SDKs")

                // Fallback: initialize all SDKs
                initializeAllSdks()
            }
        }
    }

    /**
     * Shows the consent preference manager. [onAfterShow] runs once the choice has been stored, or
     * storing it failed.
     */
    fun showPreferenceManagerDialog(activity: FragmentActivity, onAfterShow: () -> Unit) {
        val consentManager = (sdkImplementations[SdkType.DORROTRO] as? DorrotroSdk)?.consentManager
        if (consentManager == null) {
            logger.error("SdkConsentInitializer ConsentManager not available")
            return
        }
        activity.lifecycleScope.launch {
            showPreferenceDialog(this@SdkConsentInitializer, consentManager, activity, onAfterShow)
        }
    }

    /**
     * Wait for Dorrotro configuration and translations to be loaded before showing the dialog,
     * giving up after a timeout.
     *
     * @param consentManager The ConsentManager instance to check
     */
    suspend fun waitForDorrotroConfig(consentManager: ConsentManager) {
        logger.debug("SdkConsentInitializer waiting for Dorrotro configuration and translations to load")

        val startTime = System.currentTimeMillis()
        // Polling every 50 ms within 5000 ms allows roughly 100 checks before giving up.
        val timeoutMs = 5000L // 5 seconds

        try {
            // The loop ends once isUserConsentEmpty returns false. The block can only yield true,
            // so null means the timeout elapsed.
            val result: Boolean? = withTimeoutOrNull(timeoutMs) {
                // Wait for configuration to be ready via isUserConsentEmpty check
                while (consentManager.isUserConsentEmpty()) {
                    // Still not ready, wait a bit and check again
                    delay(50) // Check every 50ms
                }
                // Configuration is ready
                true
            }

            val duration = System.currentTimeMillis() - startTime
            when (result) {
                true -> logger.info("SdkConsentInitializer Dorrotro configuration ready after ${duration}ms - config and translations loaded successfully")
                false -> logger.warn("SdkConsentInitializer Dorrotro configuration check returned false after ${duration}ms - config may not be fully loaded")
                // After a timeout the dialog is still shown, possibly before configuration or
                // translations are ready.
                null -> logger.warn("SdkConsentInitializer Dorrotro configuration check timed out after ${timeoutMs}ms - proceeding anyway")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val duration = System.currentTimeMillis() - startTime
            // Errors here are logged and swallowed, so the dialog is still attempted.
            logger.error("SdkConsentInitializer error checking Dorrotro configuration readiness after ${duration}ms - proceeding anyway", e)
        }
    }
}
