/*
 * Builds a two-step account-deletion screen under a back button wired to goBack: first a go-next
 * or cancel choice, then a password section stacked above a delete button. The remembered flag
 * showDialog picks the step and is only ever cleared here, so the screen moves one way, from
 * choice to password. showError carries whatever the password section reports into the delete
 * button, while validatePassword and isPasswordCorrect pass straight through to
 * SnackbarHostContent.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ScreenBackground

@Composable
fun DeleteAccountDialog(
    goBack: () -> Unit,
    validatePassword: (String) -> Unit,
    isPasswordCorrect: State<Boolean?>,
    onDeleteAccount: () -> Unit
) {
    // Both flags are held in remember, so they survive recomposition but start again from their
    // defaults if the dialog leaves composition and returns.
    var showDialog = remember { mutableStateOf(true) }
    val showError = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .background(ScreenBackground)
    ) {
        backArrowButton(goBack)
        if (showDialog.value) {
            actionButtons(onGoNext = { showDialog.value = false }, onCancel = goBack)
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                SnackbarHostContent(
                    onPasswordChanged = { showError.value = it },
                    validatePassword = validatePassword,
                    isPasswordCorrect = isPasswordCorrect
                )
                deleteAccountButton(onDeleteAccount, showError.value)
            }
        }
    }
}
