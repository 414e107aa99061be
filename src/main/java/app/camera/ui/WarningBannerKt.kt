/*
 * Renders a list of choices as a Material 3 exposed dropdown with a warning line underneath, or as
 * a plain field when no menu is wanted. One remembered MutableState holds the open or closed
 * state; the box, the text field and the menu all read it through readFlag. Choosing an item or
 * dismissing the menu closes it. A choice is reported with both its position and its toString
 * text.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette
import composeui.DropdownItems

/**
 * A dropdown field with a warning line below it.
 *
 * Falls back to [HintText] when there are no items. When [expandable] is false the
 * field is drawn without a menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WarningBanner(
    index: Int,
    dropdownItems: DropdownItems?,
    selectedIndex: Int,
    hint: String,
    expandable: Boolean,
    readOnly: Boolean = false,
    warningText: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onItemClick: (Int, String) -> Unit
) {
    // Remembered across recompositions so the menu keeps its state while the caller redraws; it
    // starts closed.
    val expanded = remember { mutableStateOf(false) }
    val itemList = dropdownItems?.itemList
    val descriptionText = dropdownItems?.description ?: ""
    // A null DropdownItems or an empty item list shows only the hint. A null itemList on a
    // non-null DropdownItems passes this check, and the menu then has no entries.
    if (dropdownItems == null || (itemList != null && itemList.isEmpty())) {
        HintText(hint)
        return
    }
    // Here nothing ever sets expanded to true, so the field is always drawn closed.
    if (!expandable) {
        dropdownItems.renderTextField(selectedIndex, hint, false, readFlag(expanded), readOnly, trailingContent)
        return
    }
    Column {
        ExposedDropdownMenuBox(
            expanded = readFlag(expanded),
            onExpandedChange = { expanded.value = it },
            modifier = Modifier
                .testTag(index.toString())
                .semantics(mergeDescendants = false) { contentDescription = descriptionText }
        ) {
            dropdownItems.renderTextField(selectedIndex, hint, expandable, readFlag(expanded), readOnly, trailingContent)
            ExposedDropdownMenu(
                expanded = readFlag(expanded),
                onDismissRequest = { expanded.value = false }
            ) {
                // Each click closes the menu before calling onItemClick. For example, picking the
                // third item reports position 2 together with that item's text.
                itemList?.forEachIndexed { position, item ->
                    DropdownMenuItem(
                        text = { Text(item.toString()) },
                        onClick = {
                            expanded.value = false
                            onItemClick(position, item.toString())
                        }
                    )
                }
            }
        }
        // The warning line keeps its space and is only made visible when readOnly is set
        Text(
            text = "\u26a0 " + (warningText ?: ""),
            modifier = Modifier.padding(4.dp).alpha(if (readOnly) 1.0f else 0.0f),
            color = ColorPalette.warning,
            fontSize = 12.sp,
            fontFamily = AppFonts.family,
            lineHeight = 14.sp
        )
    }
}

/**
 * Reads the current value; when called during composition, the caller recomposes whenever the
 * state changes.
 */
fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}
