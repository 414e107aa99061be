package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import dalritor.applink.R
import dimens.AppDimens

/**
 * The delete-account form: the confirmation check box, whose state goes to [onPasswordChanged],
 * and the password field, each change of which goes to [validatePassword]. Once the password has
 * been checked and found wrong, a line under the field says so.
 */
@Composable
fun SnackbarHostContent(
    onPasswordChanged: (Boolean) -> Unit,
    validatePassword: (String) -> Unit,
    isPasswordCorrect: State<Boolean?>
) {
    Column {
        checkboxRow(onPasswordChanged)
        Spacer(Modifier.height(AppDimens.smallSpacing))
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            passwordField(validatePassword)
            if (isPasswordCorrect.value == false) {
                Text(text = stringResource(R.string.delete_account_wrong_password), color = AppColors.error)
            }
        }
    }
}

/** Deletes the account; it can be pressed only while [enabled] (the confirmation is ticked). */
@Composable
fun deleteAccountButton(onDeleteAccount: () -> Unit, enabled: Boolean) {
    Button(
        onClick = onDeleteAccount,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().padding(5.dp).height(AppDimens.buttonHeight),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.error, contentColor = AppColors.onPrimary)
    ) {
        Text(stringResource(R.string.delete_account_button))
    }
}
