/*
 * Shows a titled duration setting as two equal-width dropdowns, one for hours and one for minutes,
 * whose starting positions come from a stored number of seconds. Each dropdown gets its own
 * remembered ListItemCallback, type 0 for hours and 1 for minutes. That callback hands the chosen
 * DisplayText to the matching change handler, tagged with settingId. The show flag only decides
 * whether both dropdowns carry timeSettingIcon.
 */
package app.settings.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ui.TitledToolTip
import camera.settings.DisplayText
import composeui.DropdownSelector
import app.camera.settings2.TextValue
import java.util.concurrent.TimeUnit

// ===== Time Setting Components =====

@Composable
fun TimeSetting(
    settingId: String,
    title: String,
    hoursList: ArrayList<DisplayText>,
    minutesList: ArrayList<DisplayText>,
    enabled: Boolean,
    tooltipText: String,
    readMoreText: String,
    onHoursChanged: (TextValue, Any) -> Unit,
    onMinutesChanged: (TextValue, Any) -> Unit,
    valueGet: Any?,
    show: Boolean
) {
    // The stored value is a duration in seconds
    val totalSeconds = when (valueGet) {
        is Double -> valueGet.toLong()
        is Long -> valueGet
        else -> 0L
    }
    // Whole hours are truncated, so 5400 seconds gives 1, and a Double value is truncated by
    // toLong first; the result is used directly as the hours list index.
    val hours = TimeUnit.SECONDS.toHours(totalSeconds).toInt()
    // Minutes come from the seconds left after whole hours: 5400 % 3600 = 1800 seconds gives 30,
    // which is used as the minutes list index.
    val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds % TimeUnit.HOURS.toSeconds(1L)).toInt()

    val icon = if (show) timeSettingIcon else null

    Column(
        modifier = Modifier
    ) {
        // Title and tooltip
        TitledToolTip(
            title = title,
            description = tooltipText,
            moreDetail = readMoreText,
            expanded = false
        )

        Spacer(modifier = Modifier.height(5.dp))
        Row {
            // Hours dropdown
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The list is copied into a fresh mutable list, and the _hours suffix keeps this
                // key distinct from the minutes dropdown's key for the same setting.
                val hourFolderModel = FolderModel(hoursList.toMutableList(), "${settingId}_hours")

                // The callback is keyed on settingId and the handler, so the same instance is
                // reused across recompositions until either of them changes.
                val hourCallback = remember(settingId, onHoursChanged) {
                    ListItemCallback(onHoursChanged, settingId, 0)
                }

                DropdownSelector(
                    cameraProvider = 0,
                    defaultPos = hours,
                    placeHolder = "",
                    shouldEnableSearchFilter = true,
                    icon = icon,
                    onItemSelected = hourCallback,
                    cameraFolderModel = hourFolderModel
                )
            }

            Spacer(modifier = Modifier.width(15.dp))

            // Minutes dropdown
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val minuteFolderModel = FolderModel(minutesList.toMutableList(), "${settingId}_minutes")

                // The callback type is 1 here, so a selected minute item must be a DisplayText,
                // like the hours item.
                val minuteCallback = remember(settingId, onMinutesChanged) {
                    ListItemCallback(onMinutesChanged, settingId, 1)
                }

                DropdownSelector(
                    cameraProvider = 0,
                    defaultPos = minutes,
                    placeHolder = "",
                    shouldEnableSearchFilter = true,
                    icon = icon,
                    onItemSelected = minuteCallback,
                    cameraFolderModel = minuteFolderModel
                )
            }
        }
    }
}
