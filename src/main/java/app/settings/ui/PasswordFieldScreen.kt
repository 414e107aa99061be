/*
 * Shows a single-line password field that masks its text unless the trailing toggle reveals it. It
 * passes every edit to the caller, and rememberSaveable lets both the text and the visibility flag
 * survive configuration changes.
 */
package app.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import composables.TextFieldContents
import password.PasswordVisibilityToggle

@Composable
fun passwordField(
    onPasswordChange: (String) -> Unit
)
{
    // PasswordVisibilityToggle receives the MutableState itself, so it can change the flag, and
    // visualTransformation below follows the new value on recomposition.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // The saved text is restored after recreation, but it is not re-sent to onPasswordChange,
    // which fires only on new edits.
    val passwordState = rememberSaveable { mutableStateOf("") }

    // Local state is updated before the callback, so each keystroke shows even if the caller
    // ignores it. The height is fixed at 60dp, and maxLines = 1 keeps the field on one line.
    OutlinedTextField(
        value = passwordState.value,
        onValueChange = { password ->
            passwordState.value = password
            onPasswordChange(password)
        },
        modifier = Modifier.fillMaxWidth().height(60.dp),
        label = TextFieldContents.passwordLabel,
        trailingIcon = { PasswordVisibilityToggle(passwordVisible) },
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppColors.gray,
            unfocusedTextColor = AppColors.gray,
            cursorColor = AppColors.gray,
            focusedBorderColor = AppColors.gray,
            unfocusedBorderColor = AppColors.divider,
            focusedLabelColor = AppColors.gray,
            unfocusedLabelColor = AppColors.divider
        )
    )
}
