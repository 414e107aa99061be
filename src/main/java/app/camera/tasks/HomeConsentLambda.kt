/*
 * Provides three composable bodies, chosen by kind. Kind 0 shows the marketing-consent sheet from
 * the account repository's consent state and keeps its callbacks and an error flag across
 * recompositions. For reminder-type requests it then raises the error flag or clears the reminder
 * preferences. Kind 1 draws an uppercase page label whose text depends on whether the pager is on
 * page id - 1. Any other kind, including the String constructor's kind 2, draws a card holding a
 * LabelContent built from id and the text.
 */
package app.camera.tasks

import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.bridge.FunctionRefAdapter
import app.callbacks.ActionWrapper
import app.camera.ui.ColorResources
import app.camera.ui.ModalSheetDefaults
import app.compose.wrappers.ComposableLambdas
import app.consent3.MarketingConsentComposables
import app.flow.FlowUtils
import app.font.FontWeight
import app.journey.JourneyType
import app.labels.LabelContent
import app.material.CardComponents
import app.material.TextComponents
import app.pager.PageState
import app.map.callbacks.ReferenceDispatcher
import app.resources.StringResources
import app.settings.ui.FontSizeUnits
import app.textstyle.TextStyle2
import app.theme.ColorPalette
import app.theme.TextStyles
import app.wrapper.Composer
import app.wrapper.ComposerImpl
import app.wrapper.ComposerUtils
import app.wrapper.EmptyMarker
import app.wrapper.MutableIntState
import app.wrapper.MutableState
import java.util.Locale
import kotlin.reflect.KFunction

/**
 * context is cast per kind: a HomeActivityController for kind 0, a PageState for kind 1, and a
 * String or null otherwise. id is forwarded to the sheet in kind 0, compared with the current page
 * in kind 1 and passed to LabelContent otherwise.
 */
