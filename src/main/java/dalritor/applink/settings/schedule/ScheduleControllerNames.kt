package dalritor.applink.settings.schedule

import app.dradetra.CameraSettingsScheduleController
import app.dradetra.SaveScheduleCoroutine
import app.dradetra.LoadScheduleContinuation
import app.dradetra.ScheduleController
import kotlinx.coroutines.coroutineScope

// The schedule screens' controllers under the names that the screens read.

val CameraSettingsScheduleController.sessionProvider get() = accountRepository
val CameraSettingsScheduleController.scheduleEditor get() = timePickerHelper
val CameraSettingsScheduleController.navigator get() = activity
val CameraSettingsScheduleController.loadingIndicator get() = baseLoadingOverlayHelper

/** Sends the picked weekly ranges and shows the result. */
suspend fun CameraSettingsScheduleController.saveSchedule() = coroutineScope { SaveScheduleCoroutine(this@saveSchedule)(this) }

val ScheduleController.sessionProvider get() = accountRepository
val ScheduleController.navigator get() = activity
val ScheduleController.loadingIndicator get() = baseLoadingOverlayHelper

/** Sends the instant and detection schedules and shows the result. */
suspend fun ScheduleController.saveSchedule() = coroutineScope { LoadScheduleContinuation(this@saveSchedule)(this) }
