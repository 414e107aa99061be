/*
 * Runs the device identification screen. The init block registers onViewCreated to run when the
 * fragment is created. onViewCreated starts two view-scoped coroutines: one caches the current
 * device list, and one looks up the model for the fragment's device identification and may raise
 * the battery popup flag. It also wires the scan and submit buttons to
 * DeviceIdentificationCallback. The controller's fields are shared with the loadDeviceList and
 * selectDeviceModel extensions, and batteryPopupState is the read-only side that a view can watch.
 */
package app.onboarding.flow

import androidx.lifecycle.lifecycleScope
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.ImageLoaderHelper
import app.camera.ui.NormalizeUtils
import charging.battery.ChargingBatteryWarningModel
import app.device.model.DeviceModel
import app.device.repository.DeviceRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.serial.SerialValidator
import app.settings.ui.setClickListener
import app.settings.ui.LifecycleObservers
import app.settings.ui.getTextString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.PresenterView
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment

class DeviceIdentificationController(
    val fragment: DeviceIdentificationFragment,
    val stringProvider: StringProvider,
    val deviceIdValidator: SerialValidator,
    val deviceRepository: DeviceRepository,
    val imageLoaderHelper: ImageLoaderHelper,
    val developerPropertiesService: DeveloperPropertiesService,
    val onboardingAddDeviceDelegate: PresenterView,
    val deviceActivationSubmitHelper: DeviceActivationSubmitHelper,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Filled by loadDeviceList; stays empty until that call finishes, and also when the repository
     * call does not succeed.
     */
    var devices = emptyList<DeviceModel>()
    /**
     * Set by selectDeviceModel; stays null when no device id equals the fragment's device
     * identification.
     */
    var selectedDeviceModel: DeviceModel? = null
    /**
     * Keeps the battery popup to a single showing for the lifetime of this controller.
     */
    var batteryPopupShown = false

    /**
     * The typed text is normalized and checked with the validator's second argument set to false,
     * while the scanner passes true. If the text is invalid, nothing happens. Validation uses the
     * normalized value, but the activation helper receives the field text as returned by
     * getTextString.
     */
    fun submitDeviceId() {
        val textValue = fragment.binding.onboardingDeviceidentificationId.text.toString()
        val cleanValue = NormalizeUtils.normalize(textValue)
        val valid = deviceIdValidator.isValid(cleanValue, false)
        if (valid) {

            deviceActivationSubmitHelper.executeDeviceActivation(
                "",
                fragment.binding.onboardingDeviceidentificationId.getTextString(),
                fragment.deviceIdentification,
                fragment
            )
        }
    }

    fun onViewCreated() {
        // selectDeviceModel writes its match into this holder, so the result can be read from it
        // as well as from selectedDeviceModel.
        val selectedModel = Ref.ObjectRef<DeviceModel?>()
        // Both coroutines fetch the device list on their own and can finish in either order. They
        // are cancelled when the fragment's view lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { loadDeviceList() }
        fragment.viewLifecycleOwner.lifecycleScope.launch { selectDeviceModel(selectedModel) }
        // The scan button opens the camera permission step, the submit button registers the id.
        fragment.binding.onboardingDeviceidentificationScan.setClickListener { DeviceIdentificationCallback(this, 1).invoke() }
        fragment.binding.onboardingDeviceidentificationSubmit.setClickListener { DeviceIdentificationCallback(this, 2).invoke() }
    }

    /**
     * Set to true only by selectDeviceModel. Observers collect it through batteryPopupState, which
     * cannot be written.
     */
    val batteryPopupFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val batteryPopupState: StateFlow<Boolean> = batteryPopupFlow.asStateFlow()
    /**
     * Popup texts are resolved once, when the controller is built: OK button, learn more button,
     * title, message and learn-more URL.
     */
    val strings = ChargingBatteryWarningModel(
        stringProvider.getString(R.string.popup_flex_s_known_defect_button_ok),
        stringProvider.getString(R.string.popup_flex_s_known_defect_button_learn_more),
        stringProvider.getString(R.string.popup_flex_s_known_defect_title),
        stringProvider.getString(R.string.popup_flex_s_known_defect_message),
        stringProvider.getString(R.string.popup_flex_s_known_defect_learn_more_url)
    )

    /**
     * The init block runs after the property initializers above. The controller therefore has to
     * exist before the fragment's create event, or onViewCreated is never called.
     */
    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }
}
