/*
 * Decides when the Insiders Club free trial popup appears. There are two kinds: a start popup, and
 * an end popup for after the trial date passes. Each kind has its own permanent-dismissal flag,
 * last-shown time and reminder count in shared preferences. Callers reach showPopup directly,
 * through its aliases or through updateVisibility; automatic showings must pass shouldShowPopup,
 * while manual ones skip it. showPopup sets isPopupShowing and publishes a Visible state on
 * popupState, which the screen collects through flowHolder. handlePopupDismissal must follow each
 * showing: it updates the counters for automatic showings, clears isPopupShowing and resets the
 * state to None, without which every later showPopup call returns early.
 */
package app.freetrial.popup

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.R
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import promotion.PromotionRepository
import subscription.storage.StorageSubscriptionsRepository

//region Models
sealed class FreeTrialPopupState {
    /**
     * The only hidden state; popupState starts here and comes back here after a dismissal or after
     * a successful trial start in loadFreeTrialSuspend.
     */
    data object None : FreeTrialPopupState()
}

/** No popup is shown, under the name the home screen's collector reads. */
typealias FreeTrialPopupHidden = FreeTrialPopupState.None

//endregion
class FreeTrialPopupViewModel(
    val preferenceService: PreferenceService,
    val freeTrialHelper: FreeInsidersClubTrialHelper,
    val stringProvider: StringProvider,
    val promotionRepository: PromotionRepository,
    val accountRepository: AccountRepository,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository
) : ViewModel() {

    /**
     * Preference keys come in pairs, one for the start popup and one for the end popup, so the two
     * kinds never share counts, times or dismissal flags; the collection name is matched against
     * the names of the account's offer eligibility entries.
     */
    companion object {
        const val PREF_FREE_TRIAL_DISMISSED_PERMANENTLY = "PREF_FREE_TRIAL_DISMISSED_PERMANENTLY"
        const val PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY = "PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY"
        const val PREF_FREE_TRIAL_REMINDER_COUNT = "PREF_FREE_TRIAL_REMINDER_COUNT"
        const val PREF_FREE_TRIAL_END_REMINDER_COUNT = "PREF_FREE_TRIAL_END_REMINDER_COUNT"
        const val PREF_FREE_TRIAL_LAST_SHOWN = "PREF_FREE_TRIAL_LAST_SHOWN"
        const val PREF_FREE_TRIAL_END_LAST_SHOWN = "PREF_FREE_TRIAL_END_LAST_SHOWN"
        const val COLLECTION_INSIDERS_CLUB_FREE_TRIAL = "InsidersClubFreeTrial"
    }

    //region State
    val popupState: MutableStateFlow<FreeTrialPopupState?> = MutableStateFlow(FreeTrialPopupState.None)
    /**
     * The declared type admits null, but only None and Visible are ever assigned; flowHolder drops
     * nulls all the same.
     */
    val popupStateFlow: StateFlow<FreeTrialPopupState?> = popupState.asStateFlow()

    /**
     * Carries error messages for the screen. A MutableSharedFlow built with no replay or buffer
     * makes emit wait for the current collectors, and a message sent while none are collecting is
     * lost.
     */
    val popupEvents = MutableSharedFlow<String>()
    val popupEventsFlow: SharedFlow<String> = popupEvents

    // The state and message flows under the names that the home screen collects them by.
    val flowHolder: Flow<FreeTrialPopupState> get() = popupStateFlow.filterNotNull()
    val eventFlow: SharedFlow<String> get() = popupEventsFlow

    val logger = Logger2(LogLevel.NONE, false, 0)

    //endregion
    var isPopupShowing = false

    //region UI Logic - Exposed Public Methods

    /**
     * Checks if the free trial popup should be shown
     */
     fun shouldShowPopup(shouldDisplayFreeTrialEndPopup: Boolean): Boolean {
        // Each permanent flag blocks only its own kind, so a dismissed start popup does not stop
        // the end popup and the reverse; && binds tighter than ||, which pairs each flag with its
        // own kind.
        if (!shouldDisplayFreeTrialEndPopup && preferenceService.prefs.getBoolean(
                PREF_FREE_TRIAL_DISMISSED_PERMANENTLY,
                false
            ) ||
            (preferenceService.prefs.getBoolean(
                PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY,
                false
            ) && shouldDisplayFreeTrialEndPopup)
        ) {
            return false
        }

        // A stored time of 0 means this kind has never been shown, and the last check then shows
        // it at once whatever the count.
        val lastShown = if (!shouldDisplayFreeTrialEndPopup) {
            preferenceService.prefs.getLong(PREF_FREE_TRIAL_LAST_SHOWN, 0L)
        } else {
            preferenceService.prefs.getLong(PREF_FREE_TRIAL_END_LAST_SHOWN, 0L)
        }

        val reminderCount = if (!shouldDisplayFreeTrialEndPopup) {
            preferenceService.prefs.getInt(PREF_FREE_TRIAL_REMINDER_COUNT, 0)
        } else {
            preferenceService.prefs.getInt(PREF_FREE_TRIAL_END_REMINDER_COUNT, 0)
        }

        val twentyFourHoursInMillis = 24 * 60 * 60 * 1000L
        val currentTime = System.currentTimeMillis()
        val timeSinceLastShown = currentTime - lastShown

        // Example: last shown 25 hours ago with a count of 2 gives true; last shown 5 hours ago
        // gives false whatever the count, so automatic showings of one kind are at least a day
        // apart.
        return if (lastShown == 0L) {
            true
        } else if (timeSinceLastShown >= twentyFourHoursInMillis) {
            reminderCount < 3
        } else {
            false
        }
    }

    /**
     * Entry point for every show request. The isPopupShowing guard stops a second call from
     * replacing a popup that is already up; a manual trigger bypasses the daily and permanent
     * checks but not this guard.
     */
    fun showPopup(isManualTrigger: Boolean, shouldDisplayFreeTrialEndPopup: Boolean) {
        if (isPopupShowing) {
            return
        }
        if (!isManualTrigger && !shouldShowPopup(shouldDisplayFreeTrialEndPopup)) {
            return
        }

        logger.debug("FreeTrialPopupViewModel oshowPopup isManualTrigger = $isManualTrigger ")
        isPopupShowing = true

        // Duration comes from the account's matching offer eligibility entry; when there is none
        // the popup gets a duration of 0.
        val iclFreeTrial =
            freeTrialHelper.accountRepository.currentAccountModel2().offerEligibility.find { it.name == COLLECTION_INSIDERS_CLUB_FREE_TRIAL }

        logger.debug("FreeTrialPopupViewModel shouldDisplayFreeTrialEndPopup = $shouldDisplayFreeTrialEndPopup ")

        // The end popup stores its last-shown time on every showing, manual or not. The start
        // popup stores it only for automatic showings, so opening the start popup by hand does not
        // push back its next automatic reminder.
        if (shouldDisplayFreeTrialEndPopup) {
            val currentTime = System.currentTimeMillis()
            preferenceService.prefs.edit { putLong(PREF_FREE_TRIAL_END_LAST_SHOWN, currentTime) }

            // The count is only read here; handlePopupDismissal is what advances it.
            val reminderCount =
                preferenceService.prefs.getInt(PREF_FREE_TRIAL_END_REMINDER_COUNT, 0)

            val buttonText = resolveLaterButtonText(reminderCount)

            popupState.value = Visible(
                duration = iclFreeTrial?.duration ?: 0,
                reminderCount = reminderCount,
                buttonText = buttonText,
                isManualTrigger = isManualTrigger,
                isEndPopup = true
            )
        } else {
            if (!isManualTrigger) {
                val currentTime = System.currentTimeMillis()
                preferenceService.prefs.edit { putLong(PREF_FREE_TRIAL_LAST_SHOWN, currentTime) }
            }

            val reminderCount =
                preferenceService.prefs.getInt(PREF_FREE_TRIAL_REMINDER_COUNT, 0)

            val buttonText = resolveLaterButtonText(reminderCount)

            popupState.value = Visible(
                duration = iclFreeTrial?.duration ?: 0,
                reminderCount = reminderCount,
                buttonText = buttonText,
                isManualTrigger = isManualTrigger,
                isEndPopup = false
            )
        }
    }

    // showPopup under the names that its callers use.
    fun showFreeTrialPopup(isManualTrigger: Boolean, shouldDisplayFreeTrialEndPopup: Boolean) =
        showPopup(isManualTrigger, shouldDisplayFreeTrialEndPopup)

    fun updatePopupState(isManualTrigger: Boolean, shouldDisplayFreeTrialEndPopup: Boolean) =
        showPopup(isManualTrigger, shouldDisplayFreeTrialEndPopup)

    /**
     * Shows the popup when shouldShow is true: the end popup once the stored trial end date has
     * passed, else the start popup.
     */
    fun updateVisibility(isManualTrigger: Boolean, shouldShow: Boolean) {
        if (shouldShow) {
            showPopup(isManualTrigger, freeTrialHelper.isFreeTrialDateExpired())
        }
    }

    // The home screen's scheduled reminder: an automatic (not manual) show, on the given scope.
    fun showIsTrialAboutToExpireDialog(scope: CoroutineScope, shouldDisplayFreeTrialEndPopup: Boolean) {
        // showPopup itself does not suspend; it runs inside a coroutine on the given scope, so the
        // popup state may change after this call returns.
        scope.launch { showPopup(false, shouldDisplayFreeTrialEndPopup) }
    }

    fun resolveLaterButtonText(count: Int): String {
        logger.debug("FreeTrialPopupViewModel resolveLaterButtonText reminderCount = $count ")
        // Counts 0 and 1 give the plain remind-me-later label; 2 and above give the two-days
        // label, so the third automatic showing of a kind offers the other button text.
        return if (count == 0 || count == 1) {
            stringProvider.getString2(R.string.plan_panel_remind_me_later)
        } else {
            stringProvider.getString2(R.string.plan_panel_remind_me_later_2days)
        }
    }

    /**
     * Handles the "Remind Me Later" action
     */
    fun handlePopupDismissal(shouldDisplayFreeTrialEndPopup: Boolean) {
        // Get the current popup state to check if it's a manual trigger
        val currentState = popupState.value
        // Counters change only while a Visible state is current; with the state None, only the
        // reset at the end takes effect.
        logger.debug("FreeTrialPopupViewModel handlePopupDismissal $currentState ispop $isPopupShowing endPopup $shouldDisplayFreeTrialEndPopup")
        if (currentState is Visible) {
            val isManualTrigger = currentState.isManualTrigger

            logger.debug("FreeTrialPopupViewModel handleRemindMeLater endPopup = $shouldDisplayFreeTrialEndPopup ")
            // Only increment reminder count for automatic triggers, not manual ones
            if (!isManualTrigger) {
                // The kind comes from the parameter, not from currentState.isEndPopup, so callers
                // must pass the same kind that was shown or the other kind's counter moves.
                if (shouldDisplayFreeTrialEndPopup) {
                    // Example for automatic end popups: dismissals move the count from 0 to 1,
                    // then from 1 to 2; the third dismissal finds 2 and calls
                    // dismissFreeTrialEndPermanently, leaving the count at 2.
                    val currentCount =
                        preferenceService.prefs.getInt(PREF_FREE_TRIAL_END_REMINDER_COUNT, 0)

                    logger.debug("FreeTrialPopupViewModel handleRemindMeLater endPcurrentCountopup = $currentCount ")
                    if (currentCount >= 2) {
                        // After 2 reminders, dismiss permanently
                        preferenceService.dismissFreeTrialEndPermanently()
                    } else {
                        // Increment the reminder count
                        preferenceService.prefs.edit {
                            putInt(
                                PREF_FREE_TRIAL_END_REMINDER_COUNT,
                                currentCount + 1
                            )
                        }
                    }
                } else {
                    // Increment reminder count for non end popup
                    val currentCount =
                        preferenceService.prefs.getInt(PREF_FREE_TRIAL_REMINDER_COUNT, 0)
                    // Same steps for the start popup: the third automatic dismissal sets
                    // PREF_FREE_TRIAL_DISMISSED_PERMANENTLY, which shouldShowPopup then checks
                    // first.
                    if (currentCount >= 2) {
                        // After 2 reminders, dismiss permanently
                        preferenceService.prefs.edit {
                            putBoolean(
                                PREF_FREE_TRIAL_DISMISSED_PERMANENTLY,
                                true
                            )
                        }
                    } else {
                        preferenceService.prefs.edit {
                            putInt(
                                PREF_FREE_TRIAL_REMINDER_COUNT,
                                currentCount + 1
                            )
                        }
                    }
                }
            }
            // For manual triggers, we don't increment the count at all
        }

        // The popup is closed for every trigger type
        isPopupShowing = false
        // Clearing both the flag and the state lets the next showPopup pass its guard and the
        // screen hide the sheet.
        popupState.value = FreeTrialPopupState.None
    }

    //endregion
}
