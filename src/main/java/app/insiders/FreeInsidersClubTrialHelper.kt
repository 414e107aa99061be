package app.insiders

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import app.R
import app.account.AccountHelpers
import app.account.AccountRepository
import app.account.model.Offer
import app.api.provider.ServerEndpointService
import app.applink.prefs.LaunchDarklyServiceImpl as LaunchDarklyService
import app.applink.prefs.PreferenceService
import flags.FeatureFlag
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.base.databinding.BaseFreeTrialBannerBinding

/**
 * Shows the Insiders Club free-trial banner only when the feature flag is on, an
 * "InsidersClubFreeTrial" offer is present, and the stored end date has not passed.
 */
class FreeInsidersClubTrialHelper(
    private val launchDarklyService: LaunchDarklyService,
    private val stringProvider: StringProvider,
    val accountRepository: AccountRepository,
    private val preferenceService: PreferenceService,
    private val externalBrowserNavigationDelegate: NavigationCallback,
    private val serverEndpointService: ServerEndpointService
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    var bannerButtonClickListener: (() -> Unit)? = null
    private val freeTrialState = MutableStateFlow(false)
    /** The free-trial eligibility flow, under the name the weather screen reads it by. */
    val trialState: MutableStateFlow<Boolean> get() = freeTrialState

    /**
     * The redirection flag is read on every call, so a flag change shows up the next time the
     * banner is displayed.
     */
    fun getBannerText(): String {
        val isWebappRedirectionEnabled =
            launchDarklyService.isFlagOn(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED)
        return if (isWebappRedirectionEnabled) {
            stringProvider.getString(R.string.free_insider_club_trial_banner_text_button_with_redirection)
        } else {
            stringProvider.getString(R.string.free_insider_club_trial_banner_text_button)
        }
    }

    /** The banner text, under the name the gallery's filter sections read it by. */
    fun getTrialBannerText(): String = getBannerText()

    /**
     * Checks the account model's offers, not a passed-in list, and is always false while the
     * free-trial flag is off.
     */
    fun hasInsidersClubFreeTrialOffer(): Boolean {
        var isEligible = false
        if (launchDarklyService.isFlagOn(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB)) {
            isEligible = accountRepository.currentAccountModel().offerEligibility.any { it.name == "InsidersClubFreeTrial" }
        }
        return isEligible
    }

    // Whether the account may be offered the free trial (flag on and the offer present).
    fun shouldShowFreeTrial(): Boolean = hasInsidersClubFreeTrialOffer()

    // The upsell button's text when no free trial is offered.
    fun upgradeButtonText(): String = stringProvider.getString(R.string.upgrade_plan)

    // Update the free trial state, then display or hide the free insiders club trial banner accordingly
    fun displayBannerUI(offerEligibility: List<Offer>, viewLifecycleScope: LifecycleCoroutineScope, binding: BaseFreeTrialBannerBinding) {
        // Eligibility is worked out on the calling thread; only the view changes run in
        // viewLifecycleScope, so they stop once that scope is cancelled.
        freeTrialState.value = updateFreeTrialState(offerEligibility)
        val isEligible = freeTrialState.value
        logger.debug("FreeInsidersClubTrialHelper displayBannerUI")
        viewLifecycleScope.launch {
            // If the user is eligible and the free trial isn't expired, show the banner
            if (isEligible && !isFreeTrialDateExpired()) {
                binding.root.isVisible = true
                binding.homeFreeTrialBannerDesc.text = getBannerText()
                // The listener is looked up at click time, so a later observeFreeTrialBanner call
                // changes the action without binding again.
                binding.root.setOnClickListener { bannerButtonClickListener?.invoke() }
            } else binding.root.isGone = true
        }
    }

    // Update freeTrialBanner State
    fun updateFreeTrialState(offerEligibility: List<Offer>): Boolean {
        // Offer names must match exactly, and an empty list gives false.
        val isEligible =
            launchDarklyService.isFlagOn(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB)
                    && offerEligibility.any { it.name == "InsidersClubFreeTrial" }
        freeTrialState.value = isEligible
        return isEligible
    }

    /**
     * showDialog always runs on Dispatchers.Main, whatever the flag, so background callers can use
     * it.
     */
    suspend fun redirectToWebappOrShowLearnMore(context: Context, showDialog: (() -> Unit)?) {
        if (launchDarklyService.isFlagOn(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED)) {
            logger.debug("FreeInsidersClubTrialHelper: Feature flag ON, redirecting to webapp")
            // Feature flag ON: Redirect to webapp
            withContext(Dispatchers.Main) {
                showDialog?.invoke()
            }
        } else {
            logger.debug("FreeInsidersClubTrialHelper: Feature flag OFF, showing Learn More dialog")
            // Feature flag OFF: Show Learn More dialog
            withContext(Dispatchers.Main) {
                showDialog?.invoke()
            }
        }
    }

    /**
     * A missing, empty or unparsable end date counts as not expired, so the banner stays visible.
     */
    fun isFreeTrialDateExpired(): Boolean {
        var isDateExpired = false
        if (launchDarklyService.isFlagOn(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB)) {
            logger.debug("FreeInsidersClubTrialHelper isFreeTrialDateExpiredUtc")
            val freeTrialEndDateUtc = preferenceService.prefs.getString(PREF_FREE_TRIAL_END_DATE, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        val instant =
                            Instant.from(DateTimeFormatter.ISO_INSTANT.parse(preferenceService.prefs.getString(PREF_FREE_TRIAL_END_DATE, null)))
                        val now = Instant.now()
                        // Compare instants directly - both are UTC-based
                        now.isAfter(instant)
                    } catch (e: DateTimeParseException) {
                        logger.error("FreeInsidersClubTrialHelper isFreeTrialDateExpiredUtc invalid date format: ${e.message}")
                        // Treat an unparsable date as not expired
                        false
                    }
                } ?: false // If no PREF_FREE_TRIAL_END_DATE is saved in preferences, the trial is not expired
            AccountHelpers.logBoolean("FreeInsidersClubTrialHelper isFreeTrialDateExpired ", freeTrialEndDateUtc, logger)
            isDateExpired = freeTrialEndDateUtc
        }
        return isDateExpired
    }

    /** The gallery's name for [observeFreeTrialBanner]; its click action gets the offers the banner shows. */
    fun show(offerEligibility: List<Offer>, viewLifecycleScope: LifecycleCoroutineScope, binding: BaseFreeTrialBannerBinding, onBannerButtonClick: (List<Offer>) -> Unit) =
        observeFreeTrialBanner(offerEligibility, viewLifecycleScope, binding) { onBannerButtonClick(offerEligibility) }

    /** The camera list's name for [observeFreeTrialBanner]. */
    fun bind(offerEligibility: List<Offer>, viewLifecycleScope: LifecycleCoroutineScope, binding: BaseFreeTrialBannerBinding, onBannerButtonClick: () -> Any?) =
        observeFreeTrialBanner(offerEligibility, viewLifecycleScope, binding) { onBannerButtonClick() }

    // Update our observable state to match ff state
    fun observeFreeTrialBanner(offerEligibility: List<Offer>, viewLifecycleScope: LifecycleCoroutineScope, updateVersionBannerRoot: BaseFreeTrialBannerBinding, onBannerButtonClick: () -> Unit) {
        logger.debug("FreeInsidersClubTrialHelper shouldDisplayFreeTrialBanner")
        // Set before anything is launched, so both the first display and later flag refreshes use
        // this action.
        bannerButtonClickListener = onBannerButtonClick
        GlobalScope.launch(Dispatchers.IO) {
            updateFreeTrialState(offerEligibility)
            // Display or hide the banner for the current eligibility
            displayBannerUI(offerEligibility, viewLifecycleScope, updateVersionBannerRoot)
        }
        // Refresh the banner whenever the feature flag changes, until viewLifecycleScope ends
        val flagListener = FeatureFlagChangeListener {
            // Reuses the offer list captured here, so flag changes refresh the banner but new
            // offers do not.
            displayBannerUI(offerEligibility, viewLifecycleScope, updateVersionBannerRoot)
        }
        launchDarklyService.addFlagListener(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB, flagListener)
        viewLifecycleScope.coroutineContext[Job]?.invokeOnCompletion { launchDarklyService.removeFlagListener(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB, flagListener) }
    }

    companion object {
        /**
         * This class only reads the end date under this key and never writes it.
         */
        private const val PREF_FREE_TRIAL_END_DATE = "PREF_FREE_TRIAL_END_DATE"
    }
}
