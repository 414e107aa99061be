package app.calendar2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty 40dp-high item used as a spacer in a lazy layout.
 */
@Composable
private fun PlaceholderItem() {
    // Only the height is fixed; the width follows the parent's constraints.
    Box(modifier = Modifier.height(40.dp))
}
