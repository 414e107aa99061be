package app.camera.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountRepository
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.card.ClickAction
import app.freetrial.popup.FreeTrialPopupState
import app.freetrial.popup.FreeTrialPopupVisible
import dalritor.applink.R

/**
 * The terms consent of an account that hasn't given it: accept saves the consent, the other button
 * logs out. The form leaves once the consent update reports success.
 */
@Composable
fun NewUserConsent(accountRepository: AccountRepository) {
    val state by accountRepository.accountState.collectAsState()
    if (state.requestType == AccountUpdateRequestType.UPDATE_USER_CONSENT &&
        state.requestState == AccountUpdateStatus.USER_CONSENT_SUCCESS
    ) {
        return
    }
    Column(Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text(stringResource(R.string.consent_header1))
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.consent_terms))
        Spacer(Modifier.height(24.dp))
        Button(onClick = { accountRepository.updateUserConsent(true) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.consent_accept))
        }
        TextButton(onClick = { accountRepository.logoutUser() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.consent_logout))
        }
    }
}

/** The "what's new" sheet of a new version; its button closes it. */
@Composable
fun BottomSheetWhatsNew(onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.home_whats_new_title))
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.home_whats_new_body))
        Spacer(Modifier.height(24.dp))
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.dialog_close))
        }
    }
}

/**
 * The free-trial sheet: the offer (or, for the end popup, the trial's end) with its action, which
 * starts the trial or opens the purchase page, and the "remind me later" button.
 */
@Composable
fun FreeTrialPopupBottomSheet(popup: FreeTrialPopupVisible, controller: HomeActivityController, redirectionEnabled: Boolean) {
    val sheetView = controller.activity.binding.freeTrialBottomSheetView
    // The end popup's action leaves for the purchase page: the sheet closes without counting a reminder.
    val closeSheet = {
        controller.freeTrialPopupViewModel.isPopupShowing = false
        controller.freeTrialPopupViewModel.popupState.value = FreeTrialPopupState.None
        sheetView.setContent {}
    }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            stringResource(
                if (popup.isEndPopup) R.string.evc_introduction_free_trial_expired_body
                else R.string.insiders_free_trial_promo_card_description
            )
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = ClickAction(popup, controller, redirectionEnabled, closeSheet), modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(
                    if (popup.isEndPopup) R.string.free_trial_popup_learn_more
                    else R.string.insiders_start_free_trial_button
                )
            )
        }
        TextButton(
            onClick = {
                controller.onFreeTrialPopupDismissed(popup)
                sheetView.setContent {}
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(popup.buttonText)
        }
    }
}
