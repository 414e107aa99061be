/*
 * Sets up and drives the referral code entry screen, with each behavior chosen by kind against a
 * shared RedeemController. Kind 0 hides the header's save controls, fills texts and hints, forces
 * uppercase input and underlines the explanation link. It then attaches new actions of kind 2 for
 * the back button and kind 3 for redeeming. Text changes, the keyboard action and the link click
 * are forwarded to the controller through a watcher and lambdas.
 */
package app.referral.ui

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.widget.TextView
import app.settings.ui.setClickListener
import app.settings.ui.setOnImeActionListener
import dalritor.applink.base.widget.MaterialButton
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ReferralFragmentBinding
import dalritor.applink.promocode.widget.MaskedEditText
import dalritor.applink.referral.ReferralFragment

// kind 0 sets up the referral screen, 1 updates the keyboard status, 2 handles the back button, any other kind redeems.
class ReferralScreenSetupAction(private val owner: RedeemController, private val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val fragment: ReferralFragment = owner.fragment
                val headerBinding: ProfileIncludeHeaderBinding = fragment.headerBinding
                // The header setup matches the confirmation screen's: the same title string, with
                // the three save views set to GONE (8).
                headerBinding.profileModificationHeaderTitle.setText(owner.stringProvider.getString(2131953810))
                headerBinding.profileModificationHeaderSaveLabel.setVisibility(8)
                headerBinding.profileModificationHeaderSaveImg.setVisibility(8)
                headerBinding.profileModificationHeaderSavebutton.setVisibility(8)
                val binding: ReferralFragmentBinding = fragment.binding
                binding.referralTitle.setText(owner.stringProvider.getString(2131953832))
                binding.referralPromoContainer.setHint(owner.stringProvider.getString(2131953831))
                binding.referralPromoContainer.setEndIconVisible(false)
                binding.referralRedeemBtn.setText(owner.stringProvider.getStringWithKey(2131953834))
                binding.referralPromoCodeError.setText(owner.stringProvider.getString(2131953833))
                // setFilters replaces any existing filters on the field with AllCaps, which
                // uppercases every entered character.
                binding.referralPromoCode.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
                binding.referralExplanationTitle.setText(owner.stringProvider.getString(2131953836))
                binding.referralExplanationDescription.setText(owner.stringProvider.getString(2131953835))
                val textView: TextView = binding.referralExplanationLink
                // The underline span covers exactly the link string, from the empty builder's
                // start to its end.
                val append: SpannableStringBuilder = SpannableStringBuilder().apply {
                    val underlineSpan = UnderlineSpan()
                    val start = length
                    append(owner.stringProvider.getString(2131953830))
                    setSpan(underlineSpan, start, length, 17)
                }
                textView.setText(append)
                // Each listener gets a new action object sharing the same owner, so the dispatch
                // by kind happens at click time.
                fragment.headerBinding.profileModificationHeaderBackbutton.setClickListener(ReferralScreenSetupAction(owner, 2))
                val binding2: ReferralFragmentBinding = fragment.binding
                val referralRedeemBtn: MaterialButton = binding2.referralRedeemBtn
                // Kind 3 has no case of its own and falls to the else branch, which calls
                // owner.redeem().
                referralRedeemBtn.setClickListener(ReferralScreenSetupAction(owner, 3))
                binding2.referralPromoCode.addTextChangedListener(PromoCodeTextWatcher(owner, binding2))
                val referralPromoCode: MaskedEditText = binding2.referralPromoCode
                referralPromoCode.setOnImeActionListener { owner.onPromoCodeImeAction() }
                binding2.referralExplanationLink.setClickListener { owner.onExplanationLinkClicked(binding2) }
            }
            1 -> owner.keyboardHelper.updateShowKeyboardStatus()
            2 -> {
                // Back clicks from this screen use the same navigator call as the confirmation
                // screen's back action.
                owner.navigator.onReferralProgramBackClicked()
            }
            else -> owner.redeem()
        }
    }
}
