/*
 * Collects values from a flow and, depending on mode, does one of three jobs. Mode 0 casts the
 * owner to PhotoViewHdStatusHelper and stamps the current time into its pendingRequestTimes for
 * every photo whose HD status is pending. Mode 1 casts it to PhotoHdStatusHelper and stamps
 * shownTimes for photos whose HD video status is pending. Any other mode expects a
 * ScheduleController owner and CameraSettingsModel values, and rebuilds the schedule screen state
 * from them. The owner and value types must match the mode, or the casts throw.
 */
package app.photo.save

import gallery.GalleryData
import app.dradetra.ScheduleController
import app.dradetra.ScheduleStateModel
import app.json.TypeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.locale.toLocale
import app.gallery3.DownloadStatus
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.ScheduleSlotModel
import app.camera.settings2.TextValue
import app.camera.settings2.checkSettingId
import app.settings.ui.sortSlots
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.coroutines.coroutineContext

/**
 * Shared collector: mode 0 and 1 record when pending HD photos/videos were seen,
 * any other mode turns camera settings into the schedule screen state.
 */
class HdStatusCollector(
    val owner: Any,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws if the collecting coroutine has been cancelled, so no owner state is written
        // after cancellation.
        coroutineContext.ensureActive()
        when (mode) {
            0 -> {
                val pendingPhoto = (value as GalleryData).photos.filter { it.hdStatus == DownloadStatus.PENDING }
                pendingPhoto.forEach { photo ->
                    val helper = owner as PhotoViewHdStatusHelper
                    // Each load event that still lists the photo as pending resets its timestamp,
                    // which also delays the 10-second refresh check in onPhotoShown; e.g. if
                    // stamped at 0 s, a show at 5 s does not refresh.
                    helper.pendingRequestTimes[photo.photoId] = helper.timeService.now2()
                }
            }
            1 -> {
                val pendingVideoPhoto = (value as GalleryData).photos.filter { it.hdVideoStatus == DownloadStatus.PENDING }
                pendingVideoPhoto.forEach { photo ->
                    val helper = owner as PhotoHdStatusHelper
                    helper.shownTimes[photo.photoId] = helper.timeService.now2()
                }
            }
            else -> {
                val receiver = owner as ScheduleController
                val settings = (value as CameraSettingsModel).settings
                val instantScheduleKey = "instantSchedule"
                checkSettingId(instantScheduleKey)
                val instantScheduleRaw = settings.get(TextValue("instantSchedule"))
                // The raw setting is written back to JSON and parsed as a list of slots; a missing
                // setting and a parse that returns null both give an empty list.
                val currentInstant: List<ScheduleSlotModel> = if (instantScheduleRaw != null) {
                    val json = receiver.moshiConverter.toJson3(instantScheduleRaw, Any::class.java)
                    receiver.moshiConverter.fromJsonList(json, TypeUtils.listTypeOf(ScheduleSlotModel::class)) ?: emptyList()
                } else {
                    emptyList()
                }
                val detectionScheduleKey = "detectionSchedule"
                checkSettingId(detectionScheduleKey)
                val detectionScheduleRaw = settings.get(TextValue("detectionSchedule"))
                val currentDetection: List<ScheduleSlotModel> = if (detectionScheduleRaw != null) {
                    val json = receiver.moshiConverter.toJson3(detectionScheduleRaw, Any::class.java)
                    receiver.moshiConverter.fromJsonList(json, TypeUtils.listTypeOf(ScheduleSlotModel::class)) ?: emptyList()
                } else {
                    emptyList()
                }
                val sortedInstant = currentInstant.sortSlots()
                val sortedDetection = currentDetection.sortSlots()
                receiver.currentInstantSchedule = sortedInstant
                receiver.currentDetectionSchedule = sortedDetection
                // The originals get the same sorted lists as the current values, so right after
                // each emission the two pairs match.
                receiver.originalInstantSchedule = sortedInstant
                receiver.originalDetectionSchedule = sortedDetection
                val timeFormatKey = "timeFormat"
                checkSettingId(timeFormatKey)
                // These casts throw if the setting is missing or of another type.
                val timeFormatValue = settings.get(TextValue("timeFormat")) as Double
                val operationModeKey = "operationMode"
                checkSettingId(operationModeKey)
                val operationModeValue = settings.get(TextValue("operationMode")) as String
                val dayList = listOf<DayOfWeek>(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)
                // Names are built Sunday first: each full localized name is uppercased with the
                // root locale and cut to three characters, e.g. English Monday becomes MON.
                val daysOfWeek = dayList.map { day ->
                    val locale = receiver.preferenceService.language().toLocale()
                    val displayName = day.getDisplayName(TextStyle.FULL, locale)
                    val localeUppercase = displayName.uppercase(Locale.ROOT)
                    localeUppercase.take(3)
                }
                val scheduleState = ScheduleStateModel(
                    timeFormatValue, operationModeValue, daysOfWeek,
                    receiver.currentInstantSchedule, receiver.currentDetectionSchedule, false
                )
                // The controller is notified on the main thread before the new state is published
                // to uiStateFlow.
                withContext(Dispatchers.Main) { receiver.notifyUseCamera() }
                receiver.uiStateFlow.value = scheduleState
            }
        }
    }
}
