/*
 * Implements three composable bodies behind one Function3, selected by kind. Kind 0 wires up
 * PasswordScreen, kind 1 draws FilterSectionContent, and any other value draws
 * CreationScheduleBottomSheet from a ScheduleController. The three constructor slots hold
 * different types for each kind and are cast on use, so a kind paired with the wrong arguments
 * fails with ClassCastException.
 */
package passwordui

import N.N0_2
import android.text.format.DateFormat
import app.camera.tasks.StateAction
import app.camera.ui.FilterSectionContent
import filter.modal.ModalState
import filter.modal.Section
import app.dradetra.ScheduleController
import app.dradetra.ScheduleFormData
import app.dradetra.ScheduleUiState
import app.settings.ui.CreationScheduleBottomSheet
import app.theme.ColorPalette
import events.PasswordValidationForwarder
import f9.n_2
import j0.a0_2
import kotlin.reflect.KFunction
import passwordstate.PasswordCheckResult
import references.ScheduleFunctionReference
import s0.Composer
import s0.ComposerImpl
import s0.g0_2
import s0.m_2
import s0.p0_2

class ScreenLambda(
    private val argument: Any?,
    private val onChange: Any?,
    private val onDismiss: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments arrive in the order (section, modal, callback) and are stored as onChange =
     * section, onDismiss = modal and argument = callback, with kind fixed to 1.
     */
    constructor(onChange: Section, onDismiss: ModalState, argument: Function1<*, *>) : this(argument, onChange, onDismiss, 1)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.f0(5004770)
                var nextStepAction = composerImpl.S()
                val empty = m_2.a
                // The StateAction built from onDismiss is created only when S() returns m_2.a.
                // There is no change check on onDismiss, so the stored action is reused
                // afterwards.
                if (nextStepAction == empty) {
                    nextStepAction = StateAction(this.onDismiss as g0_2<*>, 6)
                    composerImpl.q0(nextStepAction)
                }
                val onNextStep = nextStepAction as Function0<Unit>
                composerImpl.q(false)
                composerImpl.f0(5004770)
                val validate = this.argument as Function1<String, Unit>
                val validateChanged = composerImpl.f(validate)
                var validateAction = composerImpl.S()
                // The PasswordValidationForwarder is rebuilt whenever f(validate) returns true or
                // nothing is stored yet, so it wraps the current validate callback.
                if (validateChanged || validateAction == empty) {
                    validateAction = PasswordValidationForwarder(5, validate)
                    composerImpl.q0(validateAction)
                }
                composerImpl.q(false)
                // Passing 6 as changed presets the onNextStep bits in PasswordScreen, so h is not
                // queried for that parameter. The other two bit fields are still zero, so h and f
                // are queried for them.
                PasswordScreen(onNextStep, validateAction as Function1<String, Unit>, this.onChange as p0_2<PasswordCheckResult>, composerImpl, 6)
            }
            1 -> {
                FilterSectionContent.render(this.onChange as Section, this.onDismiss as ModalState, this.argument as Function1<Any?, Unit>, composer as Composer, 0)
            }
            else -> {
                // In this branch changed arrives as a boxed Number. As in ButtonContent, a masked
                // value of 16 together with G() returning true calls Y(); any other value builds
                // the sheet.
                val intValue = (changed as Number).toInt()
                val composerImpl = composer as ComposerImpl
                if (!((intValue and 17) == 16 && composerImpl.G())) {
                    val scheduleController = this.argument as ScheduleController
                    // Both the current and the initial form data are read through s0.i_2.j and
                    // wrapped in ScheduleUiState. The sheet receives the initial state before the
                    // current one.
                    val formState = s0.i_2.j(n_2.g(scheduleController.formData), composerImpl, 0)
                    val formUiState = ScheduleUiState(formState.value as ScheduleFormData)
                    val initialFormState = s0.i_2.j(n_2.g(scheduleController.initialFormData), composerImpl, 0)
                    val initialFormUiState = ScheduleUiState(initialFormState.value as ScheduleFormData)

                    composerImpl.f0(5004770)
                    val controllerChanged = composerImpl.h(scheduleController)
                    var rememberedReference = composerImpl.S()
                    // The ScheduleFunctionReference is rebuilt whenever h(scheduleController)
                    // returns true or nothing is remembered yet.
                    if (controllerChanged || rememberedReference == m_2.a) {
                        rememberedReference = ScheduleFunctionReference(scheduleController, 26)
                        composerImpl.q0(rememberedReference)
                    }
                    val reference = rememberedReference as KFunction<*>
                    composerImpl.q(false)

                    // The 24-hour setting is read through requireContext on the controller's
                    // fragment, so that fragment must have a context when this runs.
                    val is24HourFormat = DateFormat.is24HourFormat(scheduleController.fragment.requireContext())
                    val sheetModifier = N0_2.s(G.A_2.f(N0_2.e(I0.p.d, 1.0f), ColorPalette.surfaceColor, P0.z_2.b))
                    // For this kind, onChange is cast to a0_2 and onDismiss to ScheduleUiState,
                    // which are different types from those stored for kind 1.
                    CreationScheduleBottomSheet.render(reference as Function1<Any?, Unit>, this.onChange as a0_2, this.onDismiss as ScheduleUiState, initialFormUiState, formUiState, is24HourFormat, sheetModifier, composerImpl, 0)
                } else {
                    composerImpl.Y()
                }
            }
        }
    }
}
