/*
 * Draws the body of an exposed dropdown: a read-only outlined field showing a member's full name
 * with an open or closed arrow, and a menu listing every member given. The open flag and selection
 * live in MutableState objects passed to the constructor, so a fresh instance on each
 * recomposition still reads and writes the caller's state. invoke must run inside an
 * ExposedDropdownMenuBox, since the menu is created through that box's scope.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.maps.model.GroupMember
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Core UI component for ExposedDropdownMenuBox
 */
class ExposedDropdownContent {

    private val account: GroupMember?
    private val expandedState: MutableState<Boolean>
    private val menuScope: ScrollState
    private val items: List<GroupMember>
    private val onItemSelected: (GroupMember) -> Unit
    /**
     * Set to each clicked item, so the caller's remembered selection follows the menu.
     */
    private val textState: MutableState<GroupMember?>

    constructor(
        account: GroupMember?,
        expandedState: MutableState<Boolean>,
        menuScope: ScrollState,
        items: List<GroupMember>,
        onItemSelected: (GroupMember) -> Unit,
        textState: MutableState<GroupMember?>
    ) {
        this.account = account
        this.expandedState = expandedState
        this.menuScope = menuScope
        this.items = items
        this.onItemSelected = onItemSelected
        this.textState = textState
    }

    @Composable
    fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Missing names become empty strings, so a null account shows a single space, and a member
        // with firstName "A" and no lastName shows "A " with a trailing space.
        val text = "${account?.firstName ?: ""} ${account?.lastName ?: ""}"

        // Disabled and read-only, so it takes no typing or focus; opening and closing the menu is
        // left to the surrounding box's click handling.
        OutlinedTextField(
            value = text,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.surface, RoundedCornerShape(5.dp)),
            enabled = false,
            readOnly = true,
            textStyle = MaterialTheme.typography.body1.copy(
                color = colorResource(2131099807),
                fontSize = 16.sp,
                fontFamily = AppFonts.regular
            ),
            label = {},
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expandedState.value
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color.Black,
                backgroundColor = ColorPalette.surface,
                focusedBorderColor = ColorPalette.border,
                unfocusedBorderColor = ColorPalette.border,
                trailingIconColor = Color.Black
            )
        )

        // Dismissing, such as tapping outside, only closes the menu and leaves the selection
        // unchanged.
        scope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier
                .background(ColorPalette.surface)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Each click stores the item, reports it to the caller, then closes the menu, in that
            // order.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        textState.value = item
                        onItemSelected(item)
                        expandedState.value = false
                    }
                ) {
                    // Uses the same null-to-empty name format as the field above.
                    Text(text = "${item.firstName ?: ""} ${item.lastName ?: ""}")
                }
            }
        }
    }
}
