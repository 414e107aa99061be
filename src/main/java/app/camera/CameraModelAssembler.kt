/*
 * Turns the server's camera records, fresh or read back from the local cache's JSON, into the
 * camera list's models. Each public entry point fetches the current device list once and hands it
 * to the private assemble, which drops records without an id. assemble then derives batteries,
 * signal, subscription, migration status, location, warnings and alerts from the record's status,
 * config, commands and alerts. The battery model is built first because the low-battery warning
 * and the active-source choice both read it. The sorted entry point orders the results by name
 * with a case-blind collator.
 */
package app.camera

import app.alerts.AlertSeverity
import app.applink.prefs.PreferenceService
import app.cache.local.LocalCacheEntity
import app.camera.banner.DateStringHelper
import app.cameralist.controller.BatteryStatusMapper
import app.device.model.DeviceModel
import app.device.repository.DeviceRepository
import app.dranenex.DraneNexRepository
import app.json.MoshiConverter
import app.json.listTypeOf
import app.logging.LogLevel
import app.logging.Logger2
import app.model.toCameraId
import clock.TimeProvider
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.cameralist.data.CameraDO
import java.text.Collator
import java.util.ArrayList

/**
 * Builds the camera list's models from the cameras the server sends (or the copy of them kept in
 * the local cache).
 */
