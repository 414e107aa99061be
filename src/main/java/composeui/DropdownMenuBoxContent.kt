/*
 * Fills an ExposedDropdownMenuBox scope with two parts: an anchored text field drawn by the
 * owner's renderTextField, and a menu listing each entry of items through owner.renderItem. The
 * caller owns expandedState, which holds whether the menu is open. Picking an entry calls onSelect
 * with its index and toString text and then closes the menu. selectedIndex only picks the shown
 * value and the highlighted row, and this class never changes it itself.
 */
package composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

class DropdownMenuBoxContent(
  val owner: DropdownItems,
  val selectedIndex: Int,
  val label: String,
  val enabled: Boolean,
  val readOnly: Boolean,
  val onValueChange: (@Composable () -> Unit)?,
  val expandedState: MutableState<Boolean>,
  val items: SnapshotStateList<Any>,
  val onSelect: (Int, String) -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable operator fun invoke(
        scope: ExposedDropdownMenuBoxScope
    )
    {

        scope.run {

            // The anchor modifier ties the menu position to the text field
            Box(
                modifier = Modifier.menuAnchor()
            ) {

                // readOnly is passed as focusRequester, so it drives the owner's error state and
                // colours rather than editability; the field is read-only either way.
                owner.renderTextField(
                    viewModelIndex = selectedIndex,
                    hint = label,
                    animator = enabled,
                    isExpanded = expandedState.value,
                    focusRequester = readOnly,
                    choiceHandler = onValueChange
                )

            }

            ExposedDropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = !expandedState.value },
                modifier = Modifier.background(color = ColorPalette.argbColor05),
            ) {

                val modelList = items
                if (modelList != null) {

                    // This loop walks the items list passed in, which need not be owner.items. Its
                    // indices are what onSelect receives and what selectedIndex is compared with.
                    for ((index, element) in modelList.withIndex()) {

                        // The selected entry gets its own background
                        val color = when (selectedIndex == index) {
                            true -> ColorPalette.argbColor07
                            false -> ColorPalette.argbColor15
                        }

                        DropdownMenuItem(
                            text = { owner.renderItem(item = element, index = index) },
                            onClick = {
                                onSelect(index, element.toString())
                                expandedState.value = false
                            },

                            modifier = Modifier.background(color = color),
                        )
                    }
                }

            }

        }
    }
}
