@file:JvmName("TitledListItemKt")
package app.camera.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.HelpScreen
import composeui.DropdownItems
import java.util.Locale

/**
 * A titled list item: a heading with a tooltip above a dropdown field.
 *
 * @param title       Heading shown above the item.
 * @param onItemClick Invoked with the position of the chosen item.
 */
@Composable
fun TitledListItem(
    dropdownItems: DropdownItems?,
    selectedIndex: Int,
    title: String,
    expandable: Boolean,
    subtitle: String = "",
    detailText: String = "",
    readOnly: Boolean,
    onItemClick: (Int) -> Unit
) {
    Column {
        val noPadding = 0.dp
        val modifier = Modifier.padding(top = noPadding).padding(horizontal = noPadding)
        // expandable and readOnly go in the positions where ValueTitleCard passes enabled and
        // isEditable.
        LabelWithTooltip(
            modifier,
            title,
            subtitle,
            HelpScreen.current().getString(2131952109),
            detailText,
            HelpScreen.current().getString(2131952110).uppercase(Locale.ROOT),
            expandable,
            readOnly
        )
        Spacer(Modifier.height(5.dp))
        // Every instance gets test tag "0" and an empty hint. readOnly is not forwarded, so the
        // warning line stays hidden. Only the position reaches onItemClick; the item text is
        // dropped.
        WarningBanner(
            0,
            dropdownItems,
            selectedIndex,
            "",
            expandable,
            onItemClick = { position, _ -> onItemClick(position) }
        )
    }
}
