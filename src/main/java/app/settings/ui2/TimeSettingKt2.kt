/*
 * Shows a titled pair of side-by-side dropdowns for an hour and a minute, which share the row
 * width equally around a 15dp gap. The stored hour and minute are read from the currentTime map
 * and matched to option indices. Each dropdown reports selections through its own callback under
 * the bare settingId.
 */
package app.settings.ui2

import app.camera.ui.WarningBanner
import app.settings.ui.TitledToolTip
import composeui.DropdownItems
import time.TimeOption
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun showTimeSetting(
    settingId: String,
    title: String,
    hoursList: List<TimeOption>,
    minutesList: ArrayList<TimeOption>,
    currentTime: Map<String, Any>?,
    expanded: Boolean,
    tooltipText: String,
    readMoreText: String,
    onHoursChanged: (String, Any) -> Unit,
    onMinutesChanged: (String, Any) -> Unit,
    enabled: Boolean
) {
    // -1 remains when there is no map, no key or no matching option. It is passed to WarningBanner
    // as it is, rather than defaulting to the first entry as the choice setting does.
    var hourIndex = -1
    var minuteIndex = -1

    // First option matching the stored hour, -1 if none.
    hoursList.forEachIndexed { index, hour ->
        if (hourIndex == -1 && currentTime != null && (currentTime["hour"] as Double?)?.toInt() == hour.value) {
            hourIndex = index
        }
    }

    // First option matching the stored minute, -1 if none.
    minutesList.forEachIndexed { index, minute ->
        if (minuteIndex == -1 && currentTime != null && (currentTime["minute"] as Double?)?.toInt() == minute.value) {
            minuteIndex = index
        }
    }

    val trailingContent: (@Composable () -> Unit)? = if (enabled) {
        { Unit }
    } else {
        null
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitledToolTip(
            title = title,
            tooltipText = tooltipText,
            readMoreText = readMoreText,
            enabled = false
        )
        Spacer(Modifier.height(5.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The _hours suffix only sets the id given to DropdownItems; the callback still
                // receives the unsuffixed settingId.
                val settingId2 = settingId + "_hours"
                val items = DropdownItems(hoursList.toMutableList(), settingId2)
                // Unlike the choice setting, this forwards the banner's item argument as the new
                // value and disregards the index.
                val onHourSelect: (Int, Any) -> Unit = remember(onHoursChanged, settingId) {
                    { _, item -> onHoursChanged(settingId, item) }
                }
                WarningBanner(
                    0,
                    items,
                    hourIndex,
                    "",
                    true,
                    trailingContent = trailingContent,
                    onItemClick = onHourSelect
                )
            }
            Spacer(Modifier.width(15.dp))
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val settingId3 = settingId + "_minutes"
                val minuteItems = DropdownItems(minutesList.toMutableList(), settingId3)
                // Follows the same pattern as the hours side. Its remember keys leave out the
                // list, so only a new callback or settingId rebuilds the lambda.
                val onMinuteSelect: (Int, Any) -> Unit = remember(onMinutesChanged, settingId) {
                    { _, item -> onMinutesChanged(settingId, item) }
                }
                WarningBanner(
                    0,
                    minuteItems,
                    minuteIndex,
                    "",
                    true,
                    trailingContent = trailingContent,
                    onItemClick = onMinuteSelect
                )
            }
        }
    }
}