class CameraModelAssembler(
    private val cameraModelValidator: CameraModelValidator,
    private val moshiConverter: MoshiConverter,
    private val deviceRepository: DeviceRepository,
    private val cameraSubscriptionMapper: CameraSubscriptionMapper,
    private val draneNexRepository: DraneNexRepository,
    private val timeService: TimeProvider,
    private val dateStringHelper: DateStringHelper,
    private val preferenceService: PreferenceService,
    private val cameraAssemblerHelper: BatteryStatusMapper,
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** The cameras kept in the cache entity of "camera/all", sorted as [assembleSorted] does. */
    suspend fun assembleWith4(entity: LocalCacheEntity): List<CameraModel> {
        // A null result from the converter becomes an empty list, and any element that is not a
        // CameraDO is dropped, so an empty entry yields no models.
        val cameraDOs = moshiConverter.fromJsonList(entity.json, listTypeOf<CameraDO>())
            .orEmpty().filterIsInstance<CameraDO>()
        return assembleSorted(cameraDOs)
    }

    /**
     * One model per camera that has an id, sorted by name (letters compared as the user's
     * language sorts them, case aside).
     */
    suspend fun assembleSorted(cameraDOs: List<CameraDO>): List<CameraModel> {
        logger.debug("CameraModelAssembler assembleSorted size:${cameraDOs.size}")
        val devices = currentDevices()
        // At SECONDARY strength, case is ignored but accents still count: "deer" and "Deer"
        // compare equal, while "é" and "e" differ. The sort is stable, so equal titles keep the
        // server's order.
        val collator = Collator.getInstance().apply { strength = Collator.SECONDARY }
        return cameraDOs.mapNotNull { assemble(it, devices) }
            .sortedWith { a, b -> collator.compare(a.title, b.title) }
    }

    /** The model of one camera, or null when it has no id. */
    suspend fun assembleOne(cameraDO: CameraDO): CameraModel? = assemble(cameraDO, currentDevices())

    /**
     * Any result other than success gives an empty device list, so models are still built and
     * findDeviceName simply has no devices to match.
     */
    private suspend fun currentDevices(): List<DeviceModel> =
        when (val result = deviceRepository.getCurrentDevices(false)) {
            is ApiCallSuccess -> result.value
            else -> emptyList()
        }

    /** "warning" and "critical" as the server sends them, any case; NA for any other text. */
    private fun severityOf(level: String): AlertSeverity =
        AlertSeverity.entries.firstOrNull { it.name.equals(level, ignoreCase = true) } ?: AlertSeverity.NA

    private suspend fun assemble(cameraDO: CameraDO, devices: List<DeviceModel>): CameraModel? {
        // A null or empty id skips the whole camera: the warning is logged and the return inside
        // run leaves assemble with null.
        val id = cameraDO.id?.takeIf { it.isNotEmpty() }?.toCameraId() ?: run {
            logger.warn("CameraModelAssembler: skipping a camera with no id")
            return null
        }
        val status = cameraDO.status
        val config = cameraDO.config
        val model = status?.model.orEmpty()
        // A camera that has never reported has no install date.
        val hasReported = status?.installDate != null

        val batteriesModel = cameraAssemblerHelper.createBatteryModel(
            status?.batteries, status?.batteryLevels, status?.powerSources, status?.model,
            status?.batteryType, false,
        )
        // The first argument is whether the camera has never reported (no install date), not
        // whether it has.
        val signalStrength = BatteryStatusMapper.signalLevel(!hasReported, status?.signal)
        val subscription = cameraSubscriptionMapper.buildModel(cameraDO)
        val takePhoto = cameraDO.commands?.takePhoto
        val takeVideo = cameraDO.commands?.takeVideo
        val capability = status?.capability
        val jtMigration = cameraDO.jtMigration
        // A missing migration record, or an isMigrated of null or true, counts as MIGRATED; after
        // that branch jtMigration is known non-null. For example, isMigrated=false with
        // apocalypseNow=null gives NOT_MIGRATED, and with apocalypseNow=true and no install date
        // it gives the has-not-reported case.
        val jtMigrationStatus = when {
            jtMigration?.isMigrated != false -> JtMigrationStatus.MIGRATED
            jtMigration.apocalypseNow != true -> JtMigrationStatus.NOT_MIGRATED
            hasReported -> JtMigrationStatus.NOT_MIGRATED_WITH_JUDGMENT_DAY_REACHED
            else -> JtMigrationStatus.NOT_MIGRATED_WITH_JUDGMENT_DAY_REACHED_AND_CAMERA_HAS_NOT_REPORTED
        }
        // The latest reported position; the server sends [longitude, latitude].
        val location = status?.coordinates?.lastOrNull()?.position?.coordinates
            ?.takeIf { it.size == 2 }?.let { GeoPoint(latitude = it[1], longitude = it[0]) }

        // Warnings are added in a fixed order: battery, signal, firmware, then plan.
        val warnings = ArrayList<CameraStatusWarning>()
        if (batteriesModel.hasLowBattery) warnings.add(CameraWarning.LowBattery)
        if (status?.signal?.processed?.lowSignal == true) warnings.add(CameraWarning.LowSignal)
        if (cameraDO.alerts?.firmwareUpdate == true) warnings.add(CameraWarning.FirmwareUpdateAvailable)
        val daysLeft = subscription.daysLeft
        // PLAN is added when there is no storage plan model, or when daysLeft is known, at most
        // the reminder interval, and the plan can be renewed. For example, daysLeft 3 with an
        // interval of 7 and renewal allowed adds it. A null daysLeft can only add it through the
        // missing-model case.
        if (subscription.draneNexModel == null ||
            (daysLeft != null && daysLeft <= subscription.getReminderIntervalDays() &&
                subscription.isEligibleForRenewal(timeService))
        ) warnings.add(CameraPlanType.PLAN)

        val alerts = cameraDO.alerts
        // Only the alerts the server sent become entries. The firmware alert needs the flag to be
        // true, since false yields nothing. Severity text other than warning or critical becomes
        // NA.
        val cameraAlerts = listOfNotNull(
            alerts?.powerSources?.let { AlertsModel(AlertType.POWER_SOURCE, status = severityOf(it)) },
            alerts?.signal?.let { AlertsModel(AlertType.SIGNAL, status = severityOf(it)) },
            alerts?.firmwareUpdate?.takeIf { it }?.let { AlertsModel(AlertType.FIRMWARE_UPDATE, hasUpdate = true) },
        )

        // lastInstallDate falls back to the current time when no date is parsed. The video
        // capability needs a takeVideo command and a video capability that is not explicitly
        // false, so null counts as capable. The FLEX check is a case-sensitive substring match on
        // the model.
        return CameraModel(
            id = id,
            activationDate = dateStringHelper.parseDateOrNull(cameraDO.activationDate),
            title = config?.name.orEmpty(),
            iconUrl = BatteryStatusMapper.findDeviceName(status?.model, devices),
            signalStrength = signalStrength,
            batteriesModel = batteriesModel,
            transmissionSubscriptionModel = subscription,
            isCameraHasReported = hasReported,
            sdCardInfo = BatteryStatusMapper.memoryUsage(status, config?.encryption == true),
            lastCommunication = dateStringHelper.parseDateSameLocalOrNull(status?.lastUpdate),
            lastInstallDate = dateStringHelper.parseDateSameLocalOrNull(status?.installDate) ?: timeService.now2(),
            isCellular = cameraDO.isCellular == true,
            temperature = BatteryStatusMapper.temperature(status, config),
            cameraModel = model,
            batteryInternal1Type = cameraAssemblerHelper.resolveSourceType(status?.powerSources, app.cameralist.controller.BatteryTray.INTERNAL, status?.batteryType),
            batteryInternal2Type = cameraAssemblerHelper.resolveSourceType(status?.powerSources, app.cameralist.controller.BatteryTray.TRAY2, status?.batteryType),
            operationMode = config?.operationMode.orEmpty(),
            captureMode = config?.captureMode.orEmpty(),
            firmware = status?.version.orEmpty(),
            firmwareButtonName = status?.update?.label.orEmpty(),
            firmwareButtonIsSet = status?.update?.isSet == true,
            isInstantRequestButtonActivated = false,
            instantRequestButtonIsSet = takePhoto?.isSet == true || takeVideo?.isSet == true,
            activationCode = cameraDO.dataMatrixKey,
            cameraLocation = location,
            sim = status?.sim.orEmpty(),
            ucid = cameraDO.ucid.orEmpty(),
            isHd = capability?.hdRequest == true,
            jtMigrationStatus = jtMigrationStatus,
            gpsStatus = config?.gps?.let { GpsStatus(it) },
            originalCameraDO = cameraDO,
            permanentlyShutdown = status?.permanentlyShutdown == true,
            isFlexModelCamera = model.contains("FLEX"),
            mainBatteryTypeInUse = cameraAssemblerHelper.resolveActiveSource(status, batteriesModel),
            statusWarningList = warnings,
            cameraAlerts = cameraAlerts,
            streamCapability = capability?.stream == true,
            commandsTakePhotoCapability = takePhoto != null,
            commandsTakeVideoCapability = takeVideo != null && capability?.video != false,
            instantRequestTakePhotoIsSet = takePhoto?.isSet == true,
            instantRequestTakeVideoIsSet = takeVideo?.isSet == true,
        )
    }
}
