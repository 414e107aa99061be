/*
 * Reads the email, password, phone number and opt-in checkbox from the fragment's binding. It
 * sends a create-account request unless the same email has already been created, then handles the
 * outcome on the main thread. It reads and writes lastEmail, lastPassword and accountCreated on
 * the view helper, which keep that state between submits. A success starts a login through
 * registerAccount, and other results go to handleResult or to the inline email error.
 */
package app.onboarding.createaccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.account.result.EmptyResult
import app.account.result.CameraIdleState
import app.account.result.SuccessResult
import dalritor.applink.account.data.CreateAccountDO
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.onboarding.R
import app.settings.ui.getTextString
import app.settings.ui.viewLifecycleScope

class CreateAccountSubmitter(val viewHelper: CreateAccountViewHelper) {

    suspend fun submit() {
        val fieldsVisitor = viewHelper.fragment.binding
        val email = fieldsVisitor.onboardingCreateaccountEmailfield.getTextString()
        val password = fieldsVisitor.onboardingCreateaccountPasswordfield.getTextString()
        val phoneNumber = fieldsVisitor.onboardingCreateaccountPhonenumberfield.getTextString()
        val optInNewsAndUpdates = fieldsVisitor.onboardingCommunicationsCheckbox.isChecked
        // An account already created for this email is not created again
        val apiCallResult = if ((email != this.viewHelper.lastEmail ||
                        !this.viewHelper.accountCreated)
        ) {
            // Stored so that the retry check and the later login both use the credentials sent in
            // this request, not whatever the fields hold by then.
            this.viewHelper.lastEmail = email
            this.viewHelper.lastPassword = password
            val createAccountRequestVisitor =
                CreateAccountDO(
                    email,
                    password,
                    "",
                    phoneNumber,
                    optInNewsAndUpdates
                )
            this.viewHelper.accountRepository.accountNetworkService.createAccount(createAccountRequestVisitor)
        } else {
            // A skipped request is reported as a success with an empty payload, so the flow goes
            // on to login exactly as it would after a new creation.
            SuccessResult(ApiCallSuccess(EmptyResult))
        }
        // Only a SuccessResult that wraps ApiCallSuccess sets the flag, and any failure clears it,
        // so the next submit sends the request again even for the same email.
        this.viewHelper.accountCreated = (apiCallResult is SuccessResult && apiCallResult.result is ApiCallSuccess<*>)
        withContext(Dispatchers.Main) {

            // This result type is shown as an invalid-email message under the email field. The
            // loading overlay is hidden here because no later step does it.
            if (apiCallResult is CameraIdleState) {
                viewHelper.loadingOverlayHelper.hideLoading()
                viewHelper.fragment.binding.onboardingCreateaccountEmailerror.text =
                    viewHelper.stringProvider.getString(R.string.error__invalid_email2)
                viewHelper.setEmailErrorVisible(true)
            } else if (apiCallResult is SuccessResult) {
                val result = apiCallResult.result
                if (result is ApiCallSuccess<*>) {
                    // Login runs on the view lifecycle scope with the IO dispatcher, so it is
                    // cancelled along with the fragment's view. registerAccount switches back to
                    // Main for its UI work.
                    viewHelper.fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                        CreateAccountViewHelper.registerAccount(
                            viewHelper,
                            viewHelper.lastEmail,
                            viewHelper.lastPassword
                        )
                    }
                } else {
                    CreateAccountViewHelper.handleResult(viewHelper, result)
                }
            } else {
                // Any result type other than the two above is treated as unexpected and ends the
                // submit with an exception.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
