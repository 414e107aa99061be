package app.camera

import app.cameralist.controller.BatteryTray
import app.model.CameraId
import java.time.ZonedDateTime
import java.util.ArrayList
import logging.printer.LogcatPrinter
import dalritor.applink.cameralist.data.CameraDO
import app.applink.prefs.CameraSecurityInfo

/**
 * Because this is a data class, its var flags feed into equals and hashCode, so changing them
 * after storing an instance in a hash set or map key breaks lookups. copy() is shallow, so copies
 * share the same statusWarningList.
 */
data class CameraModel(
	@JvmField
	val id: CameraId,
	val activationDate: ZonedDateTime?,
	@JvmField
	val title: String,
	val iconUrl: String?,
	val signalStrength: LogcatPrinter,
	val batteriesModel: BatteriesModel,
	val transmissionSubscriptionModel: CameraTransmissionSubscriptionModel,
	val isCameraHasReported: Boolean,
	val sdCardInfo: SdCardInfo,
	val lastCommunication: ZonedDateTime?,
	val lastInstallDate: ZonedDateTime,
	val isCellular: Boolean,
	val temperature: CameraSecurityInfo,
	val cameraModel: String,
	val batteryInternal1Type: String,
	val batteryInternal2Type: String?,
	val operationMode: String,
	val captureMode: String,
	val firmware: String,
	val firmwareButtonName: String,
	val firmwareButtonIsSet: Boolean,
	var isInstantRequestButtonActivated: Boolean,
	var instantRequestButtonIsSet: Boolean,
	val activationCode: String?,
	val cameraLocation: GeoPoint?,
	val sim: String,
	val ucid: String,
	val isHd: Boolean,
	val jtMigrationStatus: JtMigrationStatus,
	val gpsStatus: GpsStatus?,
	val originalCameraDO: CameraDO,
	val permanentlyShutdown: Boolean,
	val isFlexModelCamera: Boolean,
	val mainBatteryTypeInUse: BatteryTray,
	val statusWarningList: ArrayList<CameraStatusWarning>,
	val cameraAlerts: List<AlertsModel>,
	val streamCapability: Boolean,
	val commandsTakePhotoCapability: Boolean,
	val commandsTakeVideoCapability: Boolean,
	var instantRequestTakePhotoIsSet: Boolean,
	var instantRequestTakeVideoIsSet: Boolean
) {
	/** The model name, as the camera search reads it. */
	val modelName: String get() = cameraModel
	/** The title and the model, under the names the camera list's sort reads. */
	val name: String get() = title
	val model: String get() = cameraModel
	val cameraId: CameraId get() = id

	/** A photo or a video that the user asked for is still waiting for the camera. */
	val photoRequestPending: Boolean get() = instantRequestTakePhotoIsSet
	val videoRequestPending: Boolean get() = instantRequestTakeVideoIsSet

	// The names that the status screen reads: the battery in use, the operation mode, the
	// camera's warnings and the code it suggests for activation (its unique id).
	val batteryIcon: BatteryTray get() = mainBatteryTypeInUse
	val cameraType: String get() = operationMode
	val warnings: List<CameraWarning> get() = statusWarningList.filterIsInstance<CameraWarning>()
	val suggestedActivationCode: String get() = ucid
}
