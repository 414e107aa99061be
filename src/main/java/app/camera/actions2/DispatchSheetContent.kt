/*
 * Draws sheet content from a three-argument callback that takes a receiver, a composer and a
 * changed-flags number; kind 0 draws a help label and kind 1 a free-trial snack bar. Each branch
 * keeps its click handlers through the composer: it reads the stored value with S(), and builds
 * and stores a new one with q0 only when a key has changed or the stored value equals m_2.a. The
 * handlers are DispatchAction, PopupAction and ClickAction objects, so what a click does is
 * decided in those types.
 */
package app.camera.actions2

import H5.s6_2
import I0.p
import N.N0_2
import app.camera.tasks.HomeActivityController
import app.camera.ui.ModalSheetDefaults
import app.camera.ui.SnackBarComposables
import app.card.ClickAction
import app.freetrial.popup.FreeTrialPopupVisible
import app.ondemand.OnDemandAction
import app.popup.PopupAction
import app.ui.LabelComposables
import app.ui.StringProviders
import s0.L_2
import s0.g0_2
import s0.m_2
import s0.n_2

/**
 * Sheet content; [kind] selects which content this instance draws.
 */
class DispatchSheetContent : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val flag: Boolean

    @JvmField
    val second: Any?

    constructor(helpMessage: OnDemandAction, hideSheet: Boolean, settings: g0_2) {
        kind = 0
        first = helpMessage
        flag = hideSheet
        second = settings
    }

    constructor(popup: FreeTrialPopupVisible, viewModel: HomeActivityController, flag: Boolean) {
        kind = 1
        first = popup
        second = viewModel
        this.flag = flag
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // This branch ignores receiver and changedArg and draws on every call, with no G() or
            // Y() check.
            0 -> {
                val composer = composerArg as n_2
                val modifier = N0_2.e(p.d, 1.0f)
                val helpMessage = first as OnDemandAction
                val composerImpl = composer as L_2
                composerImpl.f0(-18864124)
                val customText = helpMessage.text
                // A non-null text on the action wins; otherwise the string for textRes is looked
                // up through the string provider.
                val text = customText ?: StringProviders.stringProvider(composerImpl).getString2(helpMessage.textRes)
                composerImpl.q(false)
                val labelIcon = s6_2.a(helpMessage.iconRes, composerImpl, 0)
                composerImpl.f0(-1746271574)
                val hideSheet = flag
                // Kotlin's or evaluates both sides, so g and f are both called on every pass;
                // using || would skip f whenever g returns true.
                val changed = composerImpl.g(hideSheet) or composerImpl.f(helpMessage)
                var remembered = composerImpl.S()
                if (changed || remembered == m_2.a) {
                    // Uses the flag-first constructor with kind 0, so a click sets the settings
                    // state to false and runs the action's onClick only when hideSheet is false.
                    remembered = DispatchAction(hideSheet, helpMessage, second as g0_2, 0)
                    composerImpl.q0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.q(false)
                LabelComposables.StyledLabel(modifier, text, labelIcon, helpMessage.style, onClick, composerImpl, 518)
                return Unit
            }

            else -> {
                val hideSheet = receiver as Function0<*>
                val composer = composerArg as n_2
                var changedFlags = (changedArg as Number).toInt()
                // When bits 1 and 2 are both clear, the flags gain 4 if h(hideSheet) returns true
                // and 2 otherwise. For example, flags of 16 with h false become 18, and 18 and
                // 0x13 is 18, so G() is then checked; flags of 0 with h false become 2, which
                // never equals 18, so the content is drawn.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as L_2).h(hideSheet)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18 && (composer as L_2).G()) {
                    (composer as L_2).Y()
                } else {
                    val modifier = ModalSheetDefaults.sheetModifier()
                    val popup = first as FreeTrialPopupVisible
                    val endPopup = popup.isEndPopup
                    val viewModel = second as HomeActivityController
                    val snackBarEventsFlow = viewModel.freeTrialPopupViewModel.eventFlow
                    val composerImpl = composer as L_2
                    composerImpl.f0(-1746271574)
                    // Keeps bits 1 to 3; a result of 4 counts as a change of hideSheet in both
                    // handler keys below.
                    val hideSheetFlags = changedFlags and 0xe
                    val popupChanged =
                        (hideSheetFlags == 4) or composerImpl.h(viewModel) or composerImpl.h(popup)
                    var rememberedPopupAction = composerImpl.S()
                    val empty = m_2.a
                    if (popupChanged || rememberedPopupAction == empty) {
                        // Keyed on hideSheet, the view model and the popup; unlike the click
                        // action's key, this key leaves out the flag.
                        rememberedPopupAction = PopupAction(hideSheet, viewModel, popup, 10)
                        composerImpl.q0(rememberedPopupAction)
                    }
                    val trialEventListener = rememberedPopupAction as Function0<*>
                    composerImpl.q(false)
                    composerImpl.f0(-1224400529)
                    val eventFlag = flag
                    val clickChanged = composerImpl.h(popup) or composerImpl.h(viewModel) or
                        composerImpl.g(eventFlag) or (hideSheetFlags == 4)
                    var rememberedClickAction = composerImpl.S()
                    if (clickChanged || rememberedClickAction == empty) {
                        rememberedClickAction = ClickAction(popup, viewModel, eventFlag, hideSheet)
                        composerImpl.q0(rememberedClickAction)
                    }
                    val snackBarAction = rememberedClickAction as Function0<*>
                    composerImpl.q(false)
                    val buttonText = popup.buttonText
                    // Receives both stored handlers, the view model's event flow, the popup's end
                    // state, duration and button text, and the flag.
                    SnackBarComposables.SnackBarContent(
                        modifier,
                        endPopup,
                        popup.durationMinutes,
                        buttonText,
                        trialEventListener,
                        snackBarAction,
                        snackBarEventsFlow,
                        flag,
                        composerImpl,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
