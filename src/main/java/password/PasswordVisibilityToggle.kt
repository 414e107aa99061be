/*
 * A text button whose label names what a click will do. It reads and writes the caller's state, so
 * the password field sees each change.
 */
package password

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import dalritor.applink.R

/** Shows or masks the password: each click flips [passwordVisible]. */
@Composable
fun PasswordVisibilityToggle(passwordVisible: MutableState<Boolean>) {
    TextButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
        // Reading value here ties the label to the state, so it recomposes on each flip.
        Text(stringResource(if (passwordVisible.value) R.string.password_hide else R.string.password_show))
    }
}
