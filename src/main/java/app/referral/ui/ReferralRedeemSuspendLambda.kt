/*
 * Reads the masked field's raw text and asks controller.repository to validate it unless it is
 * empty. Then, on the main dispatcher, it always hides the loading indicator before branching on
 * the result.
 */
package app.referral.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.promocode.data.ReferralPromoCodeDO

// Redeems the typed promo code, then shows the confirmation screen or the error on the main dispatcher.
internal suspend fun redeemReferralPromoCode(controller: RedeemController) {
    // rawText is asserted non-null, so a null value throws before any validation or loading
    // change.
    val rawText: String = controller.fragment.binding.referralPromoCode.rawText!!
    // An empty code skips the repository and is treated like a rejected one, ending in
    // showError(true).
    val promoCode: ReferralPromoCodeDO? = if (rawText.length == 0) {
        null
    } else {
        controller.repository.validateReferralPromoCode(rawText)
    }
    withContext(Dispatchers.Main) {
        controller.loadingIndicator.hideLoading()
        if (promoCode != null) {
            val credit: Int = promoCode.credit
            val totalCredit: Int = promoCode.totalCredit
            controller.navigator.onReferralProgramConfirmationScreen(credit, totalCredit)
        } else {
            controller.showError(true)
        }
    }
}
