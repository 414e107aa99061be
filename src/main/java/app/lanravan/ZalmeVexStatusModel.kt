/*
 * Holds the display values that ZalmeVexStatusAssembler derives for one shared camera, together
 * with the ZalmeVexStatusDO they came from. All properties are read-only and set once by the
 * constructor. equals, hashCode and toString are written by hand over every property, and hashCode
 * and toString also fold in two fixed true values that have no matching property. batteryIcon only
 * exposes mainBatteryTypeInUse under another name.
 */
package app.lanravan

import app.applink.prefs.CameraSecurityInfo
import app.camera.BatteriesModel
import app.camera.SdCardInfo
import app.cameralist.controller.BatteryTray
import app.model.CameraId
import logging.printer.LogcatPrinter
import dalritor.applink.component_shared_camera.data.ZalmeVexStatusDO
import java.time.ZonedDateTime

/**
 * View model of the status of a shared camera.
 */
class ZalmeVexStatusModel(
	val cameraId: CameraId,
	val activationDate: ZonedDateTime?,
	val signalStrength: LogcatPrinter,
	val batteriesModel: BatteriesModel,
	val sdCardInfo: SdCardInfo,
	val lastCommunication: ZonedDateTime?,
	val lastInstallDate: ZonedDateTime,
	val temperature: CameraSecurityInfo,
	val orignalZalmeVexDO: ZalmeVexStatusDO,
	/** Type of the internal battery source. */
	val batteryInternal1Type: String,
	val batteryInternal2Type: String?,
	val permanentlyShutdown: Boolean,
	/** Indicates a FLEX camera. */
	val isFlexModelCamera: Boolean,
	val mainBatteryTypeInUse: BatteryTray,
	val firmware: String,
) {
	/**
	 * Compares all fifteen constructor properties in declaration order after an identity shortcut;
	 * nullable dates compare equal when both are null. Because orignalZalmeVexDO is included, two
	 * models also need equal source objects.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ZalmeVexStatusModel) return false
		if (cameraId != other.cameraId) return false
		if (activationDate != other.activationDate) return false
		if (signalStrength != other.signalStrength) return false
		if (batteriesModel != other.batteriesModel) return false
		if (sdCardInfo != other.sdCardInfo) return false
		if (lastCommunication != other.lastCommunication) return false
		if (lastInstallDate != other.lastInstallDate) return false
		if (temperature != other.temperature) return false
		if (orignalZalmeVexDO != other.orignalZalmeVexDO) return false
		if (batteryInternal1Type != other.batteryInternal1Type) return false
		if (batteryInternal2Type != other.batteryInternal2Type) return false
		if (permanentlyShutdown != other.permanentlyShutdown) return false
		if (isFlexModelCamera != other.isFlexModelCamera) return false
		if (mainBatteryTypeInUse != other.mainBatteryTypeInUse) return false
		if (firmware != other.firmware) return false
		return true
	}

	/**
	 * Builds the hash by multiplying by 31 and adding each property's hash in turn; the camera id
	 * contributes through its value, and each null nullable field adds 0, so a running hash h
	 * followed by a null activation date becomes 31 times h.
	 */
	override fun hashCode(): Int {
		var result = cameraId.value.hashCode()
		result = 31 * result + (activationDate?.hashCode() ?: 0)
		result = 31 * result + signalStrength.hashCode()
		result = 31 * result + batteriesModel.hashCode()
		result = 31 * result + sdCardInfo.hashCode()
		result = 31 * result + (lastCommunication?.hashCode() ?: 0)
		result = 31 * result + lastInstallDate.hashCode()
		result = 31 * result + temperature.hashCode()
		// isInstantRequestButtonActivated and instantRequestButtonIsSet, both always true
		result = 31 * result + true.hashCode()
		// Boolean true hashes to 1231 on the JVM, so these two steps shift every result the same
		// way and never tell two models apart.
		result = 31 * result + true.hashCode()
		result = 31 * result + orignalZalmeVexDO.hashCode()
		result = 31 * result + batteryInternal1Type.hashCode()
		result = 31 * result + (batteryInternal2Type?.hashCode() ?: 0)
		result = 31 * result + permanentlyShutdown.hashCode()
		result = 31 * result + isFlexModelCamera.hashCode()
		result = 31 * result + mainBatteryTypeInUse.hashCode()
		result = 31 * result + firmware.hashCode()
		return result
	}

	/** The battery in use, as the status screen reads it. */
	val batteryIcon: BatteryTray get() = mainBatteryTypeInUse

	/**
	 * The two instant-request entries are fixed text, matching the constants in hashCode, and are
	 * not read from any property.
	 */
	override fun toString(): String {
		return "ZalmeVexStatusModel(cameraId=$cameraId, activationDate=$activationDate, signalStrength=$signalStrength, batteriesModel=$batteriesModel, sdCardInfo=$sdCardInfo, lastCommunication=$lastCommunication, lastInstallDate=$lastInstallDate, temperature=$temperature, isInstantRequestButtonActivated=true, instantRequestButtonIsSet=true, orignalZalmeVexDO=$orignalZalmeVexDO, batteryInternal1Type=$batteryInternal1Type, batteryInternal2Type=$batteryInternal2Type, permanentlyShutdown=$permanentlyShutdown, isFlexModelCamera=$isFlexModelCamera, mainBatteryTypeInUse=$mainBatteryTypeInUse, firmware=$firmware)"
	}
}