class HomeConsentLambda(
    @JvmField val id: Int,
    @JvmField val kind: Int,
    @JvmField val context: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always takes the card branch, since kind 2 matches neither 0 nor 1.
     */
    constructor(id: Int, text: String?) : this(id, 2, text)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val hideSheet = p1 as Function0<*>
                val composer = p2 as Composer
                var mask = (p3 as Number).toInt()
                // Bits 0x6 record whether hideSheet changed. When the caller leaves them at 0,
                // they are filled in here: 0x4 if the composer reports a change, 0x2 if not.
                if ((mask and 0x6) == 0) {
                    mask = mask or if ((composer as ComposerImpl).changed(hideSheet)) 0x4 else 0x2
                }
                // Skips only when bit 0x10 is set, bit 0x1 is clear, hideSheet is unchanged (0x2)
                // and the composer allows skipping. For example, p3 = 0x10 with an unchanged
                // hideSheet gives 0x12 and skips. A changed hideSheet gives 0x14, which masks to
                // 0x10 and recomposes.
                if ((mask and 0x13) == 0x12 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val vm = context as HomeActivityController
                    // Collecting the repository's consent state makes this body recompose whenever
                    // that state emits. myUiState.value is read again at each use below, so every
                    // check sees the latest value.
                    val myUiState = ComposerUtils.collectAsState(
                        FlowUtils.asFlow(vm.accountRepository.marketingConsentState), composer, 0
                    )
                    val uiSuccessState = (myUiState.value as AccountState).updateStatus
                    val requestType = (myUiState.value as AccountState).requestType.name
                    val logger = vm.logger
                    logger.log(
                        "HomeActivityController displayMarketingConsent uiSuccessState:$uiSuccessState" +
                                " requestType $requestType"
                    )

                    val composerImpl = composer as ComposerImpl
                    // The first time this slot is reached, rememberedValue returns
                    // EmptyMarker.empty, so the error state is created once and reused on later
                    // recompositions. The remembered blocks below must keep their order, because
                    // each rememberedValue call reads the next slot in call order.
                    composerImpl.startGroup(1849434622)
                    var stateSlot = composerImpl.rememberedValue()
                    val empty = EmptyMarker.empty
                    if (stateSlot === empty) {
                        stateSlot = ComposerUtils.mutableStateOf(false)
                        composerImpl.updateRememberedValue(stateSlot)
                    }
                    val errorState = stateSlot as MutableState<Boolean>
                    composerImpl.endGroup(false)

                    val modifier = ModalSheetDefaults.sheetModifier()

                    composerImpl.startGroup(5004770)
                    // This is true only when bits 0xe equal 0x4, meaning hideSheet changed. In
                    // that case the dismiss wrapper is rebuilt around the new hideSheet instead of
                    // keeping the old one.
                    val hideSheetChanged = (mask and 0xe) == 4
                    var dismissSlot = composerImpl.rememberedValue()
                    if (hideSheetChanged || dismissSlot === empty) {
                        dismissSlot = ActionWrapper(5, hideSheet)
                        composerImpl.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<*>
                    composerImpl.endGroup(false)

                    val journey = JourneyType.JOURNEY_MARKETING_CONSENT
                    val consentState = myUiState.value as AccountState

                    composerImpl.startGroup(5004770)
                    var errorShownSlot = composerImpl.rememberedValue()
                    if (errorShownSlot === empty) {
                        // Built once around errorState and never rebuilt, because errorState is
                        // itself the same remembered object on every pass.
                        errorShownSlot = StateFlagAction(errorState, 0)
                        composerImpl.updateRememberedValue(errorShownSlot)
                    }
                    val onErrorShown = errorShownSlot as Function0<*>
                    composerImpl.endGroup(false)

                    composerImpl.startGroup(5004770)
                    val accountRepository = vm.accountRepository
                    // Keyed on the repository instance. A different accountRepository rebuilds the
                    // function reference, so the sheet never calls into a repository that has been
                    // replaced.
                    val repositoryChanged = composerImpl.changed(accountRepository)
                    var consentSlot = composerImpl.rememberedValue()
                    if (repositoryChanged || consentSlot === empty) {
                        consentSlot = FunctionRefAdapter(accountRepository, 1)
                        composerImpl.updateRememberedValue(consentSlot)
                    }
                    val consentReference = consentSlot as KFunction<*>
                    composerImpl.endGroup(false)
                    // The remembered reference is handed to the sheet as its three-argument
                    // consent callback.
                    val onConsent = consentReference as Function3<*, *, *, *>

                    composerImpl.startGroup(5004770)
                    val consentRepository = vm.consentRepository
                    val consentRepositoryChanged = composerImpl.changed(consentRepository)
                    var restoreSlot = composerImpl.rememberedValue()
                    if (consentRepositoryChanged || restoreSlot === empty) {
                        // Rebuilt only when the consent repository instance changes; the sheet
                        // receives it as a one-argument callback.
                        restoreSlot = ReferenceDispatcher(consentRepository, 7)
                        composerImpl.updateRememberedValue(restoreSlot)
                    }
                    val restoreReference = restoreSlot as KFunction<*>
                    composerImpl.endGroup(false)
                    val restoreConsentState = restoreReference as Function1<*, *>

                    composerImpl.startGroup(5004770)
                    // Keyed on the controller itself, so a new HomeActivityController yields a new
                    // dismiss action.
                    val controllerChanged = composerImpl.changed(vm)
                    var dismissConsentSlot = composerImpl.rememberedValue()
                    if (controllerChanged || dismissConsentSlot === empty) {
                        dismissConsentSlot = ControllerAction(vm, 1)
                        composerImpl.updateRememberedValue(dismissConsentSlot)
                    }
                    val onDismissUserConsent = dismissConsentSlot as Function0<*>
                    composerImpl.endGroup(false)

                    // errorState goes to the sheet as the same object that the checks below set to
                    // true. A later write therefore reaches the sheet on its next recomposition.
                    MarketingConsentComposables.MarketingConsentSheet(
                        modifier,
                        onDismiss,
                        journey,
                        consentState,
                        null,
                        errorState,
                        onErrorShown,
                        null,
                        onConsent,
                        restoreConsentState,
                        id,
                        onDismissUserConsent,
                        null,
                        composerImpl,
                        1773952,
                        0,
                        4240
                    )

                    // Only the reminder, last-prompt and final-confirmation request types are
                    // handled here. Any other request type leaves errorState and the preferences
                    // untouched.
                    if ((myUiState.value as AccountState).requestType == AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_REMINDER ||
                        (myUiState.value as AccountState).requestType == AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_LAST_PROMPT ||
                        (myUiState.value as AccountState).requestType == AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_FINAL_CONFIRMATION
                    ) {
                        val currentRequestType = (myUiState.value as AccountState).requestType
                        val currentStatus = (myUiState.value as AccountState).updateStatus
                        logger.log(
                            "HomeActivityController accountNetworkState new update requestType : $currentRequestType" +
                                    " requestState : $currentStatus"
                        )
                        // An error status turns the error flag on; nothing in this branch turns it
                        // off again.
                        if ((myUiState.value as AccountState).updateStatus == AccountUpdateStatus.MARKETING_CONSENT_ERROR) {
                            errorState.value = true
                        }

                        if ((myUiState.value as AccountState).updateStatus == AccountUpdateStatus.MARKETING_CONSENT_SUCCESS) {
                            // Reset Reminder
                            logger.log("HomeActivityController MarketingConsentReminderCounter reset Init")
                            // The saved time and the counter are cleared by two separate edit and
                            // apply calls, and apply writes asynchronously. This block runs during
                            // composition, so it repeats on every recomposition while the status
                            // stays successful.
                            val preferenceService = vm.preferenceService
                            val editor = preferenceService.prefs.edit()
                            editor.putLong("PREF_MARKETING_CONSENT_REMINDER_SAVED_TIME", 0L)
                            editor.apply()
                            val editor2 = preferenceService.prefs.edit()
                            editor2.putInt("PREF_MARKETING_CONSENT_REMINDER_COUNTER", 0)
                            editor2.apply()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                val mask = (p3 as Number).toInt()
                // Skips when bit 0x10 is set, bit 0x1 is clear and the composer allows skipping.
                // For example, p3 = 0x10 masks to 16 and skips, while p3 = 0x11 masks to 17 and
                // draws.
                if ((mask and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label: String
                    // currentPage is compared with id - 1. With id = 3, the first label appears
                    // when page 2 is current and the second label appears on any other page.
                    if (((context as PageState).state.currentPage as MutableIntState).currentValue() == id - 1) {
                        val composerImpl = composer as ComposerImpl
                        // Each branch opens its own group, so the two string lookups keep separate
                        // slots when the current page switches.
                        composerImpl.startGroup(1462840664)
                        // Locale.ROOT makes the uppercase result independent of the device locale.
                        label = StringResources.current(composerImpl).getString(2131956627).uppercase(Locale.ROOT)
                        composerImpl.endGroup(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startGroup(1462963579)
                        label = StringResources.current(composerImpl).getString(2131956628).uppercase(Locale.ROOT)
                        composerImpl.endGroup(false)
                    }
                    val weight = FontWeight.strong
                    val fontSize = FontSizeUnits.sp(17)
                    val fontFamily = TextStyles.fontFamily
                    // Builds a 17 sp, strong-weight style in the shared font family; all other
                    // style values are left at the values passed here.
                    val style = TextStyle2(0L, fontSize, weight, fontFamily, 0L, 0, 0L, 16777177)
                    TextComponents.text(
                        label, null, ColorPalette.buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 131066
                    )
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // context must be a String or null here, and it becomes the LabelContent text
                    // together with id. The content lambda is remembered under a fixed key, so
                    // recompositions reuse it instead of rebuilding it.
                    CardComponents.card(
                        null, null, null, false, null, ColorResources.colorResource(composer, 2131099800), 0L, 0L,
                        0L,
                        ComposableLambdas.rememberLambda(-1990487852, LabelContent(id, 1, context as String?), composer),
                        composer, 805306368, 479
                    )
                }
                return Unit
            }
        }
    }
}
