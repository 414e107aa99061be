/*
 * Renders a labelled single-line text input with an error line, and gives composables a way to
 * reach the application's string provider. ValidatedTextField takes its text, error flag and
 * error-message id as MutableState objects owned by the caller, so the caller decides when an
 * error shows. Each edit writes the new text into currentValue and then forwards it to
 * onValueChange. The error text is resolved through getStringProvider, which needs the application
 * object to be a BaseApplication.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.AppStateStore
import app.locale.StringProvider
import app.settings.ui.FontSizeUnits
import app.theme.AppColors
import app.theme.AppFonts
import app.camera.ui.LabelWithTooltip
import dalritor.applink.base.di.BaseApplication

/**
 * The field is controlled: it displays currentValue.value and changes only because its own
 * onValueChange writes to that state. Nothing appears as an error until the caller sets isError to
 * true, and the message shown is the int held in textErrorMessage, looked up as a string.
 */
@Composable
fun ValidatedTextField(
    modifier: Modifier,
    currentValue: MutableState<String>,
    title: String,
    textErrorMessage: MutableState<Int>,
    tooltipText: String,
    enabled: Boolean,
    isError: MutableState<Boolean>,
    onValueChange: (String) -> (Unit)) {

    // Local error state that survives configuration changes
    val errorState = rememberSaveable { mutableStateOf(isError.value) }
    val errorMessageState = rememberSaveable { mutableStateOf(textErrorMessage.value) }

    // The label, spacer and input are stacked in this Column, but the error line further down is
    // emitted after the Column, so where it lands depends on the caller's parent layout.
    Column {
        LabelWithTooltip(
            modifier.padding(top = 0.dp).padding(horizontal = 0.dp),
            title,
            tooltipText,
            "",
            "",
            "",
            enabled
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Order matters here: currentValue is written before onValueChange runs, so a callback
        // that reads currentValue.value already sees the new text.
        TextField(
            value = currentValue.value,
            onValueChange = { newValue ->
                currentValue.value = newValue
                errorState.value = false
                errorMessageState.value = 0
                onValueChange(newValue)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(
                fontSize = FontSizeUnits.sp(16),
                fontWeight = FontWeight.W500,
                fontFamily = AppFonts.primary,
                lineHeight = FontSizeUnits.sp(18)
            ),
            label = { Text("") },
            isError = isError.value,
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = if (enabled) AppColors.textPrimary else AppColors.textDisabled,
                unfocusedTextColor = if (enabled) AppColors.textPrimary else AppColors.textDisabled,
                disabledTextColor = AppColors.neutral,
                errorTextColor = AppColors.error,
                cursorColor = AppColors.accent,
                focusedIndicatorColor = AppColors.neutral,
                unfocusedIndicatorColor = AppColors.neutral,
                disabledIndicatorColor = AppColors.neutral,
                focusedTrailingIconColor = AppColors.neutral,
                unfocusedTrailingIconColor = AppColors.neutral,
                focusedLabelColor = AppColors.accent,
                unfocusedLabelColor = AppColors.neutral
            )
        )
    }
    // This line is shown only while the caller's isError is true, and it reuses the caller's
    // modifier with an extra 5dp of top padding.
    if (isError.value) {
        Text(
            getStringProvider().getString2(textErrorMessage.value),
            modifier = modifier.padding(top = 5.dp),
            color = AppColors.error,
            style = TextStyle(fontSize = FontSizeUnits.sp(12))
        )
    }
}

/**
 * Must be called inside composition because it reads LocalContext. The cast throws
 * ClassCastException if the application context is not a BaseApplication.
 */
@Composable
fun getStringProvider(): StringProvider {
    val context = LocalContext.current.applicationContext
    return (context as BaseApplication).stringProvider
}

/**
 * Reading this before it has been assigned throws UninitializedPropertyAccessException, so it must
 * be set before any code uses it.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appState: AppStateStore
