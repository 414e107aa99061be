/*
 * Renders a consent form that collects a name and a country, requires a checkbox before
 * acceptance, and then either submits an updated account model or logs the user out. The form
 * fields are seeded once from userAccount.userInfo into local state, and edits stay local until
 * the accept button is pressed. Pressing accept copies uiSuccessState.accountModel with the edited
 * values and passes the copy to updateUserConsentInfo. Checking the box scrolls the column toward
 * the accept button, whose position is recorded during layout. The caller owns the popup and
 * error-card flags, and the error card calls dismissErrorToast after two seconds.
 */
package app.compose3

import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.AccountModel
import app.account.AccountRepository
import app.account.AccountState
import app.display.DarkMode
import app.locale.StringProvider
import app.logging.Logger
import app.theme.ColorPalette
import app.theme.TextStyles
import kotlin.reflect.KFunction1
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the accept path calls updateUserConsentInfo and only the logout path closes the popup, so
 * closing after a successful save is left to the caller.
 */
@Composable
fun ConsentContent(
    showOrCloseUserConsentPopup: MutableState<Boolean>,
    userAccount: AccountRepository,
    updateUserConsentInfo: KFunction1<AccountModel, Unit>,
    logout: () -> Unit,
    stringProvider: StringProvider,
    spyLog: Logger,
    showErrorToast: MutableState<Boolean>,
    dismissErrorToast: () -> Unit,
    uiSuccessState: AccountState
) {
    // remember has no keys, so these four values are read from userAccount.userInfo only on first
    // composition. A later change to userInfo does not reset text the user has already typed, and
    // prefillData is passed through unchanged because nothing here edits it.
    val country = remember { mutableStateOf(userAccount.userInfo.country) }
    val name = remember { mutableStateOf(userAccount.userInfo.name) }
    val saveInfo = remember { mutableStateOf(userAccount.userInfo.saveInfo) }
    val prefillData = remember { mutableStateOf(userAccount.userInfo.prefillData) }
    // The checkbox callback is not a suspend context, so it needs this composition-bound scope to
    // run the suspending scroll animation. The scope is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The Column and the checkbox handler share this state, so the handler can drive the Column's
    // scroll position.
    val scrollState = rememberScrollState()
    // Vertical position of the accept button, used to scroll to it once the terms are accepted
    val acceptButtonOffset = remember { mutableFloatStateOf(0f) }

    // The Box lets the error card be drawn over the scrolling form instead of pushing it down.
    Box(contentAlignment = Alignment.BottomEnd) {
        // The Column scrolls because the headers, fields and buttons together can be taller than
        // the screen.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            // Disclaimer Texts
            Spacer(modifier = Modifier.height(24.dp))
            // The three header texts differ only in string, size and font family, and each is
            // centred across the full width.
            Text(
                text = stringResource(R.string.consent_header1),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(2131099789),
                fontSize = 26.sp,
                fontWeight = FontWeight.W800,
                fontFamily = TextStyles.heading,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.consent_header2),
                modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp),
                color = colorResource(2131099789),
                fontSize = 14.sp,
                fontWeight = FontWeight.W800,
                fontFamily = TextStyles.body,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.consent_header3),
                modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp),
                color = colorResource(2131099789),
                fontSize = 14.sp,
                fontWeight = FontWeight.W800,
                fontFamily = TextStyles.body,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))

            // The label shrinks to 12sp while the field is focused or holds text, and uses 16sp
            // otherwise. For example, an empty, unfocused field shows a 16sp label, and typing "A"
            // changes it to 12sp.
            val nameFocused = remember { mutableStateOf(false) }
            // Every keystroke is stored as typed, with no trimming. A name of only spaces
            // therefore counts as non-empty for the accept button's enabled check.
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .onFocusChanged { nameFocused.value = it.isFocused },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = TextStyles.body,
                    lineHeight = 18.sp
                ),
                label = {
                    Text(
                        text = stringResource(R.string.consent_name_label),
                        fontSize = if (nameFocused.value || name.value.isNotEmpty()) 12.sp else 16.sp
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = if (DarkMode.enabled) ColorPalette.light else ColorPalette.neutral,
                    unfocusedTextColor = if (DarkMode.enabled) ColorPalette.light else ColorPalette.neutral,
                    disabledTextColor = ColorPalette.neutral,
                    errorTextColor = ColorPalette.error,
                    focusedContainerColor = ColorPalette.primary,
                    unfocusedContainerColor = ColorPalette.neutral,
                    disabledContainerColor = ColorPalette.neutral,
                    errorContainerColor = ColorPalette.neutral,
                    errorCursorColor = ColorPalette.neutral,
                    focusedBorderColor = ColorPalette.neutral,
                    unfocusedBorderColor = ColorPalette.neutral,
                    disabledBorderColor = ColorPalette.primary,
                    errorBorderColor = ColorPalette.neutral
                )
            )

            // This field has the same focus-driven label sizing as the name field, tracked by its
            // own flag so that each label reacts only to its own field.
            val countryFocused = remember { mutableStateOf(false) }
            OutlinedTextField(
                value = country.value,
                onValueChange = { country.value = it },
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .onFocusChanged { countryFocused.value = it.isFocused },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = TextStyles.body,
                    lineHeight = 18.sp
                ),
                label = {
                    Text(
                        text = stringResource(R.string.consent_country_label),
                        fontSize = if (countryFocused.value || country.value.isNotEmpty()) 12.sp else 16.sp
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = if (DarkMode.enabled) ColorPalette.light else ColorPalette.neutral,
                    unfocusedTextColor = if (DarkMode.enabled) ColorPalette.light else ColorPalette.neutral,
                    disabledTextColor = ColorPalette.neutral,
                    errorTextColor = ColorPalette.error,
                    focusedContainerColor = ColorPalette.primary,
                    unfocusedContainerColor = ColorPalette.neutral,
                    disabledContainerColor = ColorPalette.neutral,
                    errorContainerColor = ColorPalette.neutral,
                    errorCursorColor = ColorPalette.neutral,
                    focusedBorderColor = ColorPalette.neutral,
                    unfocusedBorderColor = ColorPalette.neutral,
                    disabledBorderColor = ColorPalette.primary,
                    errorBorderColor = ColorPalette.neutral
                )
            )
            Spacer(modifier = Modifier.height(30.dp))

            //  Terms Disclaimer
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only checking the box scrolls the form; unchecking it just clears saveInfo,
                // which disables the accept button again.
                Checkbox(
                    checked = saveInfo.value,
                    onCheckedChange = { checked ->
                        saveInfo.value = checked
                        if (checked) {
                            // The target is the button's y position in root coordinates, converted
                            // to whole pixels. If the button has not been laid out yet, the value
                            // is still 0 and the form scrolls to the top.
                            scope.launch { scrollState.animateScrollTo(acceptButtonOffset.floatValue.toInt()) }
                        }
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ColorPalette.primary,
                        uncheckedColor = ColorPalette.muted,
                        checkmarkColor = colorResource(2131099682)
                    )
                )
                // The terms text is shown in a platform TextView and comes from stringProvider
                // rather than stringResource. The update block sets the text again whenever this
                // view is recomposed.
                AndroidView(
                    factory = { context -> TextView(context) },
                    modifier = Modifier,
                    update = { textView -> textView.text = stringProvider.getString(R.string.consent_terms) }
                )
            }
            Spacer(modifier = Modifier.height(30.dp))

            // The copy replaces only name, country and prefillData, so every other field comes
            // from uiSuccessState.accountModel as it was when the button was pressed.
            Button(
                onClick = {
                    updateUserConsentInfo(
                        uiSuccessState.accountModel.copy(
                            name = name.value,
                            country = country.value,
                            prefillData = prefillData.value
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        acceptButtonOffset.floatValue = coordinates.positionInRoot().y
                    },
                enabled = saveInfo.value && country.value.isNotEmpty() && name.value.isNotEmpty(),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(2131100506),
                    contentColor = colorResource(2131099682),
                    disabledContainerColor = colorResource(2131099801),
                    disabledContentColor = colorResource(2131099799)
                ),
                contentPadding = PaddingValues(12.dp)
            ) {
                // The button can only be pressed when saveInfo is checked and both the name and
                // the country are non-empty. For example, a checked box with name "A" and an empty
                // country leaves the button disabled.
                Text(text = stringResource(R.string.consent_accept))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This button hides the popup before calling logout, so the consent screen is already
            // closing while logout runs.
            Button(
                onClick = {
                    showOrCloseUserConsentPopup.value = false
                    logout()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099798)),
                border = BorderStroke(1.dp, ColorPalette.primary),
                contentPadding = PaddingValues(12.dp)
            ) {
                Text(text = stringResource(R.string.consent_logout))
            }
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Error Message
        if (showErrorToast.value) {
            // The effect is keyed on the state object, not its value, so the key never changes.
            // Because the effect sits inside the if, it still leaves composition when the flag
            // turns false and starts a fresh two-second timer each time the card reappears.
            LaunchedEffect(showErrorToast) {
                delay(2000L)
                dismissErrorToast()
            }
            // Filling the Box and aligning its content to the bottom start places the card at the
            // lower left, 20dp above the bottom, over the form.
            Box(
                modifier = Modifier.fillMaxSize().padding(start = 10.dp, end = 10.dp, bottom = 20.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                Card(
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(2131099798)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                ) {
                    // The error text is a fixed string resource, so every failure shows the same
                    // message.
                    Text(
                        text = stringResource(R.string.consent_error),
                        modifier = Modifier.padding(10.dp)
                    )
                }
            }
        }
    }
}
