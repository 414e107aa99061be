/*
 * Runs the device activation referral screen. It reads the e-mail and promo inputs from the
 * fragment's binding, registers the device through the camera list network service on an IO
 * coroutine, refreshes the camera list, and then, on the main thread, hands the outcome to the
 * onboarding presenter or shows an inline connection error. executeDeviceActivation is the entry
 * point that resets the error views and shows the loading overlay before registering.
 * validatePromoCode maps the promo check to an ApiCallResult, and the two show-error methods
 * switch a field between its error and default look using the two shared stroke colors.
 */
package app.onboarding.referral

import app.account.AccountRepository
import android.text.Editable
import android.view.View
import app.cameralist.controller.CameraListRepository
import camera.api.CameraListNetworkService
import app.device.model.DeviceId
import app.device.model.EMPTY
import app.device.model.of
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LogLevel
import app.logging.Logger2
import onboarding.PresenterView
import onboarding.OnboardingState
import app.onboarding.outcome.DeviceRegistrationOutcomeBundle
import app.onboarding.outcome.JtMigrationInErrorAndApocalypseReachedBundle
import app.camera.banner.LoadingOverlayHelper
import network.PromoNetworkService
import app.account.result.CameraOwnedItem
import app.account.result.CameraSharedItem
import app.account.result.FailureResult
import app.account.result.EmptyResult
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.device.data.PromoCodeInfoDO
import dalritor.applink.device.data.PromoCodeResponseDO
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment
import app.serial.IndicatorState
import app.locale.StringProvider
import app.settings.ui.ApiCallErrorMapper
import app.settings.ui.viewLifecycleScope
import androidx.core.content.ContextCompat
import validation.EmailValidator

/**
 * Every view access goes through fragment.binding, so each method here relies on the fragment's
 * view existing when it runs.
 */
