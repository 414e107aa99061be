/*
 * Wraps ActionButton so callers supply only the click handler; colors and content are fixed
 * values.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.camera.ui.ActionButton
import app.ui6.ComposableHolderD

@Composable
fun showActionButton(onClick: () -> Unit) {
    ActionButton(
        onClick = onClick,
        colors = P0.r_2.g,
        content = ComposableHolderD.Composable45,
    )
}
