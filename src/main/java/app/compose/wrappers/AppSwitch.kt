/*
 * Passes its three arguments straight to material3's Switch.
 */
package app.compose.wrappers

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * The settings rows' on/off switch.
 */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    // The switch keeps no state of its own; it flips only when the caller updates checked in
    // onCheckedChange.
    Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
}
