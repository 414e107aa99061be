/*
 * Decides what submitting the referral form does by running two checks in order, the referral
 * e-mail and then the promo code, and branching on their results. Activation proceeds only when
 * both checks succeed. A connectivity error from either check shows a no-internet message, and any
 * other mix of results shows field errors. Both failure branches switch to the main dispatcher and
 * first hide the loading overlay.
 */
package app.onboarding.referral

import android.view.View
import app.account.result.EmptyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.device.data.ReferralEmailDO
import dalritor.applink.onboarding.R

// Validates the referral email and the promo code, then submits or shows the errors
internal fun DeviceActivationReferralController2.executeDeviceActivationCoroutine(): suspend CoroutineScope.() -> Unit = {
  val referralEmailValidResult = validateEmail()

  val promoCodeValidResult = validatePromoCode()

  logger.debug("DeviceActivationReferralFragmentController executeDeviceActivation referralEmailValidResult:$referralEmailValidResult promoCodeValidResult:$promoCodeValidResult")

  if (referralEmailValidResult is ApiCallSuccess<*> && promoCodeValidResult is ApiCallSuccess<*>) {
    executeDeviceActivation()
  } else if (
    referralEmailValidResult is ApiCallConnectivityError<*> ||
    promoCodeValidResult is ApiCallConnectivityError<*>
  ) {
    // Connectivity wins over field errors: an invalid e-mail paired with a promo connectivity
    // error shows only the no-internet message.
    withContext(Dispatchers.Main) {
      baseLoadingOverlayHelper.hideLoading()
      fragment.binding.onboardingDeviceregistrationreferralConnectionError.setText(
        stringProvider.getString(
          R.string.text_referralerror_nointernet
        )
      )
      val binding = fragment.binding
      val connectionError: View = binding.onboardingDeviceregistrationreferralConnectionError
      connectionError.visibility = View.VISIBLE
      // Starting at alpha 0 makes the message fade in rather than appear abruptly.
      connectionError.alpha = 0f
      connectionError.animate().alpha(1f)
      val root = binding.onboardingDeviceregistrationreferralRoot
      // Scroll so that the connection error becomes visible
      root.post { root.fullScroll(View.FOCUS_DOWN) }
    }
  } else {
    // A success counts as no error here, so a valid e-mail with a rejected promo code flags only
    // the promo field.
    val emailResultIsGeneralError = referralEmailValidResult is ApiCallGeneralError<*>
    val promoResultIsGeneralError = promoCodeValidResult is ApiCallGeneralError<*>

    withContext(Dispatchers.Main) {
      baseLoadingOverlayHelper.hideLoading()
      // These recompute the same tests validateEmail made, so showEmailError can tell an address
      // equal to the account's own e-mail apart from a malformed one.
      val same = ((getEmailInput()?.toString()
        ?: "") == (accountRepository.currentAccount().email))
      val notBlankNotValid = getEmailInput()?.toString().orEmpty().let {
        !emailValidator.regex.matches(it)
      }
      showEmailError(
        emailResultIsGeneralError,
        same,
        notBlankNotValid
      )
      showPromoError(
        promoResultIsGeneralError
      )
    }
  }
}

private suspend fun DeviceActivationReferralController2.validateEmail(): ApiCallResult<*> {
  val email = getEmailInput()?.toString().orEmpty()

  return when {
    // An empty e-mail counts as success, so the referral is optional; a null input is treated as
    // empty.
    email.isEmpty() -> {
      ApiCallSuccess(EmptyResult)
    }

    !emailValidator.regex.matches(email) -> {
      ApiCallGeneralError<Any?>()
    }

    (getEmailInput()?.toString() ?: "") ==
      accountRepository.currentAccount().email -> {
      ApiCallGeneralError<Any?>()
    }

    else -> {
      val referralEmailDO = ReferralEmailDO(
        email,
        fragment.referralCode
      )

      // Only a well-formed address that differs from the current account's e-mail reaches the
      // network check.
      promoNetworkService.validateReferral(referralEmailDO)
    }
  }
}
