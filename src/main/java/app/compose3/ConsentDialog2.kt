/*
 * Shows the user consent dialog as a sheet that slides into view, and hides it once consent is
 * already recorded or a consent update reports success. showDialog is the single switch. It can be
 * turned off by the success check, the account's consentGiven flag, the dialog's dismiss request
 * and UserConsentDialogContent, which receives it. Nothing here turns it back on. showSuccess
 * starts false and a one-time effect sets it true, so AnimatedVisibility sees a change to animate.
 */
package app.compose3

import app.account.AccountRepository
import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.locale.StringProvider
import app.logging.Logger2
import app.settings.ui.PickerDialog
import app.camera.ui.ColorResources
import android.view.Gravity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import kotlin.reflect.KFunction
import androidx.compose.ui.platform.LocalView

@Composable
fun showUserConsentDialog(
    userAccount: AccountRepository,
    updateUserConsentInfo: KFunction<Unit>,
    logout: () -> Unit,
    stringProvider: StringProvider,
    spyLog: Logger2,
    showErrorToast: MutableState<Boolean>,
    uiSuccessState: AccountState,
    dismissErrorToast: () -> Unit,
) {

    val showDialog = remember { mutableStateOf(true) }

    // This check runs on every recomposition, so a later AccountState carrying a successful
    // consent update closes the dialog.
    if (uiSuccessState.requestType == AccountUpdateRequestType.UPDATE_USER_CONSENT &&
        uiSuccessState.requestState == AccountUpdateStatus.USER_CONSENT_SUCCESS
    ) {
        showDialog.value = false
    }

    val showSuccess = remember { mutableStateOf(false) }

    // Starts the slide-in animation once the dialog enters the composition
    LaunchedEffect( Unit ) {
        showSuccess.value = true
    }

    // BottomEnd aligns the animated content to the bottom-right corner of the full-size box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        AnimatedVisibility(
            visible = showSuccess.value,
            enter = slideInVertically(),
            exit = slideOutVertically()
        ) {
            // When consent is already given the dialog is not shown. The else branch then clears
            // showDialog, so the dialog stays hidden even if the flag changes later.
            if (showDialog.value && !userAccount.accountInfo().consentGiven) {
                // Back presses and outside taps are ignored, so the dialog closes only through
                // showDialog. usePlatformDefaultWidth = false lets the content span the full
                // window width.
                PickerDialog (
                    onDismissRequest = {
                        showDialog.value = false
                    },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false
                    ),
                ) {
                    // Anchor the dialog window to the bottom of the screen
                    (LocalView.current.parent as DialogWindowProvider).window.setGravity(Gravity.BOTTOM)

                    // The window lookup just above needs the host view's parent to be a
                    // DialogWindowProvider; otherwise the cast throws a ClassCastException. The 30
                    // dp top padding keeps a strip above the sheet, and only the top corners are
                    // rounded.
                    Box(
                        modifier = Modifier
                            .padding(top = 30.dp)
                            .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                            .background(ColorResources.color(2131099798))
                            .fillMaxSize()
                    ) {
                        // showDialog is handed down so the content can close the dialog itself.
                        UserConsentDialogContent(
                            showDialog,
                            userAccount,
                            updateUserConsentInfo,
                            logout,
                            stringProvider,
                            spyLog,
                            showErrorToast,
                            dismissErrorToast,
                            uiSuccessState
                        )
                    }
                }

            } else {
                showDialog.value = false
            }
        }
    }

}
