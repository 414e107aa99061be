/*
 * Drives a camera's status screen, binding either an owned camera or a shared one into the same
 * fragment views. When the view is created, the init hooks set the static labels, show the loading
 * overlay and start a collector on the main thread. Data then arrives through bindOwnedCamera,
 * which takes a CameraModel from the camera feed, or through bindZalmeVex, which takes a
 * ZalmeVexModel plus an optional status. Each bind also sets a swipe-to-refresh listener that
 * re-enters its own load path. Action buttons open a confirmation dialog, send an instant command
 * on the IO dispatcher, and report the result on the main thread through snackbars that also hide
 * the overlay.
 */
package app.cameralist.controller2

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.account.AccountRepository
import app.cameralist.controller.BatteryTray
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.CameraSecurityInfo
import app.applink.prefs.LaunchDarklyServiceImpl
import app.camera.AlertType
import app.camera.CameraModel
import app.camera.CameraWarning
import app.camera.SdCardInfo
import app.camera.banner.DateStringHelper
import app.camera.banner.LoadingOverlayHelper
import app.camera.command.CameraCommand
import app.camera.ui.DeviceStatusUtils
import app.cameralist.BatteryStatusBinder
import app.cameralist.CameraAlertHelper
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListNavigationAdapter
import app.cameralist.controller.CameraListNavigationDelegate
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import flags.FeatureFlag
import app.talronix.TalroNixRepository
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.UserMarkerRepository
import app.settings.ui.addOnCreateObserver
import app.settings.ui.copyToClipboard
import app.settings.ui.disposeOnDestroy
import app.settings.ui.onViewDestroyed
import coil.load
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import app.zalmevex.ZalmeVexRepository
import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusModel
import app.snackbar.HomeSnackBarHelper
import toolbar.ToolbarManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.feature_cameralist.R

/**
 * Controller class for Status tab that is displayed for each Camera in the list from Camera List tab
 */
