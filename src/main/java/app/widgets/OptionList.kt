/*
 * Shows a column of radio rows whose selection lives in state remembered here, so a tap both marks
 * the row and reports its index to the caller.
 */
package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * A column of choices, one selected at a time: tapping a row selects it and hands its index to
 * [onChange]. With no [options] it shows no rows.
 */
@Composable
fun OptionList(onChange: (Int) -> Unit, options: List<String> = emptyList()) {
    // -1 means nothing is selected at first; keyed on options, so a new list resets the choice to
    // none.
    val selected = remember(options) { mutableIntStateOf(-1) }
    Column(modifier = Modifier.fillMaxWidth()) {
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The list keeps its own selection; the caller only hears the index and
                        // has no way to set it.
                        selected.intValue = index
                        onChange(index)
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null onClick the radio button only shows the state, and taps go to the
                // row's clickable.
                RadioButton(selected = selected.intValue == index, onClick = null)
                Text(text = option, color = ColorPalette.argbColor23, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
