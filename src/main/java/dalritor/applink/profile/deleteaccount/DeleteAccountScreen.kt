package dalritor.applink.profile.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.deleteaccount.DeleteAccountCallback
import app.deleteaccount.checkPasswordAction
import app.settings.ui.DeleteAccountDialog
import kotlinx.coroutines.launch

/**
 * The delete-account screen of [fragment]: back, confirm, check the password, then delete. The
 * password is shown as right or wrong only once the server has checked it.
 */
@Composable
fun DeleteAccountScreen(fragment: DeleteAccountFragment) {
    val isPasswordCorrect = remember(fragment) {
        derivedStateOf {
            val state = fragment.stateHolder.value
            if (state.shouldShowError) state.isPasswordChecked else null
        }
    }
    DeleteAccountDialog(
        goBack = DeleteAccountCallback(fragment, 0),
        validatePassword = { password -> fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.checkPasswordAction(password) } },
        isPasswordCorrect = isPasswordCorrect,
        onDeleteAccount = DeleteAccountCallback(fragment, 1),
    )
}
