/*
 * Turns the repository's current camera list into card items for one capture type, publishes them
 * to the view model, then collects cameraFlow. Cameras without the needed capability are dropped.
 * For each remaining camera the code branches on captureType to derive warnings, one prioritized
 * alert list, an enabled flag, a usage or time message, request eligibility and a click action.
 * The list comes from a single state() snapshot and is assigned in one step before collection
 * starts.
 */
package app.camera.tasks

import app.account.AccountFlowCollector
import app.alerts.SignalLevelModel
import app.camera.AlertLevel
import app.camera.CameraAlert
import app.camera.CameraCardItem
import app.camera.CameraCommandType
import app.camera.ui.DeviceStatusUtils
import app.cameralist.CameraStatusViewHelper
import app.ondemand.InstantActionLambda
import app.ondemand.InstantRequestViewModel
import app.util.NumberUtils
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class BuildInstantCameraItemsAction(
    private val viewModel: InstantRequestViewModel,
    private val captureType: CameraCommandType,
    private val cameraFlow: Flow<*>,
    private val block: () -> Unit
) {
    suspend fun run() {
        viewModel.logger.log("InstantRequestViewModel init")
        val currentCameras = viewModel.cameraListRepository.state().cameras
        // Only cameras that support the requested capture type
        val cameras = when (captureType) {
            CameraCommandType.LIVE_STREAM -> currentCameras.filter { it.streamCapability }
            CameraCommandType.TAKE_PHOTO -> currentCameras.filter { it.commandsTakePhotoCapability }
            CameraCommandType.TAKE_VIDEO -> currentCameras.filter { it.commandsTakeVideoCapability }
        }
        val items = ArrayList<CameraCardItem>()
        for (camera in cameras) {

            val statusRow = CameraStatusViewHelper.createStatusRow(
                viewModel.cameraBatteryLevelHelper,
                camera.batteriesModel,
                camera.mainBatteryTypeInUse,
                null,
                textColor = 0,
                onlyWarnings = true,
            )
            // Kept only when the status row says to warn; otherwise null, which yields no battery
            // alert below.
            val batteryWarning = statusRow.takeIf { it.shouldWarn }

            val signal = camera.signalStrength
            // A signal model is built only for a non-null signal whose extra is LOW; any other
            // level yields no signal alert.
            val signalColor = if (signal != null && signal.extra == AlertLevel.LOW) {
                val text = viewModel.cameraSignalStrengthHelper.setFixViewText(signal, null, 2131099699, true)
                val icon = viewModel.cameraSignalStrengthHelper.updateFixViewIcon(signal, null, 2131099699)
                SignalLevelModel(icon, text)
            } else {
                null
            }
            val isProcessing = when (captureType) {
                CameraCommandType.LIVE_STREAM -> false
                CameraCommandType.TAKE_PHOTO -> camera.photoRequestPending
                CameraCommandType.TAKE_VIDEO -> camera.videoRequestPending
            }
            // Live streams always count as having media; for photo and video a null capability
            // result counts as no media, because the test below is != true.
            val hasMedia: Boolean? = when (captureType) {
                CameraCommandType.LIVE_STREAM -> true
                CameraCommandType.TAKE_PHOTO -> DeviceStatusUtils.canTakePhoto(camera)
                CameraCommandType.TAKE_VIDEO -> DeviceStatusUtils.canTakeVideo(camera)
            }
            val inInstantMode = DeviceStatusUtils.isInstantModeEnabled(camera)
            val stringProvider = viewModel.stringProvider
            // Alerts follow a priority: instant mode off, then a pending request, then no media,
            // each shown alone; only when none applies are battery and signal alerts combined,
            // giving zero, one or two entries.
            val alerts = if (!inInstantMode) {
                listOf(CameraAlert(null, stringProvider.getString(2131952994), AlertLevel.INSTANT_MODE))
            } else if (isProcessing) {
                listOf(CameraAlert(2131231248, stringProvider.getString(2131951791), AlertLevel.PROCESSING))
            } else if (hasMedia != true) {
                listOf(CameraAlert(null, "", AlertLevel.NO_PHOTOS))
            } else {
                listOfNotNull(
                    batteryWarning?.let { CameraAlert(it.icon, it.textLevel, AlertLevel.BATTERY) },
                    signalColor?.let { CameraAlert(it.icon, it.textLevel, AlertLevel.SIGNAL) }
                )
            }
            // Only the instant-mode alert disables commands; processing or no-media cards stay
            // enabled.
            val commandEnabled = alerts.none { it.level == AlertLevel.INSTANT_MODE }
            val validationMessage: String? = when (captureType) {
                // Remaining minutes become hours:minutes, e.g. 125 gives "2:05 " plus the
                // lowercased label; null minutes give an empty string.
                CameraCommandType.LIVE_STREAM ->
                    camera.transmissionSubscriptionModel.remainingMinutes()?.let { minutes ->
                        String.format("%d:%02d ", minutes / 60, minutes % 60) +
                            stringProvider.getString(2131952751).lowercase(Locale.ROOT)
                    } ?: ""
                // Unlimited usage wins; otherwise a count string fills {usage_left}, and a null or
                // zero count leaves the message null.
                CameraCommandType.TAKE_PHOTO, CameraCommandType.TAKE_VIDEO ->
                    stringProvider.getString(2131954053).takeIf { DeviceStatusUtils.hasUnlimitedUsage(camera) }
                        ?: DeviceStatusUtils.usageLeft(camera).let { usageLeft ->
                            if (!NumberUtils.isNullOrZero(usageLeft)) {
                                stringProvider.getQuantityString(2131820547, usageLeft ?: 0)
                                    .replace("{usage_left}", usageLeft.toString())
                            } else {
                                null
                            }
                        }
            }
            val imageUrl = camera.iconUrl ?: ""
            // A request is allowed only when the capability check returns exactly true and no
            // request of that kind is pending.
            val canRequest = when (captureType) {
                CameraCommandType.LIVE_STREAM -> true
                CameraCommandType.TAKE_PHOTO ->
                    DeviceStatusUtils.canTakePhoto(camera) == true && !camera.photoRequestPending
                CameraCommandType.TAKE_VIDEO ->
                    DeviceStatusUtils.canTakeVideo(camera) == true && !camera.videoRequestPending
            }
            // Each capture type passes its own int to InstantActionLambda along with this camera.
            val onCameraClicked = when (captureType) {
                CameraCommandType.LIVE_STREAM -> InstantActionLambda(viewModel, camera, 0)
                CameraCommandType.TAKE_PHOTO -> InstantActionLambda(viewModel, camera, 1)
                CameraCommandType.TAKE_VIDEO -> InstantActionLambda(viewModel, camera, 2)
            }
            items.add(
                CameraCardItem(
                    camera.id,
                    camera.title,
                    commandEnabled,
                    alerts,
                    captureType,
                    validationMessage,
                    imageUrl,
                    canRequest,
                    onCameraClicked
                )
            )
        }
        // Assigned once after the loop, so observers see the whole list; if no camera matches, an
        // empty list is published.
        viewModel.mutableItems.value = items
        // Collection begins only after the items are published.
        cameraFlow.collect(AccountFlowCollector(block, 20))
    }
}
