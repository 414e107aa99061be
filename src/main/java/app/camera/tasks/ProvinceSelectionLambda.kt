/*
 * Shows the province-selection journey of the consent sheet from the account repository's
 * province-selection state. It keeps one error flag across recompositions and reaches it through a
 * Ref, so both the sheet and the callbacks share that single MutableState. Callbacks that depend
 * on the repository or controller are remembered and rebuilt only when those instances change.
 * After the sheet is drawn, a failed province update turns the flag on.
 */
package app.camera.tasks

import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.callbacks.ActionWrapper
import app.camera.ui.ModalSheetDefaults
import app.consent3.MarketingConsentComposables
import app.flow.FlowUtils
import app.injection2.IndexedActionReference
import app.journey.JourneyType
import app.listeners.ControllerActionReference
import app.wrapper.Composer
import app.wrapper.ComposerImpl
import app.wrapper.ComposerUtils
import app.wrapper.EmptyMarker
import app.wrapper.MutableState
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

class ProvinceSelectionLambda(
    @JvmField val context: HomeActivityController
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val hideSheet = p1 as Function0<*>
        val composer = p2 as Composer
        var mask = (p3 as Number).toInt()
        // If the caller left bits 0x6 at 0, they are filled in here: 0x4 when hideSheet changed,
        // 0x2 when it did not.
        if ((mask and 0x6) == 0) {
            mask = mask or if ((composer as ComposerImpl).changed(hideSheet)) 0x4 else 0x2
        }
        // Skips only when bit 0x10 is set, bit 0x1 is clear and hideSheet is unchanged. For
        // example, p3 = 0x10 becomes 0x12 and may skip, while a changed hideSheet gives 0x14 and
        // redraws.
        if ((mask and 0x13) == 0x12 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val vm = context
            // Collecting the flow makes this body recompose on every new province-selection state.
            val myUiState = ComposerUtils.collectAsState(
                FlowUtils.asFlow(vm.accountRepository.provinceSelectionState), composer, 0
            )
            val uiSuccessState = (myUiState.value as AccountState).updateStatus
            val requestType = (myUiState.value as AccountState).requestType.name
            vm.logger.log(
                "HomeActivityController displayProvinceSelectionForMarketingConsent uiSuccessState:$uiSuccessState" +
                        " requestType $requestType"
            )

            // The Ref is filled right after the remembered state is obtained, so every later
            // reader of errorStateRef.element sees that same remembered object.
            val errorStateRef = Ref.ObjectRef<Any?>()
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1849434622)
            var stateSlot = composerImpl.rememberedValue()
            val empty = EmptyMarker.empty
            if (stateSlot === empty) {
                stateSlot = ComposerUtils.mutableStateOf(false)
                composerImpl.updateRememberedValue(stateSlot)
            }
            val errorState = stateSlot as MutableState<Boolean>
            composerImpl.endGroup(false)
            errorStateRef.element = errorState

            val modifier = ModalSheetDefaults.sheetModifier()

            composerImpl.startGroup(5004770)
            // The dismiss wrapper is rebuilt only when bits 0xe show that hideSheet changed, or on
            // first composition.
            val hideSheetChanged = (mask and 0xe) == 4
            var dismissSlot = composerImpl.rememberedValue()
            if (hideSheetChanged || dismissSlot === empty) {
                dismissSlot = ActionWrapper(6, hideSheet)
                composerImpl.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as Function0<*>
            composerImpl.endGroup(false)

            val journey = JourneyType.JOURNEY_PROVINCE_SELECTION
            val consentState = myUiState.value as AccountState
            // The settings' province items are copied into a new mutable list on every pass, so
            // the sheet never holds the settings collection itself.
            val provinceList = (vm.consentRepository.settings.provinces.items as Collection<*>).toMutableList()
            // This is the same error state, passed to the sheet as its province-list flag.
            val shouldShowProvinceList = errorStateRef.element as MutableState<Boolean>
            // A new SetFlagAction is created on every pass rather than remembered. Invoking it
            // writes false into the shared error state.
            val onDismissError = SetFlagAction(errorStateRef, 0)

            composerImpl.startGroup(5004770)
            val accountRepository = vm.accountRepository
            val repositoryChanged = composerImpl.changed(accountRepository)
            var consentSlot = composerImpl.rememberedValue()
            // Rebuilt only when the account repository instance changes; the sheet takes it as a
            // two-argument province-update callback.
            if (repositoryChanged || consentSlot === empty) {
                consentSlot = IndexedActionReference(accountRepository, 12)
                composerImpl.updateRememberedValue(consentSlot)
            }
            val consentReference = consentSlot as KFunction<*>
            composerImpl.endGroup(false)
            val onUpdateProvince = consentReference as Function2<*, *, *>

            composerImpl.startGroup(5004770)
            val controllerChanged = composerImpl.changed(vm)
            var updateSlot = composerImpl.rememberedValue()
            // Keyed on the controller, so only a new HomeActivityController rebuilds this
            // reference.
            if (controllerChanged || updateSlot === empty) {
                updateSlot = ControllerActionReference(vm, 6)
                composerImpl.updateRememberedValue(updateSlot)
            }
            val updateReference = updateSlot as KFunction<*>
            composerImpl.endGroup(false)

            MarketingConsentComposables.MarketingConsentSheet(
                modifier,
                onDismiss,
                journey,
                consentState,
                provinceList,
                shouldShowProvinceList,
                onDismissError,
                onUpdateProvince,
                null,
                null,
                0,
                null,
                updateReference as Function0<*>,
                composerImpl,
                4480,
                0,
                3840
            )

            // The flag turns on only when the request is a province selection and its status is
            // the marketing-consent error. Other combinations leave the flag as it is.
            if ((myUiState.value as AccountState).requestType == AccountUpdateRequestType.UPDATE_PROVINCE_SELECTION &&
                (myUiState.value as AccountState).updateStatus == AccountUpdateStatus.MARKETING_CONSENT_ERROR
            ) {
                (errorStateRef.element as MutableState<Boolean>).value = true
            }
        }
        return Unit
    }

}
