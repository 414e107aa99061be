package app.referral.ui

import android.text.Editable
import android.text.TextWatcher
import dalritor.applink.profile.databinding.ReferralFragmentBinding

/**
 * Follows the promo code as it is typed: an earlier error is hidden, and the field's end icon shows
 * only while there is a code.
 */
class PromoCodeTextWatcher(
    private val owner: RedeemController,
    private val binding: ReferralFragmentBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        owner.showError(false)
        binding.referralPromoContainer.isEndIconVisible = !s.isNullOrEmpty()
    }
}
