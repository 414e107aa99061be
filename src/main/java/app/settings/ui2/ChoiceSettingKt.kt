/*
 * Builds a titled dropdown for a choice setting. Each OptionModel value becomes display text
 * through a resource key made from settingId and the value. The current value is matched to an
 * option index, and the labels and index go to WarningBanner below a TitledToolTip. Picking an
 * entry reports the setting id and the original option value, not the label, through onItemClick.
 */
package app.settings.ui2

import app.settings.ui.getAppComponent
import app.camera.settings2.OptionModel
import app.locale.StringKey
import app.settings.ui.TitledToolTip
import app.camera.ui.WarningBanner
import composeui.DropdownItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
public fun showChoiceSetting(
    settingId: String,
    title: String,
    value: Any?,
    optionList: List<OptionModel>,
    expanded: Boolean,
    tooltipText: String,
    readMoreText: String,
    onItemClick: (String, Any) -> Unit,
    enabled: Boolean
) {
    // Holds one OptionItem per option in list order, so an entry's index equals its index in
    // optionList; onSelect below relies on that.
    val optionItems = ArrayList<OptionItem>(optionList.size)
    val iterator = optionList.iterator()
    while (iterator.hasNext()) {
        val option = iterator.next()
        var text: String
        val value2 = option.value
        if (value2 is Double) {
            val doubleValue = (value2 as Number).toDouble()
            // For example, with settingId "mode" the value 2.0 gives the key
            // camera_settings_mode_2, while 2.5 gives camera_settings_mode_2.5.
            if (doubleValue % 1.0 == 0.0) {
                // Whole numbers are looked up without a decimal part.
                val key =
                    StringKey("camera_settings_" + settingId + '_' + value2.roundToInt())
                val fallback = value2.toString()
                val componentRN = getAppComponent().resolveString(key)
                // When the lookup returns an empty string, the raw value's text (such as "2.0") is
                // shown instead.
                text = componentRN.ifEmpty { fallback }
            } else {
                val key = StringKey("camera_settings_" + settingId + '_' + value2)
                val fallback = value2.toString()
                val componentRN = getAppComponent().resolveString(key)
                text = componentRN.ifEmpty { fallback }
            }
        } else {
            val key = StringKey("camera_settings_" + settingId + '_' + value2)
            val fallback = value2.toString()
            val componentRN = getAppComponent().resolveString(key)
            text = componentRN.ifEmpty { fallback }
        }

        optionItems.add(OptionItem(text, option.value))
    }


    // The first option equal to the current value wins. A value that matches no option, including
    // null when no option is null, selects the first entry rather than leaving nothing selected.
    var selectedIndex =
        optionList.indexOfFirst { it.value == value }

    if (selectedIndex == -1) {
        selectedIndex = 0
    }
    val items = DropdownItems(optionItems.toMutableList(), settingId)

    // Trailing content is supplied only while the setting is enabled; otherwise the banner gets
    // null.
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
        // Keyed on the callback, id and list, so the lambda is rebuilt when any of them changes.
        // It ignores the item argument and maps the index back to optionList, so callers receive
        // the OptionModel value rather than the OptionItem.
        val onSelect: (Int, Any) -> Unit = remember(onItemClick, settingId, optionList) {
            { index, _ -> onItemClick(settingId, optionList[index].value) }
        }
        WarningBanner(
            0,
            items,
            selectedIndex,
            "",
            true,
            trailingContent = trailingContent,
            onItemClick = onSelect
        )
    }
}
