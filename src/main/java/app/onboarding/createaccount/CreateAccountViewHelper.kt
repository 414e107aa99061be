/*
 * Holds the create-account screen's dependencies and the state that CreateAccountSubmitter reads
 * and writes between submits. It also switches the inline error display on and off for the email,
 * password and phone fields. registerAccount logs in with the submitted credentials and, on
 * success, moves onboarding to the device-selection state. handleResult does the same for a plain
 * success and otherwise shows a general error message. Both hide the loading overlay first, so the
 * spinner started for the submit is dismissed on every path they handle.
 */
package app.onboarding.createaccount

import app.account.AccountRepository
import app.account.result.OtherBase
import android.content.res.ColorStateList
import android.view.View
import applink.AppLinkHelpers
import applink.createPair
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import onboarding.OnboardingDirector
import onboarding.OnboardingState
import app.onboarding.selectdevice.PolicyType
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import validation.EmailValidator

class CreateAccountViewHelper(
    val fragment: CreateAccountFragment,
    val accountRepository: AccountRepository,
    val emailValidator: EmailValidator,
    val stringProvider: StringProvider,
    val onboardingDirector: OnboardingDirector,
    val loadingOverlayHelper: LoadingOverlayHelper,
    val connectivityState: ConnectivityState
) {
    /**
     * Written by CreateAccountSubmitter after each submit and true only after a successful create.
     * Together with lastEmail, it lets a retry with the same email skip the request.
     */
    var accountCreated = false

    /**
     * Resolved once with requireContext(), so the helper must be built while the fragment is
     * attached. The !! fails at construction if the color cannot be resolved.
     */
    val normalStrokeColor: ColorStateList =
        ContextCompat.getColorStateList(
            fragment.requireContext(),
            R.color.gray_dark
        )!!

    val errorStrokeColor: ColorStateList =
        ContextCompat.getColorStateList(
            fragment.requireContext(),
            R.color.colorRedLight
        )!!

    val lookupCache: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    val progressState = Logger2(LogLevel.NONE, false, 0)
    /**
     * Credentials of the last create request. registerAccount is called with these values rather
     * than the current field text.
     */
    var lastEmail = ""
    var lastPassword = ""


    /**
     * Showing the error fades the message in and switches the box stroke to the error color.
     * Hiding removes the message from layout and also resets its alpha to zero.
     */
    fun setEmailErrorVisible(flag: Boolean) {
        val binding = fragment.binding
        if (flag) {
            binding.onboardingCreateaccountEmailerror.visibility = View.VISIBLE
            // Alpha starts at zero so that animate() visibly fades the message in, even if it was
            // already shown.
            binding.onboardingCreateaccountEmailerror.alpha = 0.0f
            binding.onboardingCreateaccountEmailerror.animate().alpha(1.0f)
            binding.onboardingCreateaccountEmailfieldcontainer.setBoxStrokeColorStateList(errorStrokeColor)
        } else {
            binding.onboardingCreateaccountEmailerror.visibility = View.GONE
            binding.onboardingCreateaccountEmailerror.alpha = 0.0f
            binding.onboardingCreateaccountEmailfieldcontainer.setBoxStrokeColorStateList(normalStrokeColor)

        }
    }

    /**
     * Same show and hide pattern as the email toggle, applied to the password field.
     */
    fun setPasswordErrorVisible(flag: Boolean) {
        val binding = fragment.binding
        if (flag) {
            binding.onboardingCreateaccountPassworderror.visibility = View.VISIBLE
            binding.onboardingCreateaccountPassworderror.alpha = 0.0f
            binding.onboardingCreateaccountPassworderror.animate().alpha(1.0f)
            binding.onboardingCreateaccountPasswordfieldcontainer.setBoxStrokeColorStateList(errorStrokeColor)
        } else {
            binding.onboardingCreateaccountPassworderror.visibility = View.GONE
            binding.onboardingCreateaccountPasswordfieldcontainer.setBoxStrokeColorStateList(normalStrokeColor)

        }
    }

    /**
     * Same show and hide pattern as the email toggle, applied to the phone number field.
     */
    fun setPhoneErrorVisible(flag: Boolean) {
        val binding = fragment.binding
        if (flag) {
            binding.onboardingCreateaccountPhonenumbererror.visibility = View.VISIBLE
            binding.onboardingCreateaccountPhonenumbererror.alpha = 0.0f
            binding.onboardingCreateaccountPhonenumbererror.animate().alpha(1.0f)
            binding.onboardingCreateaccountPhonenumberfieldcontainer.setBoxStrokeColorStateList(errorStrokeColor)
        } else {
            binding.onboardingCreateaccountPhonenumbererror.visibility = View.GONE
            binding.onboardingCreateaccountPhonenumberfieldcontainer.setBoxStrokeColorStateList(normalStrokeColor)
        }
    }

    companion object {
        /**
         * Runs on an IO coroutine launched by the submitter. The blocking login call stays there,
         * and only the overlay and navigation work switches to Main.
         */
        suspend fun registerAccount(
            viewHelper: CreateAccountViewHelper,
            email: String,
            password: String
        ) {
            val loginResult =
                viewHelper.accountRepository.login(email, password)
            withContext(Dispatchers.Main) {
                viewHelper.loadingOverlayHelper.hideLoading()
                // On login success, the director restores STATE_02_SELECT_DEVICE with a bundle
                // holding the onboarding-create policy, a true flag and the pair built from 2 and
                // 4.
                if (loginResult is ApiCallSuccess<*>) {
                    val deviceInput = SelectDeviceFragmentBundle(
                        PolicyType.ONBOARDING_CREATE,
                        true,
                        AppLinkHelpers.createPair(2, 4)
                    )
                    viewHelper.onboardingDirector.restoreState(
                        OnboardingState.STATE_02_SELECT_DEVICE,
                        deviceInput
                    )
                } else {
                    // Any other login result is cast to OtherBase and given to SubmitResultLambda.
                    // A result of another type throws ClassCastException here.
                    SubmitResultLambda(loginResult as OtherBase, viewHelper).handleResult()
                }
            }
        }

        /**
         * Takes the inner result of a create call. It edits views, so the caller must already be
         * on the main thread, as the submitter is.
         */
        fun handleResult(viewHelper: CreateAccountViewHelper, apiCallResult: Any?) {
            viewHelper.loadingOverlayHelper.hideLoading()
            if (apiCallResult is ApiCallSuccess<*>) {
                val deviceInput = SelectDeviceFragmentBundle(
                    PolicyType.ONBOARDING_CREATE,
                    true,
                    AppLinkHelpers.createPair(2, 4)
                )
                viewHelper.onboardingDirector.restoreState(
                    OnboardingState.STATE_02_SELECT_DEVICE,
                    deviceInput
                )
            } else {
                val isConnectionError = apiCallResult is ApiCallConnectivityError<*>
                val stringProvider = viewHelper.stringProvider
                if (isConnectionError) {
                    // A connectivity error first notifies the connectivity state and then shows
                    // the general error message.
                    viewHelper.connectivityState.onConnectionErrorCheckSource()
                    val binding = viewHelper.fragment.binding
                    binding.onboardingCreateaccountGeneralerror.text =
                        stringProvider.getString(R.string.error__general_error)
                    binding.onboardingCreateaccountGeneralerror.visibility = View.VISIBLE
                    val fragment = viewHelper.fragment.binding.onboardingCreateaccountRoot
                    // The scroll is posted 100 ms later so that the newly visible error is laid
                    // out before the view scrolls down to it.
                    fragment.postDelayed({ fragment.fullScroll(View.FOCUS_DOWN) }, 100L)
                } else if (apiCallResult is ApiCallGeneralError<*>) {
                    val binding = viewHelper.fragment.binding
                    binding.onboardingCreateaccountGeneralerror.text = stringProvider.getString(R.string.error__general_error2)
                    binding.onboardingCreateaccountGeneralerror.visibility = View.VISIBLE
                }
                else {
                    // Anything other than success, a connectivity error or a general error is
                    // treated as unexpected and throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

    }

}
