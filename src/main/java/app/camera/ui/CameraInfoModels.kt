package app.camera.ui

import app.alerts.BatteryLevelModel
import app.alerts.HealthCheckAlertItem
import app.camera.BatteriesModel
import app.camera.CameraBaseInfoModel
import app.camera.CameraModel
import app.camera.ConnectionInfo
import app.cameralist.CameraStatusViewHelper
import app.cameralist.controller.BatteryTray
import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusModel
import app.model.CameraId
import app.network.ConnectionType

// The names under which the camera-info composables read a camera, its base info, a shared camera
// and its status.

val CameraModel.name: String get() = title
val CameraModel.imageUrl: String? get() = iconUrl

/** The camera has reported and is not shut down for good. */
val CameraModel.isOnline: Boolean get() = isCameraHasReported && !permanentlyShutdown

/** The same, under the name the "more" panel reads: its camera actions need a working camera. */
val CameraModel.isActive: Boolean get() = isOnline

val CameraModel.connectionInfo: ConnectionInfo? get() = signalStrength
val CameraModel.connectionType: ConnectionType? get() = if (isCellular) ConnectionType.CELLULAR else ConnectionType.WIFI
val CameraModel.batteryLevel: BatteryLevelModel? get() = batteryLevelOf(batteriesModel, mainBatteryTypeInUse)

val CameraBaseInfoModel.imageUrl: String? get() = iconUrl

val ZalmeVexModel.name: String get() = deviceName
val ZalmeVexModel.imageUrl: String? get() = iconUrl

/** What the "more" panel shows beside a shared camera's name: whose camera it is. */
val ZalmeVexModel.label: String get() = ownerName

val ZalmeVexStatusModel.connectionInfo: ConnectionInfo? get() = signalStrength
val ZalmeVexStatusModel.connectionType: ConnectionType? get() = null
val ZalmeVexStatusModel.batteryLevel: BatteryLevelModel? get() = batteryLevelOf(batteriesModel, mainBatteryTypeInUse)

val HealthCheckAlertItem.icon: Int get() = iconRes
val HealthCheckAlertItem.title: String get() = description

/** The battery in use as a card shows it; null when it has no reading (the card shows N/A). */
private fun batteryLevelOf(batteries: BatteriesModel, tray: BatteryTray): BatteryLevelModel? {
    val info = CameraStatusViewHelper.readingInUse(batteries, tray) ?: return null
    if (info.level == app.camera.BatteryLevelKind.LEVEL_NA) return null
    return BatteryLevelModel(CameraStatusViewHelper.iconOf(info), "${info.percentage}%", CameraStatusViewHelper.warns(info))
}
