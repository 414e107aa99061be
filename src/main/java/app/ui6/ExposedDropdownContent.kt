/*
 * Renders a fixed-size, read-only dropdown field whose whole row toggles a shared expanded flag,
 * plus the menu that this flag opens and closes. The menu body is delegated to DropdownMenuContent
 * with the items, selection and callbacks, and dismissing the menu clears the same flag. A
 * LaunchedEffect keyed on that flag hands the scroll state, index and selection to
 * ScrollToTopEffect each time the flag changes. State lives in the caller-owned MutableState,
 * MutableIntState and ScrollState, so the caller reads the selection and expanded state directly.
 */
package app.ui6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

// Displays the exposed dropdown field and its popup menu.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownContent(
    menuState: ScrollState,
    index: Int,
    expandedState: MutableState<Boolean>,
    label: String,
    itemLimit: Int,
    onClick: () -> Unit,
    placeholder: String,
    onItemSelected: (Int) -> Unit,
    items: List<String>,
    selection: MutableIntState
) {
    // Outer container mirrors dropdown frame sizing and styling.
    Row(
        modifier = Modifier
            .width(200.dp)
            .height(40.dp)
            .background(ColorPalette.argbColor04, RoundedCornerShape(3.dp))
            .border(1.dp, ColorPalette.argbColor05, RoundedCornerShape(3.dp))
            .clickable { expandedState.value = !expandedState.value }
            .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disabled and read-only with an empty onValueChange, the field only shows label; its
        // decoration box draws label through Text without calling the inner text field.
        BasicTextField(
            value = label,
            onValueChange = {},
            modifier = Modifier
                .weight(1f),
            enabled = false,
            readOnly = true,
            textStyle = MaterialTheme.typography.body1.copy(
                color = colorResource(2131099807),
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily
            ),
            singleLine = true,
            decorationBox = { Text(text = label) }
        )
        // TrailingIcon tints with the local content color and alpha, so these settings give it
        // this color at full opacity rather than the inherited alpha.
        CompositionLocalProvider(
            LocalContentColor provides colorResource(2131099807),
            LocalContentAlpha provides 1f
        ) {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
        }
    }
    // Dismissing by tapping outside or pressing back sets the flag to false, which closes the menu
    // on the next recomposition.
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false },
        modifier = Modifier
            .background(ColorPalette.argbColor04, RectangleShape)
            .width(IntrinsicSize.Min)
    ) {
        DropdownMenuContent(itemLimit, onClick, menuState, placeholder, onItemSelected, items, expandedState, selection)
    }
    // Re-run whenever the menu opens or closes.
    LaunchedEffect(expandedState.value) {
        // A change of the flag cancels the running effect and starts a new one, both on opening
        // and on closing.
        ScrollToTopEffect(menuState, index, expandedState, selection)
    }
}
