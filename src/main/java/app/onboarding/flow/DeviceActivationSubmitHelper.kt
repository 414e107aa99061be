/*
 * Submits a device activation and reports its outcome to the onboarding presenter view.
 * executeDeviceActivation shows the loading overlay, picks the device id to register, and calls
 * the camera-list network service on the IO dispatcher within the fragment's view lifecycle scope.
 * It then passes the service result to registerDevice, which refreshes the camera list, switches
 * to the main dispatcher, hides the overlay and chooses an outcome. The two notify methods turn
 * that outcome into an OnboardingState and bundle, which they pass to restoreState.
 */
package app.onboarding.flow

import androidx.fragment.app.Fragment
import app.account.result.ApiRequestOptions
import app.account.result.CameraOwnedItem
import app.account.result.CameraSharedItem
import app.account.result.FailureResult
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.controller.CameraListRepository
import app.device.model.DeviceId
import app.device.model.DeviceModel
import app.device.model.of
import app.device.repository.DeviceRepository
import app.logging.LogLevel
import app.logging.Logger2
import app.onboarding.outcome.DeviceRegistrationOutcomeBundle
import app.onboarding.outcome.JtMigrationInErrorAndApocalypseReachedBundle
import app.serial.IndicatorState
import app.settings.ui.viewLifecycleScope
import camera.api.CameraListNetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.OnboardingState
import onboarding.PresenterView
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.cameralist.data.CameraDO

class DeviceActivationSubmitHelper(
    private val cameraListNetworkService: CameraListNetworkService,
    private val cameraListRepository: CameraListRepository,
    private val baseLoadingOverlayHelper : LoadingOverlayHelper,
    private val deviceRepository: DeviceRepository,
    private val onboardingAddDeviceDelegate: PresenterView) {

    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    private suspend fun registerDevice(
        registrationResultFromModelAndCode: ApiRequestOptions,
        deviceId: DeviceId, deviceActivationCode: String) {

        // The refresh runs before the switch to the main dispatcher, so the camera list is already
        // updated when the outcome state is shown.
        cameraListRepository.refreshCameraList()
        withContext(Dispatchers.Main) {
            baseLoadingOverlayHelper.hideLoading()
            // CameraOwnedItem maps to the SIM-invalid warning and CameraSharedItem to the
            // not-migrated warning. FailureResult is split on its wrapped ApiCallResult. A result
            // of any other type only hides the overlay and sets no state.
            when(registrationResultFromModelAndCode) {
                is CameraOwnedItem -> {
                    notifyJtMigrationWarning(IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID,
                        registrationResultFromModelAndCode.camera, deviceActivationCode
                    )
                }
                is CameraSharedItem -> {
                    notifyJtMigrationWarning(IndicatorState.WARNING_JT_MIGRATION_NOT_MIGRATED,
                        registrationResultFromModelAndCode.camera, deviceActivationCode
                    )
                }
                is FailureResult -> {
                    val regType = registrationResultFromModelAndCode.result
                    when(regType) {
                        is ApiCallResult.ApiCallSuccess<*> -> {
                            // A success whose value is null is still reported as a success, with
                            // an empty-name id and a null camera id and plan.
                            val newcamera: CameraDO? = (regType as ApiCallResult.ApiCallSuccess<CameraDO?>).value
                            // The id reported comes from the new camera's config name, or from an
                            // empty string when that name is null. The plan is the name of the
                            // first subscription's plan.
                            notifyRegistrationOutcome(true, (newcamera?.config?.name ?: "").of(),
                                newcamera?.id,
                                newcamera?.subscriptions?.firstOrNull()?.plan?.name
                            )
                        }
                        is ApiCallResult.ApiCallGeneralError -> {
                            // Errors report the id that was sent for registration, with no camera
                            // id or plan.
                            notifyRegistrationOutcome(false, deviceId, null, null)
                        }
                        else -> {
                            notifyRegistrationOutcome(false, deviceId, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * has side-effects only
     */
    private fun notifyRegistrationOutcome(isSuccess:Boolean, deviceId: DeviceId, cameraId: String?,
                                              cameraPlan: String?) {
        val onboardingState = OnboardingState.STATE_05_REGISTRATION_OUTCOME
        val indicatorState = if(isSuccess) IndicatorState.SUCCESS else IndicatorState.ERROR
        val bundle = DeviceRegistrationOutcomeBundle(indicatorState, deviceId, cameraId,
            cameraPlan)
        onboardingAddDeviceDelegate.restoreState(onboardingState, bundle)
    }

    /**
     * has side-effects only
     */
    private fun notifyJtMigrationWarning(indicatorState: IndicatorState,
                                         camera: CameraDO?, activationCode: String) {
        val onboardingState = OnboardingState.STATE_05_REGISTRATION_JTMIGRATION_APOCALYPSE_REACHED
        // A missing ucid becomes an empty string, and a missing SIM value falls back to the
        // activation code. The flag is true only for the SIM-invalid warning.
        val bundle = JtMigrationInErrorAndApocalypseReachedBundle(indicatorState, camera?.ucid ?: "",
            camera?.status?.sim ?: activationCode,
            ((indicatorState == IndicatorState.WARNING_JT_MIGRATION_SIM_INVALID)))
        onboardingAddDeviceDelegate.restoreState(onboardingState, bundle)
    }

    fun executeDeviceActivation(
        deviceActivationModelName: String,
        deviceActivationCode: String,
        deviceId: DeviceId,
        fragment: Fragment
    ) {
        logger.debug("DeviceActivationSubmitHelper executeDeviceActivation")
        // The overlay shown here is hidden only in registerDevice, after the network call and the
        // list refresh.
        baseLoadingOverlayHelper.showLoading()
        val viewLifecycle = fragment.viewLifecycleScope()

        viewLifecycle
            .launch(Dispatchers.IO) {
                val devicesResult = deviceRepository.getCurrentDevices(false)
                // Any result other than ApiCallSuccess gives an empty list, so the model name
                // cannot match a device.
                val allCameras = (devicesResult as? ApiCallResult.ApiCallSuccess<*>)?.value as List<DeviceModel>? ?: emptyList()
                // check if there's a device in the cameras list
                val deviceModel = deviceActivationModelName
                val sufficientLength = deviceModel.isNotEmpty()
                val foundInList = allCameras.any { it.id.value == deviceModel }

                // The model name is used only when it is non-empty and equals an existing device
                // id. Otherwise the given deviceId is kept. For example, deviceId "X9" with code "
                // 77 " gives the lookup "X9-77". The code is trimmed only for the lookup, and the
                // untrimmed code is what gets sent as the activation code.
                val (finalDeviceId, clientLookup) = if(sufficientLength && foundInList) {
                    val newId = deviceModel.of()
                    Pair(newId, (newId.toString() + "-" + deviceActivationCode.trim()))
                }
                else {
                    Pair(deviceId, (deviceId.value + "-" + deviceActivationCode.trim()))
                }
                val registrationResultFromModelAndCode =
                    cameraListNetworkService.registerNewCamera(finalDeviceId, deviceActivationCode,
                        null, null, clientLookup)
                logger.debug("DeviceActivationSubmitHelper onValidationSuccess registerDevice result:$registrationResultFromModelAndCode")
                // finalDeviceId is passed on so that failure outcomes report the id that was
                // actually registered.
                registerDevice(registrationResultFromModelAndCode, finalDeviceId, deviceActivationCode)
            }
    }

    companion object {

        const val defaultCode = 0
    }
}