class CameraStatusFragmentController(
    internal val fragment: CameraStatusFragment,
    internal val stringProvider: StringProvider,
    internal val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val imageLoaderHelper: ImageLoaderHelper,
    private val dateStringHelper: DateStringHelper,
    private val accountRepository: AccountRepository,
    private val cameraSignalStrengthHelper: CameraLevelBinder,
    private val cameraBatteryDeviceHelper: BatteryStatusBinder,
    private val cameraStatusViewOnMapHelper: CameraListNavigationAdapter,
    internal val cameraListRepository: CameraListRepository,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    private val userMarkerRepository: UserMarkerRepository,
    internal val talroNixRepository: TalroNixRepository,
    val cameraListNavigationDelegate: CameraListNavigationDelegate,
    internal val zalmeVexRepository: ZalmeVexRepository,
    private val activityToolbar: ToolbarManager,
    private val cameraAlertHelper: CameraAlertHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl
) {

    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Getter aliases that always return the constructor's adapter and fragment. Other code in the
     * module can reach them through the controller.
     */
    internal val viewOnMapHelper: CameraListNavigationAdapter get() = cameraStatusViewOnMapHelper
    internal val statusFragment: CameraStatusFragment get() = fragment

    init {
        // Both hooks are registered at construction time. The screen's setup and teardown run only
        // when the fragment calls back through them.
        addOnCreateObserver(this::onViewCreated, fragment)
        onViewDestroyed(this::onDestroyed, fragment)
    }

    /**
     * Sets every static label before any data is bound. It hides the GPS text until a bind decides
     * what it shows, and leaves the loading overlay up for later binds or result handlers to hide.
     */
    private fun onViewCreated() {
        logger.debug("CameraStatusFragmentController onViewCreated")

        // The header is shown here and hidden in onDestroyed under the same isShared check, so
        // each show has a matching hide.
        if (fragment.isShared) {
            activityToolbar.showShareCameraListHeader(fragment.cameraId.value, viewModel = null)
        }

        with(fragment.binding) {
            camerastatusGeneralinfoTemperatureLabel.text = stringProvider[R.string.common_temperature]
            camerastatusGeneralinfoLastcommunicationLabel.text = stringProvider[R.string.camerastatus_controller_last_comunication]
            camerastatusGeneralinfoDevicelocationLabel.text = stringProvider[R.string.camerastatus_controller_device_location]
            camerastatusFirmwareinfoVersionLabel.text = stringProvider[R.string.camerastatus_controller_software_firmware_version]
            camerastatusSdCardsUsageLabel.text = stringProvider[R.string.camera_sd_card_usage]
            camerastatusGeneralinfoLabel.text = stringProvider[R.string.camerastatus_controller_general_information_title]
            camerastatusGeneralinfoModeltypeLabel.text = stringProvider[R.string.camerastatus_controller_model_type]
            camerastatusGeneralinfoCameraActivationLabel.text = stringProvider[R.string.camerastatus_controller_camera_activation]
            camerastatusDeviceinfoLabel.text = stringProvider[R.string.camerastatus_controller_device_information_title]
            camerastatusDevicelabelOwner.text = stringProvider[R.string.camerastatus_controller_nested_camera_name]
            camerastatusLocationinfoLabel.text = stringProvider[R.string.camerastatus_controller_location_information_title]
            camerastatusLocationinfoViewonmapLabel.text = stringProvider[R.string.camerastatus_controller_view_on_map]
            camerastatusDeviceinfoActivationcodeLabel.text = stringProvider[R.string.camerastatus_controller_activation_code]

            // The GPS line stays hidden until bindGpsLocation or hideGpsLocation makes it visible
            // again.
            camerastatusLocationinfoGpsText.isGone = true
            camerastatusActionsListinfoLabel.text = stringProvider[R.string.camerastatus_controller_actions_list_information_title]

            // Only owned cameras open the alerts screen. Shared cameras get no listener, and
            // bindZalmeVex hides the warnings view.
            if (!fragment.isShared) {
                viewWarnings.setOnClickListener {
                    // The id is read when the click happens, not when the listener is set, so the
                    // current value is used. A null id means the click does nothing.
                    val cameraId = fragment.cameraId
                    if (cameraId != null) {
                        cameraListNavigationDelegate.gotoAlerts(cameraId = cameraId)
                    }
                }
            }

            // The overlay stays visible until a later step hides it, such as the end of
            // bindUiForOwnedCameraId or one of the command result handlers.
            baseLoadingOverlayHelper.show()
        }
        // The screen's data comes from its collector, on the main thread as it binds views.
        fragment.viewLifecycleScope().launch { statusCollectLambda(this@CameraStatusFragmentController) }
    }


    /**
     * Undoes only the shared-camera header. The other views go away with the fragment's view.
     */
    private fun onDestroyed() {
        logger.debug("CameraStatusFragmentController onDestroyed")
        if (fragment.isShared) {
            activityToolbar.hideShareCameraListHeader()
        }
    }

    fun fetchTalroNix() {
        logger.debug("CameraStatusFragmentController fetchTalroNix")
        // A launch happens only while the fragment has a view, because the coroutine runs in the
        // view's lifecycle scope and is cancelled with it.
        if (fragment.view != null) {
            fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                val cameraId = fragment.cameraId
                // With no camera id the coroutine ends without loading anything.
                if (cameraId != null) {
                    CameraStatusLoadLambda(this@CameraStatusFragmentController)()
                }
            }
        }
    }

    /** The collector of the "shared with" count; a new bind replaces it. */
    private var guestCountJob: Job? = null

    /** Keeps the screen's "shared with" count on the owner's guest list. */
    fun bindGuestAndMyuserAccount() {
        // The view reference is taken on the calling thread, before the IO launch.
        val sharingText = fragment.binding.camerastatusCameraSharingText
        // Cancelling the previous job first means that, after repeated calls, only one collector
        // is left writing this text.
        guestCountJob?.cancel()
        guestCountJob = fragment.viewLifecycleScope().launch(Dispatchers.IO) {
            collectCountLambda(this@CameraStatusFragmentController, fragment.cameraId, sharingText)
        }
    }

    /**
     * Shows the overlay, reads the camera feed on IO, and binds an owned camera only if the feed
     * contains this id. It then runs the fetch step whether or not a match was found.
     */
    fun initStatusForZalmeVex() {
        logger.debug("CameraStatusFragmentController initStatusForZalmeVex")
        baseLoadingOverlayHelper.show()
        fragment.viewLifecycleScope().launch(Dispatchers.IO) {
            val cameraFeed = cameraListRepository.getCameraFeed()
            val camera = cameraFeed.cameras.firstOrNull { it.id == fragment.cameraId }
            if (camera != null) {
                // Binding touches views, so it switches to the main dispatcher. The IO coroutine
                // waits for the bind before it continues to the fetch step.
                withContext(Dispatchers.Main) {
                    bindOwnedCamera(camera)
                }
            }
            // The shared camera's status is fetched and bound, and the overlay hidden.
            CameraStatusFetchLambda(this@CameraStatusFragmentController)()
        }
    }

    /**
     * Takes a fast path when the current feed already holds the camera: it binds at once and shows
     * no overlay. Otherwise it shows the overlay, reads the feed again on IO, binds on the main
     * thread if the camera is found, and always hides the overlay afterwards, even when no match
     * is found.
     */
    fun bindUiForOwnedCameraId() {
        logger.debug("CameraStatusFragmentController bindUiForOwnedCameraId")
        val model = cameraListRepository.getCameraFeed().cameras.find { it.id == fragment.cameraId }
        if (model == null) {
            logger.debug("CameraStatusFragmentController bindModelWhenCameraListIsLoaded")
            baseLoadingOverlayHelper.show()
            fragment
                .viewLifecycleScope()
                .launch(Dispatchers.IO) {
                    val cameraFeed = cameraListRepository.getCameraFeed()
                    val camera = cameraFeed.cameras.firstOrNull { it.id == fragment.cameraId }
                    if (camera != null) {
                        withContext(Dispatchers.Main) {
                            bindOwnedCamera(camera)
                        }
                    }
                    // This is a separate main-thread switch, so the overlay is hidden whether or
                    // not the camera was found.
                    withContext(Dispatchers.Main) {
                        baseLoadingOverlayHelper.hide()
                    }
                }
        } else {
            bindOwnedCamera(model)
        }
    }

    /**
     * Fills every section of the screen from one CameraModel, in this order: icon, name, warnings,
     * signal, battery, dates, temperature, location, SD card, model, firmware, activation code and
     * sharing. It also resets the swipe-to-refresh and sharing listeners on each call.
     */
    internal fun bindOwnedCamera(camera: CameraModel) {
        logger.debug("CameraStatusFragmentController bindOwnedCamera")
        with(fragment.binding) {
            bindDeviceIcon(camera.iconUrl)
            camerastatusDevicelabel.text = camera.title
            setWarningsView(camera)

            // The feature flag is read again on every bind, so a flag change takes effect at the
            // next bind.
            cameraSignalStrengthHelper.bindSignalStrength(
                signalStrength = camera.signalStrength,
                icon = camerastatusGeneralinfoSignalImg,
                text = camerastatusGeneralinfoSignalText,
                signalIcon = R.color.icon_on_white_basic,
                isNewSignalCameraTileEnabled = launchDarklyService.isFeatureEnabled(
                    FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED
                )
            )

            // The seventh argument is true only when batteriesModel has a non-null battery.
            cameraBatteryDeviceHelper.bindBatteryStatus(
                fragment.binding,
                camera.batteryIcon,
                camera.cameraModel,
                camera.batteriesModel,
                camera.batteryInternal1Type,
                camera.batteryInternal2Type,
                camera.batteriesModel.battery != null,
                launchDarklyService.isFeatureEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
            )

            // A null last-communication date leaves the text empty rather than showing a
            // placeholder.
            camerastatusGeneralinfoLastcommunicationText.text =
                camera.lastCommunication?.let {
                    dateStringHelper.formatDate(it)
                }.orEmpty()
            bindTemperature(camera.temperature)
            bindActivationInfo(camera.activationDate)

            logger.debug("CameraStatusFragmentController setCameraGPS")
            camerastatusLocationinfoViewonmapButton.setClickListener {
                cameraStatusViewOnMapHelper.invokeGoToCameraOnMap(camera)
            }
            // This takes a snapshot of the marker list at bind time. Later marker changes do not
            // show until the next bind.
            val userMarker =
                userMarkerRepository.stateFlow.value.list.firstOrNull { it.cameraId == camera.id }
            val gpsSetting = camera.gpsStatus
            // When gpsSetting exists, it decides on its own. If isEnabled is false, or the camera
            // has no coordinates, the location is hidden even if a user marker exists. A user
            // marker is used only when gpsSetting is null.
            if (gpsSetting != null) {
                // Example: gpsStatus enabled with a location of (45.5, -73.6) shows "45.500000,
                // -73.600000". With gpsStatus null and a user marker for this camera, the marker's
                // coordinates are shown. With gpsStatus disabled, "no data" is shown even if a
                // marker exists.
                if (gpsSetting.isEnabled) {
                    val coordinates = camera.cameraLocation
                    if (coordinates != null) {
                        bindGpsLocation(coordinates.latitude, coordinates.longitude)
                    } else {
                        hideGpsLocation()
                    }
                } else {
                    hideGpsLocation()
                }
            } else if (userMarker != null) {
                bindGpsLocation(userMarker.coordinates.latitude, userMarker.coordinates.longitude)
            } else {
                hideGpsLocation()
            }
            bindSdCardInfo(camera.sdCardInfo)
            camerastatusGeneralinfoModelText.text = camera.cameraModel
            camerastatusFirmwareinfoVersionText.text = camera.firmware

            // With no activation code, both the label and the value switch to the suggested code.
            // With a code, the label switches to the activated wording.
            if (camera.activationCode == null) {
                camerastatusDeviceinfoActivationcodeLabel.text = stringProvider[R.string.camerastatus_controller_suggested_activation_code]
                camerastatusGeneralinfoActivationcodeText.text = camera.suggestedActivationCode
            } else {
                camerastatusDeviceinfoActivationcodeLabel.text = stringProvider[R.string.camerastatus_controller_activated_activation_code]
                camerastatusGeneralinfoActivationcodeText.text = camera.activationCode
            }

            // The spinner is stopped at once, and the rebind then runs on its own. The overlay
            // appears only if the camera has dropped out of the current feed.
            camerastatusSwipeToRefresh.setOnRefreshListener {
                fragment.binding.camerastatusSwipeToRefresh.isRefreshing = false
                bindUiForOwnedCameraId()
            }

            camerastatusCameraSharingInfoLabel.text = stringProvider[R.string.camera_status_controller_sharing_info_header_title]
            camerastatusCameraSharingLabel.text = stringProvider[R.string.camera_status_controller_sharing_info_shared_with]

            camerastatusCameraSharingButton.text = stringProvider[R.string.camera_status_controller_sharing_info_view_details]
            camerastatusCameraSharingButton.setClickListener {
                // The id is read at click time. A null id means no navigation.
                fragment.cameraId?.let { cameraListNavigationDelegate.gotoCameraSharing(cameraId = it) }
            }

            // Number of shared users
            val sharingText = camerastatusCameraSharingText
            logger.debug("CameraStatusFragmentController setNumberOfGuestByCamera")
            val cameraId = camera.id
            // Fetches the guest count once on IO and writes it on the main thread. This launch is
            // separate from guestCountJob and is not cancelled by bindGuestAndMyuserAccount.
            fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                val numberOfGuests = zalmeVexRepository.getNumberOfGuests(cameraId)
                withContext(Dispatchers.Main) {
                    sharingText.text = numberOfGuests.toString()
                }
            }
        }
    }

    /**
     * First hides all three warning rows so that rows from an earlier bind do not persist. It then
     * shows the container and the matching rows using one of two sources chosen by the flag: the
     * alerts from cameraAlertHelper, or the camera's own warnings list.
     */
    private fun setWarningsView(camera: CameraModel) {
        logger.debug("CameraStatusFragmentController setWarningsView")
        with(fragment.binding) {
            camerastatusBatteryWarning.text =
                stringProvider[R.string.camera_warning_info_battery_low]
            camerastatusSignalWarning.text =
                stringProvider[R.string.camera_warning_info_signal_strength_low]
            camerastatusFirmwareWarning.text =
                stringProvider[R.string.camera_warning_info_firmware_update_available]
            camerastatusBatteryWarning.isVisible = false
            camerastatusSignalWarning.isVisible = false
            camerastatusFirmwareWarning.isVisible = false
            if (launchDarklyService.isFeatureEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
                cameraAlertHelper.getAlerts(camera).apply {
                    // Only power source, signal and firmware update alerts count toward showing
                    // the container. Other alert types neither show it nor show a row.
                    val warningAlerts = this.any {
                        it.type == AlertType.POWER_SOURCE || it.type == AlertType.SIGNAL || it.type == AlertType.FIRMWARE_UPDATE
                    }
                    if (warningAlerts) {
                        viewWarnings.isVisible = true
                        // Example: alerts [SIGNAL, FIRMWARE_UPDATE] show the container with the
                        // signal and firmware rows, while the battery row stays hidden.
                        forEach {
                            when (it.type) {
                                AlertType.SIGNAL -> camerastatusSignalWarning.isVisible = true
                                AlertType.POWER_SOURCE -> camerastatusBatteryWarning.isVisible =
                                    true

                                AlertType.FIRMWARE_UPDATE -> camerastatusFirmwareWarning.isVisible =
                                    true

                                else -> {}
                            }
                        }
                    } else {
                        viewWarnings.isVisible = false
                    }
                }

            } else {
                // The container's visibility comes from DeviceStatusUtils.hasWarnings, while the
                // rows come from camera.warnings. The rows shown therefore depend only on
                // LowBattery, LowSignal and FirmwareUpdateAvailable entries.
                if (DeviceStatusUtils.hasWarnings(camera)) {
                    viewWarnings.isVisible = true
                    camera.warnings.forEach {
                        when (it) {
                            CameraWarning.LowBattery -> {
                                camerastatusBatteryWarning.isVisible = true
                            }

                            CameraWarning.LowSignal -> camerastatusSignalWarning.isVisible = true
                            CameraWarning.FirmwareUpdateAvailable -> {
                                camerastatusFirmwareWarning.isVisible = true
                            }

                            else -> {}
                        }
                    }
                } else {
                    viewWarnings.isVisible = false
                }
            }
        }
    }

    private fun bindActivationInfo(activationDate: ZonedDateTime?) {
        // A null date, or a date that formats to an empty string, hides the whole activation
        // block. Otherwise the formatted date is shown.
        val activationDateString = activationDate?.let(dateStringHelper::formatDate).orEmpty()

        if (activationDateString.isEmpty()) {
            with(fragment.binding) {
                camerastatusCameraActivationInfo.isVisible = false
            }
        } else {
            with(fragment.binding) {
                camerastatusCameraActivationInfo.isVisible = true
                camerastatusGeneralinfoCameraActivationText.text = activationDateString
            }
        }
    }

    /**
     * Binds a shared camera. The static details come from the camera model. The live values come
     * from the status, which may be null, in which case signal, battery, dates, temperature,
     * firmware and SD card receive nulls or empty values.
     */
    fun bindZalmeVex(zalmeVex: ZalmeVexStatusModel?, camera: ZalmeVexModel) {
        logger.debug("CameraStatusFragmentController bindZalmeVex")
        with(fragment.binding) {
            // The owner name is wrapped in parentheses; for example, ownerName "owner" is shown as
            // "(owner)".
            val userName = "(${camera.ownerName})"

            // icon url
            bindDeviceIcon(camera.iconUrl)
            camerastatusDevicelabel.text = camera.deviceName
            camerastatusDevicelabelOwner.text = userName

            // warning info
            viewWarnings.isGone = true

            // Signal Strength based on its level
            cameraSignalStrengthHelper.bindSignalStrength(
                signalStrength = zalmeVex?.signalStrength,
                icon = camerastatusGeneralinfoSignalImg,
                text = camerastatusGeneralinfoSignalText,
                signalIcon = R.color.icon_on_white_basic,
                isNewSignalCameraTileEnabled = launchDarklyService.isFeatureEnabled(
                    FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED
                )
            )

            // Battery Status and its level Logic
            cameraBatteryDeviceHelper.bindBatteryStatus(
                fragment.binding,
                zalmeVex?.batteryIcon,
                camera.cameraModel,
                zalmeVex?.batteriesModel,
                zalmeVex?.batteryInternal1Type.orEmpty(),
                zalmeVex?.batteryInternal2Type,
                zalmeVex?.batteriesModel?.battery != null,
                launchDarklyService.isFeatureEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
            )

            // Last Communication
            val lastCommunicationString =
                zalmeVex?.lastCommunication?.let { dateStringHelper.formatDate(it) }.orEmpty()
            // A null status or a null date leaves the text empty.
            fragment.binding.camerastatusGeneralinfoLastcommunicationText.text = lastCommunicationString
            bindTemperature(zalmeVex?.temperature)
            bindActivationInfo(zalmeVex?.lastInstallDate)

            // No firmware update indicator for a shared camera
            camerastatusFirmwareinfoVersionText.setTextColor(fragment.requireContext().getColor(R.color.icon_on_white_basic))
            camerastatusFirmwareinfoVersionIcon.isGone = true
            // A null status leaves the firmware text null.
            camerastatusFirmwareinfoVersionText.text = zalmeVex?.firmware
            bindSdCardInfo(zalmeVex?.sdCardInfo)

            camerastatusGeneralinfoModelText.text = camera.cameraModel

            // The activation code row is hidden entirely for shared cameras.
            camerastatusDeviceinfoActivationcode.isGone = true

            camerastatusSwipeToRefresh.setOnRefreshListener {
                fragment.binding.camerastatusSwipeToRefresh.isRefreshing = false
                // Refreshing a shared camera goes through initStatusForZalmeVex rather than
                // bindZalmeVex.
                initStatusForZalmeVex()
            }
        }
    }

    private fun bindDeviceIcon(iconUrl: String?) {
        with(fragment) {
            // A null or empty URL clears the image instead of loading, so no earlier icon is left
            // showing.
            if (iconUrl.isNullOrEmpty()) {
                binding.camerastatusDeviceicon.setImageDrawable(null)
            } else {
                // Loads through the shared image loader from ImageLoaderHelper.
                binding.camerastatusDeviceicon.load(iconUrl, imageLoaderHelper.imageLoader)
            }
        }
    }

    // region Actions
    fun bindActionView(view: TextView, labelId: Int, command: CameraCommand, includeFavorites: Boolean) {
        // A hidden command hides the view. A disabled command shows the generic "disabled" label
        // and turns off clicks, so only enabled commands open the dialog.
        view.isVisible = command.isHidden.not()
        val isDisabled = command.isDisabled
        view.text = stringProvider[if (isDisabled) R.string.common_label_disabled else labelId]
        view.isEnabled = !isDisabled
        view.setClickListener {
            // The label on the view at click time becomes the dialog's confirm button text.
            val originalLabel = view.text
            // The camera is looked up at click time, using includeFavorites. A null result still
            // opens the dialog, with the default message.
            confirmCameraCommandRequest(
                camera = cameraListRepository.getCameraModel(fragment.cameraId, includeFavorites = includeFavorites),
                commandValue = command.value,
                commandLabel = originalLabel.toString()
            ) {
                // The command is sent only after the user confirms. Cancelling sends nothing.
                sendInstantCommand(command.value)
            }
        }
    }

    /**
     * Builds the dialog text in two steps. First it picks a billing message by camera type:
     * "instant" gets the timelapse billing text, while "standard", any other type and a null
     * camera get the instant-command text. Then it appends a warning for risky commands.
     */
    private fun confirmCameraCommandRequest(camera: CameraModel?, commandValue: String, commandLabel: String, onConfirm: () -> Unit) {
        logger.debug("CameraStatusFragmentController confirmCameraCommandRequest")

        var message = when (camera?.cameraType) {
            "instant" -> stringProvider[R.string.instant_command_timelapses_billing_message]
            "standard" -> stringProvider[R.string.instant_command_instant_commands_billing_message]
            else -> stringProvider[R.string.instant_command_instant_commands_billing_message]
        }
        // Example: a "standard" camera with "formatSD" shows the instant-command billing text, a
        // blank line, and the SD card format warning. Other command values add nothing.
        when (commandValue) {
            "update" -> message += "\n\n" + stringProvider[R.string.instant_command_message_warning_firmware_update]
            "formatSD" -> message += "\n\n" + stringProvider[R.string.instant_command_message_warning_sdcard_format]
        }
        AlertDialog.Builder(fragment.requireContext(), R.style.dalritorLightCommonAlertDialogTheme)
            .setTitle(stringProvider[R.string.instant_command_instant_commands_launch_command_title])
            .setMessage(message)
            .setPositiveButton(commandLabel) { _, _ -> onConfirm() }
            .setNegativeButton(stringProvider[R.string.common_action_cancel], null)
            .show()
    }

    /**
     * Shows the overlay and sends the command on IO. Each of the three handlers it can reach hides
     * the overlay again on the main thread.
     */
    private fun sendInstantCommand(command: String) {
        logger.debug("CameraStatusFragmentController sendInstantCommand")
        baseLoadingOverlayHelper.show()
        fragment.viewLifecycleScope().launch(Dispatchers.IO) {
            val cameraId = fragment.cameraId
            // With no camera id, nothing is sent and the initialization error path runs instead.
            if (cameraId == null) {
                withContext(Dispatchers.Main) {
                    onTalroNixInitializationError()
                }
            } else {
                // Passes isShared so the repository can send the command for either an owned or a
                // shared camera.
                val sendResult = talroNixRepository.sendInstantCommand(cameraId, command, fragment.isShared)
                withContext(Dispatchers.Main) {
                    // The result is handled on the main thread because every handler touches
                    // views.
                    when (sendResult) {
                        TalroNixRepository.CommandSendResult.Success -> onCommandSendSuccess()
                        is TalroNixRepository.CommandSendResult.Failure -> onCommandSendFailure(errorCode = sendResult.error?.code)
                    }
                }
            }
        }
    }

    /**
     * Hides the overlay, shows the fetch error snackbar, and hides all five action views so no
     * further command can be started from this screen.
     */
    private fun onTalroNixInitializationError() {
        logger.debug("CameraStatusFragmentController onTalroNixInitializationError")
        baseLoadingOverlayHelper.hide()
        homeSnackBarHelper.showErrorSnackBar(
            homeSnackBarHelper.getSnackBar(
                message = stringProvider[R.string.instant_command_commands_fetch_error],
                snackBarDuration = HomeSnackBarHelper.DEFAULT_ERROR_DURATION
            )
        )
        with(fragment.binding) {
            camerastatusActionsListViewPicture.isVisible = false
            camerastatusActionsListViewvideo.isVisible = false
            camerastatusActionsListToggleActivity.isVisible = false
            camerastatusActionsListToggleSilent.isVisible = false
            camerastatusActionsListApiButton.isVisible = false
        }
    }

    /**
     * Hides the overlay and shows the success snackbar.
     */
    private fun onCommandSendSuccess() {
        logger.debug("CameraStatusFragmentController onCommandSendSuccess")
        baseLoadingOverlayHelper.hide()
        homeSnackBarHelper.showSuccessSnackBar(
            homeSnackBarHelper.getSnackBar(
                message = stringProvider[R.string.instant_command_request_success],
                snackBarDuration = HomeSnackBarHelper.DEFAULT_SUCCESS_DURATION
            )
        )
    }

    /**
     * Picks the failure text by HTTP code. Codes 412 and 402 get dedicated messages, formatted
     * with the app store name through the fragment's getString. Any other code, including null,
     * gets the generic failure text.
     */
    private fun onCommandSendFailure(errorCode: Int?) {
        logger.debug("CameraStatusFragmentController onCommandSendFailure reason code: $errorCode")
        baseLoadingOverlayHelper.hide()
        homeSnackBarHelper.showErrorSnackBar(
            homeSnackBarHelper.getSnackBar(
                message = when (errorCode) {
                    // Example: errorCode 412 shows the http_412 message with the store name filled
                    // in. A code of 500 shows the generic message.
                    HttpURLConnection.HTTP_PRECON_FAILED -> {
                        with(fragment) { getString(R.string.instant_command_request_failure_http_412).format(baseActivity.getAppStoreName()) }
                    }

                    HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                        with(fragment) { getString(R.string.instant_command_request_failure_http_402).format(baseActivity.getAppStoreName()) }
                    }

                    else -> {
                        stringProvider[R.string.instant_command_request_failure]
                    }
                },
                snackBarDuration = HomeSnackBarHelper.DEFAULT_ERROR_DURATION
            )
        )
    }
    //endregion

    //region Bind data UI
    private fun bindSdCardInfo(sdCardInfo: SdCardInfo?) {
        // Sizes are divided by 1000 and shown with one decimal place. For example, usedSpace 12345
        // and totalSpace 32000 give "12.3 <suffix> / 32.0 <suffix>". A null sdCardInfo gives "0.0
        // / 0.0".
        val spaceSuffix = stringProvider[R.string.camera_sd_card_storage_gb_label]
        val usedStorage = "${formatScaledValue(sdCardInfo?.usedSpace ?: 0)} $spaceSuffix"
        val totalStorage = "${formatScaledValue(sdCardInfo?.totalSpace ?: 0)} $spaceSuffix"

        with(fragment.binding) {
            // Comparing to true also covers a null sdCardInfo, which hides the padlock.
            if (sdCardInfo?.isEncrypted == true) {
                camerastatusSdEncryptionPadlockIcon.isVisible = true
                camerastatusSdEncryptionPadlockIcon.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.encrypted))
            } else {
                camerastatusSdEncryptionPadlockIcon.isVisible = false
            }

            camerastatusSdCardText.text = "$usedStorage / $totalStorage"
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // Setting progress first against a smaller old max would cut it off.
            camerastatusSdCardProgress.max = sdCardInfo?.totalSpace ?: 0
            camerastatusSdCardProgress.progress = sdCardInfo?.usedSpace ?: 0
        }
    }

    /**
     * Converts the temperature to the account's units. The unit symbol is appended in every case,
     * so a missing temperature shows "no data" followed by the symbol.
     */
    private fun bindTemperature(temperature: CameraSecurityInfo?) {
        val actualUnits = accountRepository.getAccount().measurementUnits
        val temp = temperature?.let {
            val temp = actualUnits.convert(
                temperatureCelsius = it.temperatureValue,
                measurementUnit = it.measurementUnit
            )
            temp
        } ?: stringProvider[R.string.common_no_data]
        fragment.binding.camerastatusGeneralinfoTempText.text = "$temp ${actualUnits.symbol}"
    }

    private fun bindGpsLocation(latitude: Double, longitude: Double) {
        with(fragment.binding) {
            // Each value is rounded half-even to six decimal places and always printed with six
            // digits. For example, 45.5 becomes "45.500000". These locals shadow the parameters.
            val latitude = BigDecimal(latitude).setScale(6, RoundingMode.HALF_EVEN)
            val longitude = BigDecimal(longitude).setScale(6, RoundingMode.HALF_EVEN)

            camerastatusLocationinfoGpsText.text = "$latitude, $longitude"
            camerastatusLocationinfoGpsText.isVisible = true
            camerastatusLocationinfoGpsCopyImg.isVisible = true

            // The copied text is the same rounded pair that is shown on screen.
            camerastatusLocationinfoGpsCopyImg.setClickListener {
                root.context.copyToClipboard(
                    "$latitude, $longitude",
                    stringProvider[R.string.camera_gps_coordinates]
                )
            }
        }
    }

    /**
     * Keeps the GPS line visible but shows "no data" in it, hides the copy icon so nothing can be
     * copied, and sets a right padding of 3 pixels.
     */
    private fun hideGpsLocation() {
        with(fragment.binding) {
            camerastatusLocationinfoGpsCopyImg.isGone = true
            camerastatusLocationinfoGpsText.text = stringProvider[R.string.common_no_data]
            camerastatusLocationinfoGpsText.isVisible = true
            camerastatusLocationinfoGpsText.setPadding(0, 0, 3, 0)
        }
    }

    //endregion
    companion object {
        /**
         * Divides by 1000 as a float and formats with one decimal place in the default locale. For
         * example, 1500 gives "1.5", or "1,5" in locales that use a comma.
         */
        private fun formatScaledValue(value: Int): String = "%.1f".format(Locale.getDefault(), value / 1000f)
    }
}
