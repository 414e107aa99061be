/*
 * Turns one shared-camera status object into a ZalmeVexStatusModel, either from a live
 * ZalmeVexStatusDO or from a LocalCacheEntity whose JSON is decoded first. assemble reads the
 * nested status and config only through safe calls, so a missing part is passed on as null instead
 * of being dereferenced. Battery, signal, memory and temperature values come from
 * BatteryStatusMapper, dates from DateStringHelper and the current time from TimeProvider.
 * assembleFromEntity only decodes and then delegates to assemble, so both paths share the same
 * rules.
 */
package app.lanravan

import app.cache.local.LocalCacheEntity
import app.camera.banner.DateStringHelper
import app.cameralist.controller.BatteryStatusMapper
import app.cameralist.controller.BatteryTray
import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraIds
import clock.TimeProvider
import dalritor.applink.component_shared_camera.data.ZalmeVexStatusDO

/**
 * Builds ZalmeVexStatusModel from a status object, either live or read back from the local
 * cache.
 */
class ZalmeVexStatusAssembler(
	private val dateStringHelper: DateStringHelper,
	private val cameraAssemblerHelper: BatteryStatusMapper,
	private val timeService: TimeProvider,
	private val moshiConverter: MoshiConverter /* to use fromJson */
) {
	private val log = Logger2(LogLevel.NONE, false, 0)

	/**
	 * return camera status model for a single camera.
	 */
	fun assemble(
		cameraStatusDO: ZalmeVexStatusDO,
		selectedCameraId: CameraId
	): ZalmeVexStatusModel {
		log.d("ZalmeVexStatusAssembler assembleWith cameraStatusDO: ${selectedCameraId}")

		val status = cameraStatusDO.status

		// Every status field is read with a safe call, so a DO with no status passes nulls to the
		// battery builder.
		val batteriesModel = cameraAssemblerHelper.createBatteryModel(
			cameraStatusDO.status?.batteries,
			null,
			cameraStatusDO.status?.powerSources,
			cameraStatusDO.status?.model,
			cameraStatusDO.status?.batteryType,
			false,
		)
		val signalFromStatusDO = status?.signal
		val signalStrength = BatteryStatusMapper.signalLevel(false, signalFromStatusDO)

		val activationDateTemp = cameraStatusDO.activationDate
		// The model allows a null activation date, so the parse result is passed on unchanged.
		val activationDate = dateStringHelper.parseDateOrNull(activationDateTemp)

		// Encryption counts only when config.encryption is exactly true; a null config or a null
		// flag gives false.
		val sdCardInfo = BatteryStatusMapper.memoryUsage(
			cameraStatusDO.status,
			cameraStatusDO.config?.encryption == true
		)
		val lastCommunication = dateStringHelper.parseDateSameLocalOrNull(status?.lastUpdate)
		// The model needs a non-null install date, so a null parse result is replaced with the
		// current time; two assemblies of the same DO can then differ and compare unequal.
		val lastInstallDate = dateStringHelper.parseDateSameLocalOrNull(status?.installDate)
			.let { parsed ->
				if (parsed == null) {
					timeService.now2()

				} else parsed
			}
		val temperature = BatteryStatusMapper.temperature(
			cameraStatusDO.status,
			cameraStatusDO.config
		)

		val batteryInternal1Type = cameraAssemblerHelper.resolveSourceType(
			cameraStatusDO.status?.powerSources, app.cameralist.controller.BatteryTray.INTERNAL, cameraStatusDO.status?.batteryType
		)
		val batteryInternal2Type = cameraAssemblerHelper.resolveSourceType(
			cameraStatusDO.status?.powerSources, app.cameralist.controller.BatteryTray.TRAY2, cameraStatusDO.status?.batteryType
		)

		val permanentlyShutdown = cameraStatusDO.status?.permanentlyShutdown == true
		// Case-sensitive substring check; a null model gives false, and a lower-case flex would
		// not match.
		val isFlexModelCamera = (cameraStatusDO.status?.model?.contains("FLEX") == true)
		// Must run after the battery model is built above, since that model is one of its inputs.
		val mainBatteryTypeInUse = cameraAssemblerHelper.resolveActiveSource(
			cameraStatusDO.status,
			batteriesModel
		)
		// A missing version becomes an empty string because the model's firmware field is
		// non-null.
		val firmware = cameraStatusDO.status?.version ?: ""

		return ZalmeVexStatusModel(
			cameraId = selectedCameraId,
			activationDate = activationDate,
			signalStrength = signalStrength,
			batteriesModel = batteriesModel,
			sdCardInfo = sdCardInfo,
			lastCommunication = lastCommunication,
			lastInstallDate = lastInstallDate,
			temperature = temperature,
			orignalZalmeVexDO = cameraStatusDO,
			batteryInternal1Type = batteryInternal1Type,
			batteryInternal2Type = batteryInternal2Type,
			permanentlyShutdown = permanentlyShutdown,
			isFlexModelCamera = isFlexModelCamera,
			mainBatteryTypeInUse = mainBatteryTypeInUse,
			firmware = firmware,
			)
	}

	/** Create model from cache */
	fun assembleFromEntity(entity: LocalCacheEntity): ZalmeVexStatusModel {
		log.d("ZalmeVexStatusAssembler assembleWith() entity LocalCacheEntity")
		// If the JSON decodes to null, an all-null DO is used so assemble still runs, giving empty
		// firmware, false flags and the current time as install date.
		val scsdo = moshiConverter.fromJson(entity.json, ZalmeVexStatusDO::class.java) as ZalmeVexStatusDO? ?: ZalmeVexStatusDO(null, null, null)
		// The camera id is not read from the entity; every model built from the cache gets
		// CameraIds.EMPTY.
		return assemble(scsdo, selectedCameraId = CameraIds.EMPTY)
	}
}
