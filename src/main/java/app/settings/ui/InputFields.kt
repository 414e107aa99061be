/*
 * Renders a single-line Material text field whose indicator, label, text, icon and cursor colors
 * follow the error and enabled flags, with an optional gray error line beneath it.
 * ValidatedInputField builds on it as a display: it masks passwords, derives the error flag from
 * the message and passes no change callback.
 */
@file:JvmName("InputFields")

package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.AppFonts

@Composable
public fun TextInputField(
  value: String,
  hint: String,
  errorMessage: String,
  enabled: Boolean,
  isError: Boolean,
  onValueChange: ((String) -> Unit)? = null,
) {
  // Error overrides the enabled look for the label, indicator, icon and cursor. The text color
  // depends on enabled alone, so a disabled field in error keeps disabled text under an
  // error-colored label.
  val indicatorColor = if (isError) ColorPalette.error else ColorPalette.outline
  val labelColor =
    if (isError) ColorPalette.error else if (enabled) ColorPalette.primaryText else ColorPalette.outline
  val textColor = if (enabled) ColorPalette.primaryText else ColorPalette.disabledText
  val trailingIconColor = if (isError) ColorPalette.error else ColorPalette.outline
  val cursorColor = if (isError) ColorPalette.error else ColorPalette.accent
  Column {
    TextField(
      value = value,
      onValueChange = remember(onValueChange) { { newValue: String -> onValueChange?.invoke(newValue) } },
      modifier = Modifier.fillMaxWidth(),
      enabled = enabled,
      readOnly = false,
      textStyle = TextStyle.Default.copy(fontSize = 16.sp, fontFamily = AppFonts.body),
      label = { Text(text = hint, color = labelColor) },
      isError = isError,
      maxLines = 1,
      colors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = indicatorColor,
        unfocusedIndicatorColor = indicatorColor,
        trailingIconColor = trailingIconColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = labelColor,
      ),
    )
    // Shown on isError alone, so isError true with an empty errorMessage still adds a blank line
    // with its 5dp top padding.
    if (isError) {
      Text(
        text = errorMessage,
        modifier = Modifier.padding(top = 5.dp),
        color = Color.Gray,
        style = TextStyle(fontSize = 12.sp),
      )
    }
  }
}

/**
 * A field that shows a value under its label and takes no input; a password's characters show as
 * dots. The error line shows while errorMessage is not empty.
 */
@Composable
fun ValidatedInputField(
  label: String,
  value: String,
  errorMessage: String,
  isEnabled: Boolean,
  isPasswordField: Boolean,
) {
  // One bullet per character, so a 6-character password shows 6 dots and its length stays visible.
  // onValueChange is left null, so typing changes nothing.
  TextInputField(
    value = if (isPasswordField) "\u2022".repeat(value.length) else value,
    hint = label,
    errorMessage = errorMessage,
    enabled = isEnabled,
    isError = errorMessage.isNotEmpty(),
  )
}