class DeviceActivationReferralController2 constructor(
    val fragment: DeviceActivationReferralFragment,
    val accountRepository: AccountRepository,
    private val cameraListNetworkService: CameraListNetworkService,
    val promoNetworkService: PromoNetworkService,
    val emailValidator: EmailValidator,
    val stringProvider: StringProvider,
    private val cameraListRepository: CameraListRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val onboardingAddDeviceDelegate: PresenterView,
) {
    /**
     * Both colors are resolved once at construction through requireContext, so the controller must
     * be built while the fragment is attached, and the non-null assertion throws if a color state
     * list comes back null.
     */
    private val defaultStrokeColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.primary_245DC8)!!
    private val errorStrokeColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.error_D14546)!!

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Touches views directly, so it runs on the main thread; only the registration itself moves to
     * another dispatcher.
     */
    fun executeDeviceActivation() {
        logger.debug("DeviceActivationReferralFragmentController executeDeviceActivation")

        baseLoadingOverlayHelper.showLoading()

        // Clears any red stroke left from an earlier attempt before the new one starts.
        fragment.binding.onboardingDeviceregistrationreferralEmailcontainer.setBoxStrokeColorStateList(defaultStrokeColor)
        fragment.binding.onboardingDeviceregistrationreferralPromocontainer.setBoxStrokeColorStateList(defaultStrokeColor)

        fragment.binding.onboardingDeviceregistrationreferralEmailerror.visibility = View.GONE
        fragment.binding.onboardingDeviceregistrationreferralPromoerror.visibility = View.GONE
        fragment.binding.onboardingDeviceregistrationreferralConnectionError.visibility = View.GONE

        // Zero alpha makes each later animate().alpha(1f) fade in from fully transparent instead
        // of popping in.
        fragment.binding.onboardingDeviceregistrationreferralEmailerror.alpha = 0f
        fragment.binding.onboardingDeviceregistrationreferralPromoerror.alpha = 0f
        fragment.binding.onboardingDeviceregistrationreferralConnectionError.alpha = 0f

        // Registration runs on Dispatchers.IO in the scope returned by viewLifecycleScope;
        // registerDevice switches back to Main itself before touching views.
        fragment.viewLifecycleScope().launch(Dispatchers.IO) {
            registerDevice()
        }
    }

    private suspend fun registerDevice() {
        // Both the mask placeholder, which getEmailInput maps to null, and an empty field end up
        // as null here, so registerNewCamera never gets an empty e-mail string.
        val email = getEmailInput()?.takeIf { it.isNotEmpty() }?.toString()

        // An empty promo field is likewise sent as null rather than as an empty string.
        val promoCode = fragment.binding.onboardingDeviceregistrationreferralPromo.rawText?.takeIf { it.isNotEmpty() }?.toString()

        val captchaData = fragment.referrerName
        // Both branches below assign deviceId before it is used, so it needs no initial value.
        var deviceId: DeviceId
        // A known referrer selects the device directly; otherwise the one passed in the fragment arguments is used.
        val referralMethodCode = if(
            captchaData.isNotEmpty() && fragment.referralHandler.referralItems.any { it.id.value == captchaData }
        ) {
            deviceId = captchaData.of()
            "$deviceId-${fragment.referralCode.trim()}"
        }
        else {
            // Without the arguments bundle the device falls back to EMPTY. For device
            // "ABC" and referral code " 123 " the method code is "ABC-123", while
            // registerNewCamera still receives the untrimmed " 123 ".
            deviceId = fragment.arguments?.getParcelable<DeviceActivationReferralFragmentBundle>("BUNDLE_ACTIVATION_REFERRAL")?.deviceId ?: EMPTY
            "${deviceId.value}-${fragment.referralCode.trim()}"
        }

        val registrationOutcome = cameraListNetworkService.registerNewCamera(
            deviceId,
            fragment.referralCode,
            email,
            promoCode,
            referralMethodCode,
        )

        logger.debug("DeviceActivationReferralFragmentController onValidationSuccess registerDevice result:$registrationOutcome")

        // The list is refreshed after every registration attempt, whatever the outcome, and before
        // the overlay is hidden.
        cameraListRepository.refreshCameraList()

        // All outcome handling touches views or the presenter, so it runs on Main after the IO
        // work.
        withContext(Dispatchers.Main) {
            baseLoadingOverlayHelper.hideLoading()

            // This when has no else branch, so an outcome of any other type only hides the overlay
            // and leaves the screen as it is.
            when(registrationOutcome) {
                is FailureResult -> {
                    // A FailureResult carries the raw API result, and only its ApiCallSuccess case
                    // leads to the success outcome.
                    when(registrationOutcome.result) {
                        is ApiCallSuccess<*> -> {
                            // The camera id may be null; a missing name or plan falls back to an
                            // empty string, so a camera with no subscriptions yields
                            // subscriptionName "".
                            val cameraId = (registrationOutcome.result as ApiCallSuccess<CameraDO?>).value?.id
                            val cameraName = (registrationOutcome.result as ApiCallSuccess<CameraDO?>).value?.config?.name ?: ""
                            val subscriptionName = (registrationOutcome.result as ApiCallSuccess<CameraDO?>).value?.subscriptions?.firstOrNull()?.plan?.name ?: ""

                            onboardingAddDeviceDelegate.restoreState(OnboardingState.STATE_05_REGISTRATION_OUTCOME, DeviceRegistrationOutcomeBundle(IndicatorState.SUCCESS, cameraName.of(), cameraId, subscriptionName))
                        }
                        is ApiCallGeneralError<*> -> {
                            // A general error moves to the outcome state with the device id chosen
                            // above and no camera id or plan.
                            onboardingAddDeviceDelegate.restoreState(OnboardingState.STATE_05_REGISTRATION_OUTCOME, DeviceRegistrationOutcomeBundle(IndicatorState.ERROR, deviceId, null, null))
                        }
                        is ApiCallConnectivityError<*> -> {
                            withContext(Dispatchers.Main) {
                                // A connectivity error keeps the user on this screen and fades in
                                // the connection error label that executeDeviceActivation hid.
                                fragment.binding.onboardingDeviceregistrationreferralConnectionError.visibility = View.VISIBLE
                                fragment.binding.onboardingDeviceregistrationreferralConnectionError.animate().alpha(1f)
                            }
                        }
                    }
                }
                is CameraSharedItem -> {
                    // A shared camera leads to the not-migrated warning.
                    notifyOutcome(IndicatorState.WARNING_JT_MIGRATION_NOT_MIGRATED, registrationOutcome.camera)
                }
                is CameraOwnedItem -> {
                    // An owned camera leads to the SIM-invalid warning.
                    notifyOutcome(IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID, registrationOutcome.camera)
                }
            }
        }
    }

    /**
     * The ucid defaults to an empty string, the SIM value falls back to the referral code when the
     * camera or its SIM status is null, and the last flag is true only for
     * WARNING_JT_MIGRATION_SIM_INVALID, which only the CameraOwnedItem branch passes.
     */
    private fun notifyOutcome(status: IndicatorState, camera: CameraDO?) {
        onboardingAddDeviceDelegate.restoreState(
            OnboardingState.STATE_05_REGISTRATION_JTMIGRATION_APOCALYPSE_REACHED, JtMigrationInErrorAndApocalypseReachedBundle(
                status,
                camera?.ucid.orEmpty(),
                camera?.status?.sim ?: fragment.referralCode,
                status == IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID,
            )
        )
    }

    /**
     * Suspends on the network call, so callers need a coroutine. An empty promo field counts as
     * valid and makes no request.
     */
    suspend fun validatePromoCode(): ApiCallResult<EmptyResult> {
        val promoCode = fragment.binding.onboardingDeviceregistrationreferralPromo.rawText.orEmpty()

        if(promoCode.isEmpty()) {
            return ApiCallSuccess(EmptyResult)
        }

        val promoCodeInfo = PromoCodeInfoDO(promoCode, "CAM")
        val result = promoNetworkService.validatePromoCode(promoCodeInfo)

        // Only a PromoCodeResponseDO with status 1 is valid; status 0 or any other payload type
        // gives ApiCallGeneralError, and every non-success result is converted by
        // ApiCallErrorMapper.mapError.
        return when(result) {
            is ApiCallSuccess<*> -> {
                when(val promoCodeResultData = result.value) {
                    is PromoCodeResponseDO -> if(promoCodeResultData.status == 1) ApiCallSuccess(EmptyResult) else ApiCallGeneralError()
                    else -> ApiCallGeneralError()
                }
            }
            else -> ApiCallErrorMapper.mapError(result)
        }
    }

    /**
     * Apart from the placeholder, the field's text is returned as it is, which may be empty;
     * registerDevice handles that case.
     */
    fun getEmailInput(): Editable? {
        // The input mask placeholder counts as no e-mail entered.
        return if(fragment.binding.onboardingDeviceregistrationreferralEmail.text.toString() == "____@____") null
        else fragment.binding.onboardingDeviceregistrationreferralEmail.text
    }

    /**
     * When isError is false the other two flags are ignored.
     */
    fun showEmailError(isError: Boolean, isEmpty: Boolean, doesNotMatch: Boolean) {
        if (isError) {
            fragment.binding.onboardingDeviceregistrationreferralEmailerror.visibility = View.VISIBLE
            // Alpha is reset before animating, so a repeat call fades the label in again even if
            // it was already shown.
            fragment.binding.onboardingDeviceregistrationreferralEmailerror.alpha = 0f
            fragment.binding.onboardingDeviceregistrationreferralEmailerror.animate().alpha(1f)

            fragment.binding.onboardingDeviceregistrationreferralEmailcontainer.setBoxStrokeColorStateList(errorStrokeColor)

            // isEmpty takes priority over doesNotMatch, so isEmpty=true with doesNotMatch=true
            // shows onboarding_16; with both false, onboarding_17 is shown.
            when {
                isEmpty -> {
                    fragment.binding.onboardingDeviceregistrationreferralEmailerror.text = stringProvider.getString2(R.string.onboarding_16)
                }
                doesNotMatch -> {
                    fragment.binding.onboardingDeviceregistrationreferralEmailerror.text = stringProvider.getString2(R.string.onboarding_15)
                }
                else -> {
                    fragment.binding.onboardingDeviceregistrationreferralEmailerror.text = stringProvider.getString2(R.string.onboarding_17)
                }
            }
        } else {
            // Hiding also sets alpha to 0, so the next error starts its fade from transparent.
            fragment.binding.onboardingDeviceregistrationreferralEmailerror.visibility = View.GONE
            fragment.binding.onboardingDeviceregistrationreferralEmailerror.alpha = 0f

            fragment.binding.onboardingDeviceregistrationreferralEmailcontainer.setBoxStrokeColorStateList(defaultStrokeColor)
        }
    }

    /**
     * Works like showEmailError but never sets the label text, so whatever text the promo error
     * label already has is shown.
     */
    fun showPromoError(isError: Boolean) {
        if(isError) {
            fragment.binding.onboardingDeviceregistrationreferralPromoerror.visibility = View.VISIBLE
            fragment.binding.onboardingDeviceregistrationreferralPromoerror.alpha = 0f
            fragment.binding.onboardingDeviceregistrationreferralPromoerror.animate().alpha(1f)

            fragment.binding.onboardingDeviceregistrationreferralPromocontainer.setBoxStrokeColorStateList(errorStrokeColor)
        }
        else {
            fragment.binding.onboardingDeviceregistrationreferralPromoerror.visibility = View.GONE
            fragment.binding.onboardingDeviceregistrationreferralPromoerror.alpha = 0f

            fragment.binding.onboardingDeviceregistrationreferralPromocontainer.setBoxStrokeColorStateList(defaultStrokeColor)
        }
    }
}
