package app.camera.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.applink.prefs.LaunchDarklyServiceImpl
import app.camera.CameraCommandType
import app.camera.CameraModel
import app.camera.banner.DateStringHelper
import app.cameralist.CameraAction
import app.cameralist.CameraAlertHelper
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListStatusZalmeVexHelper
import app.cameralist.CameraStatusViewHelper
import app.cameralist.DeleteCameraNotReportedAction
import app.cameralist.GoToCameraSharing
import app.cameralist.GoToSettingForInstantAction
import app.cameralist.TakeInstantAction
import app.cameralist.GoToCameraPlanScreen
import app.cameralist.GoToCameraSettings
import app.cameralist.GoToCameraStatusScreen
import app.cameralist.GoToZalmeVexGallery
import app.cameralist.MapMenuMoreBottomSheetState
import app.cameralist.RevokeAccessZalmeVexAction
import flags.FeatureFlag
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.zalmevex.ZalmeVexRepository
import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import app.alerts.AlertSeverity
import app.alerts.HealthCheckAlertItem
import app.camera.AlertType
import kotlinx.coroutines.flow.Flow

@Suppress("LongParameterList")
class CameraViewModel(
    private val stringProvider: StringProvider,
    private val zalmeVexRepository: ZalmeVexRepository,
    private val cameraSignalStrengthHelper: CameraLevelBinder,
    private val cameraBatteryLevelHelper: CameraStatusViewHelper,
    private val cameraAlertHelper: CameraAlertHelper,
    private val dateStringHelper: DateStringHelper,
    private val cameraListStatusZalmeVexHelper: CameraListStatusZalmeVexHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
) : ViewModel() {

    val logger = Logger2(LogLevel.NONE, false)

    /** What the camera list's "more" menu sheet shows. */
    val mutableState = MutableStateFlow<MoreMenuState>(MoreMenuLoading)

    // state
    private val _state = MutableStateFlow(CameraViewModelState())
    val state = _state.asStateFlow()

    // Events
    private val _events = MutableSharedFlow<CameraAction>(extraBufferCapacity = 1)
    val eventFlow = _events.asSharedFlow()

    /** The events, under the name the home screen's event job collects them by. */
    val cameraActionEvents get() = eventFlow

    /** The view model's own state, under the name the home screen's badge job follows. */
    val updateFlow get() = state

    private val _statusMap = MutableStateFlow(mapOf<CameraId, List<ZalmeVexStatusModel>>())
    val statusMap = _statusMap.asStateFlow()

    /**
     * Order is STREAM, VIDEO, PHOTO. STREAM also needs the live-stream flag on. A camera with no
     * capabilities gets an empty list.
     */
    fun getAvailableActions(camera: CameraModel): ArrayList<CameraCommandType> {
        logger.debug("CameraViewModel getCameraActionsAvailable")

        val liveStreamFeatureEnabled =
            launchDarklyService.isFlagOn(FeatureFlag.LIVE_VIDEO_STREAM)
        val availableActions = arrayListOf<CameraCommandType>()

        if (camera.streamCapability && liveStreamFeatureEnabled) {
            availableActions.add(CameraCommandType.LIVE_STREAM)
        }
        if (camera.commandsTakeVideoCapability) {
            availableActions.add(CameraCommandType.TAKE_VIDEO)
        }
        if (camera.commandsTakePhotoCapability) {
            availableActions.add(CameraCommandType.TAKE_PHOTO)
        }

        return availableActions
    }

    fun getLastSeenText(
        camera: CameraModel?,
        isZalmeVex: Boolean,
        zalmeVexStatusModel: ZalmeVexStatusModel?
    ):
        String {
        // Shared cameras read the status model and ignore camera. Own cameras read camera. A null
        // model or camera gives the never-reported text.
        return if (isZalmeVex) {
            zalmeVexStatusModel?.let {
                // This return leaves getLastSeenText directly rather than just the let block.
                if (it.lastCommunication == null) {
                    return stringProvider.getString(R.string.never_reported_heading_status_row)
                }
                dateStringHelper.formatDateTime(it.lastCommunication)
            }
                ?: stringProvider.getString(R.string.never_reported_heading_status_row)
        } else {
            // Both checks must pass. A camera flagged as reported but with no lastCommunication
            // still shows never-reported.
            if (camera?.isCameraHasReported == true && camera.lastCommunication != null) {
                dateStringHelper.formatDateTime(camera.lastCommunication)
            } else {
                stringProvider.getString(R.string.never_reported_heading_status_row)
            }
        }
    }
    fun openCameraStatusScreen(cameraId: CameraId, isZalmeVex: Boolean) {
        logger.debug("CameraViewModel openCameraStatusScreen")
        // Emitting in viewModelScope stops a pending emit once the ViewModel is cleared.
        viewModelScope.launch {
            _events.emit(GoToCameraStatusScreen(cameraId, isOwner = !isZalmeVex))
        }
    }

    fun openCameraPlanScreen(camera: CameraModel) {
        logger.debug("CameraViewModel openCameraPlanScreen")
        viewModelScope.launch {
            _events.emit(GoToCameraPlanScreen(camera.id))
        }
    }

    fun openCameraSettings(camera: CameraModel) {
        viewModelScope.launch {
            _events.emit(
                GoToCameraSettings(cameraId = camera.id, isFlexCamera = camera.isFlexModelCamera)
            )
        }
    }

    fun openZalmeVexGallery(cameraId: CameraId, ownerId: String?) {
        viewModelScope.launch {
            _events.emit(
                GoToZalmeVexGallery(
                    cameraId = cameraId, ownerId = ownerId
                )
            )
        }
    }

    fun revokeZalmeVexAccess(zalmeVex: ZalmeVexModel) {
        viewModelScope.launch {
            _events.emit(
                RevokeAccessZalmeVexAction(zalmeVex)
            )
        }
    }

    // The names that the camera-info composables use: the binders of the signal and battery rows,
    // the shared cameras' statuses, the menu, the health check and the plan.
    val connectionStatusBinder: CameraLevelBinder get() = cameraSignalStrengthHelper
    val levelBinder: CameraStatusViewHelper get() = cameraBatteryLevelHelper

    /** The statuses of the shared cameras, by camera id. */
    val zalmeVexStatuses = mutableStateOf(mapOf<String, ZalmeVexStatusModel>())

    /** Loads a shared camera's status into [zalmeVexStatuses]. */
    fun loadSharedCamerasStatus(cameraId: CameraId) {
        cameraListStatusZalmeVexHelper.loadStatus(cameraId) { status ->
            zalmeVexStatuses.value = zalmeVexStatuses.value + (cameraId.value to status)
        }
    }

    private val healthCheckExpanded = mutableMapOf<CameraId, Boolean>()

    fun getStatusText(camera: CameraModel?, isZalmeVex: Boolean, zalmeVexStatusModel: ZalmeVexStatusModel?): String =
        getLastSeenText(camera, isZalmeVex, zalmeVexStatusModel)

    /** Whether the owner shares the camera with guests (the card's shared mark). */
    fun observeCameraFlag(cameraId: CameraId): Flow<Boolean> = zalmeVexRepository.isZalmeVexFlow(cameraId)

    /** The card's menu icon opens the "more" menu for the camera (a shared one when [isShared]). */
    fun onCameraMenuClick(camera: CameraModel?, zalmeVex: ZalmeVexModel?, isShared: Boolean, isDetailScreen: Boolean) {
        mutableState.value = Anchor(camera, isShared, zalmeVex)
    }

    fun isHealthCheckExpanded(camera: CameraModel): Boolean = healthCheckExpanded[camera.id] ?: false

    fun onHealthCheckExpandedChanged(camera: CameraModel, expanded: Boolean) {
        healthCheckExpanded[camera.id] = expanded
    }

    /** The same change by the camera's id string, as the card's toggle action passes it. */
    fun setHealthCheckExpanded(cameraId: String, expanded: Boolean) {
        healthCheckExpanded[CameraId(cameraId)] = expanded
    }

    /** One item for each alert of the camera that asks for attention. */
    fun createHealthCheckAlertItems(camera: CameraModel): List<HealthCheckAlertItem> =
        cameraAlertHelper.getAlerts(camera).map { alert ->
            val severity = if (alert.status == AlertSeverity.CRITICAL) AlertSeverity.CRITICAL else AlertSeverity.WARNING
            val description = when (alert.type) {
                AlertType.POWER_SOURCE -> R.string.camera_warning_info_battery_low
                AlertType.SIGNAL -> R.string.camera_warning_info_signal_strength_low
                AlertType.FIRMWARE_UPDATE -> R.string.camera_warning_info_firmware_update_available
            }
            HealthCheckAlertItem(camera, alert.type, severity, stringProvider.getString2(description), R.drawable.ic_warning)
        }

    /** The worst severity of the items, with its icon; GOOD when there are none. */
    fun getHealthCheckAlertStatus(items: List<HealthCheckAlertItem>): Pair<AlertSeverity, Int> = when {
        items.isEmpty() -> AlertSeverity.GOOD to R.drawable.ic_dialog_success
        items.any { it.healthStatus == AlertSeverity.CRITICAL } -> AlertSeverity.CRITICAL to R.drawable.ic_warning
        else -> AlertSeverity.WARNING to R.drawable.ic_warning
    }

    /** An alert opens the camera's status screen. */
    fun onHealthCheckAlertItemClick(item: HealthCheckAlertItem) = openCameraStatusScreen(item.cameraModel.id, false)

    fun getPlanName(camera: CameraModel): String {
        val plan = camera.transmissionSubscriptionModel.draneNexModel
        return if (plan != null) stringProvider.getByStringKey(plan.planName) else stringProvider.getString2(R.string.unknown)
    }

    /** "used / allowed" photos of the month; N/A for a plan without photos, blank when unknown. */
    fun getPlanUsageText(camera: CameraModel): String {
        val plan = camera.transmissionSubscriptionModel.draneNexModel
        if (plan != null && plan.photoCountPerMonth == 0) return stringProvider.getString2(R.string.na)
        val count = camera.transmissionSubscriptionModel.photoCount ?: return ""
        val used = count.primary ?: return ""
        val allowed = count.secondary ?: return ""
        return "$used / $allowed"
    }

    /** The plan screen of a shared camera. */
    fun openZalmeVexPlanScreen(zalmeVex: ZalmeVexModel?) {
        val cameraId = zalmeVex?.id ?: return
        viewModelScope.launch {
            _events.emit(GoToCameraPlanScreen(cameraId))
        }
    }

    // The "more" panel's buttons (CameraOptionsPanel), under the names it calls them by.

    /** An inactive camera's button: free it up, as the list's more icon does for a camera that never reported. */
    fun toggleCameraState(camera: CameraModel) {
        viewModelScope.launch {
            _events.emit(DeleteCameraNotReportedAction(camera))
        }
    }

    /** "Flash": the camera's settings, where what it captures is set. */
    fun too08(camera: CameraModel) = openCameraSettings(camera)

    /** "Switch cam": the camera's operation-mode setting (photo or video), as the instant button opens it. */
    fun too01(camera: CameraModel) {
        viewModelScope.launch {
            _events.emit(GoToSettingForInstantAction(camera))
        }
    }

    /** "Snapshot": the camera takes a photo now (an instant request). */
    fun too12(camera: CameraModel) {
        viewModelScope.launch {
            _events.emit(TakeInstantAction(CameraCommandType.TAKE_PHOTO, camera))
        }
    }

    /** "Share": the camera sharing screen. */
    fun check3(camera: CameraModel) {
        viewModelScope.launch {
            _events.emit(GoToCameraSharing(camera.id))
        }
    }

    /** A shared camera's "Flash": the camera screen a guest may open, its status. */
    fun checks19(zalmeVex: ZalmeVexModel) = openCameraStatusScreen(zalmeVex.id, true)

    fun openMenuMoreBottomSheet() {
        viewModelScope.launch {
            _events.emit(
                MapMenuMoreBottomSheetState(true)
            )
        }
    }
}
