/*
 * Renders an invite form that takes one email address and passes it to onInvitePressed. The typed
 * text and an error flag live in remembered state. Each keystroke updates both values, re-checking
 * the text with emailValidator. The same flag drives the field's error display and the button's
 * enabled state. The header's back action goes to onBackPressed.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountHelpers
import app.theme.AppFonts
import app.ui.getStringProvider
import app.ui.PrimaryButton
import app.ui.ShowHeader
import app.settings.ui.TextInputField
import validation.EmailValidator

@Composable
fun InviteScreen(
    onBackPressed: () -> Unit,
    onInvitePressed: (String) -> Unit,
    emailValidator: EmailValidator
) {
    // remember keeps both values across recomposition. The error flag starts false, so an
    // untouched field shows no error.
    var userInput by remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ShowHeader(getStringProvider().getString(2131952853), onPress = onBackPressed)
        Spacer(modifier = Modifier.height(10.dp))

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1 gives this block the height left after the button row, so the row sits at
            // the bottom.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(modifier = Modifier.height(10.dp))
                // The hint gets an asterisk appended through concatStrings. Validation runs on
                // every change, so the error shows while the text fails emailValidator and clears
                // once it passes.
                TextInputField(
                    value = userInput,
                    hint = AccountHelpers.concatStrings(getStringProvider().getString(2131952850), "*"),
                    errorMessage = getStringProvider().getString(2131953850),
                    enabled = true,
                    isError = showError.value,
                    onValueChange = { value ->
                        userInput = value
                        showError.value = !emailValidator.isValid(value)
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = getStringProvider().getString(2131952851),
                    color = colorResource(2131100556),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Start
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The button is enabled only when the last check passed and the text is not blank.
                // userInput starts empty, so the button starts disabled even though showError is
                // false. The click passes userInput exactly as typed, without trimming.
                PrimaryButton(
                    text = getStringProvider().getString(2131952916),
                    uppercase = true,
                    enabled = !showError.value && userInput.isNotBlank(),
                    onClick = { onInvitePressed(userInput) }
                )
            }
        }
    }
}
