/*
 * Keeps dropdown entries in a SnapshotStateList, so Compose readers recompose when addItems or
 * clearItems change it, and draws them. renderItem shows one entry as text, and renderTextField
 * shows a read-only single-line field holding the entry at a given index, with a dropdown arrow.
 * Both render methods are open, so subclasses can change how entries and the field look.
 * DropdownMenuBoxContent calls both.
 */
package composeui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles

open class DropdownItems(itemsList: List<Any>, description: String) {

  val items: SnapshotStateList<Any> = SnapshotStateList()
  /**
   * itemList is the same list object as items, not a copy, so a change made through either name
   * shows in both.
   */
  val itemList = items
  val description: String = description

  init {
    itemList.addAll(itemsList)
  }

  @Composable
  open fun renderItem(item: Any?, index: Int) {
    Text(
      text = item.toString(),
      color = ColorPalette.argbColor12,
      style = TextStyle(fontSize = 14.sp, lineHeight = 16.1.sp)
    )
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  open fun renderTextField(viewModelIndex: Int, hint: String, animator: Boolean, isExpanded: Boolean,
                           focusRequester: Boolean, choiceHandler: (@Composable () -> Unit)?) {

    val rootColorHexLegacy = when (focusRequester) {
      true -> ColorPalette.argbColor16
      false -> ColorPalette.argbColor07
    }

    val cursorColor = when (focusRequester) {
      true -> ColorPalette.argbColor16
      false -> {
        when (animator) {
          true -> ColorPalette.argbColor12
          false -> ColorPalette.argbColor07
        }
      }
    }

    val containerColor = when (animator) {
      true -> ColorPalette.argbColor12
      false -> ColorPalette.argbColor09
    }

    val focusedIndicatorColor = when (focusRequester) {
      true -> ColorPalette.argbColor16
      false -> ColorPalette.argbColor07
    }

    val unfocusedIndicatorColor = when (focusRequester) {
      true -> ColorPalette.argbColor16
      false -> ColorPalette.argbColor01
    }


    // Out-of-range indices show an empty field
    val androidViewModelOptionText = if (viewModelIndex < items.size && viewModelIndex > -1) {
      // With 3 items, index 2 shows the third entry, while 3 or -1 fall to the empty text.
      items.get(viewModelIndex).toString()
    } else {
      ""
    }


    TextField(
      value = androidViewModelOptionText,
      onValueChange = {},
      modifier = Modifier.fillMaxWidth(),
      enabled = animator,
      readOnly = true,
      textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.headingStyles
      ),
      label = { Text(text = hint, color = cursorColor) },
      leadingIcon = choiceHandler,
      trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
      isError = focusRequester,
      singleLine = true,
      colors = TextFieldDefaults.colors(
        focusedTextColor = containerColor,
        unfocusedTextColor = containerColor,
        disabledTextColor = ColorPalette.argbColor07,
        errorTextColor = ColorPalette.argbColor16,
        focusedContainerColor = unfocusedIndicatorColor,
        unfocusedContainerColor = rootColorHexLegacy,
        disabledContainerColor = rootColorHexLegacy,
        errorContainerColor = ColorPalette.argbColor07,
        cursorColor = Color.Transparent,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = focusedIndicatorColor,
        disabledIndicatorColor = Color.Transparent,
        focusedTrailingIconColor = cursorColor,
        unfocusedTrailingIconColor = cursorColor,
        disabledTrailingIconColor = Color.Transparent
      )
    )
  }

    fun addItems(items: List<Any>) {
        // New entries are appended after the current ones, and duplicates are kept.
        this.items.addAll(items)
    }

  fun clearItems() {
    items.clear()
  }

}
