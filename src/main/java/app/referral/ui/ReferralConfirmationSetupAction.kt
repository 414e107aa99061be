/*
 * Fills the referral confirmation screen and handles its back button. With kind 0 it hides the
 * header's save controls, sets the titles and builds two styled texts from the fragment's
 * creditRedeem and totalCredit, each divided by 1000 and shown with two decimals. It then wires
 * the header back button to a new action of kind 1, whose invoke only forwards to the owner's
 * navigator. Both kinds read the fragment, strings, color and navigator from the shared
 * ReferralConfirmationSetup.
 */
package app.referral.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import app.settings.ui.setClickListener
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ReferralConfirmationFragmentBinding
import dalritor.applink.referral.ReferralConfirmationFragment

// kind 0 sets up the confirmation screen, any other kind handles the back button.
class ReferralConfirmationSetupAction(private val owner: ReferralConfirmationSetup, private val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val fragment: ReferralConfirmationFragment = owner.fragment
                val value: ProfileIncludeHeaderBinding = fragment.headerBinding
                value.profileModificationHeaderTitle.setText(owner.stringProvider.getString(2131953810))
                // Visibility 8 is View.GONE, so the save label, image and button take no space.
                value.profileModificationHeaderSaveLabel.setVisibility(8)
                value.profileModificationHeaderSaveImg.setVisibility(8)
                value.profileModificationHeaderSavebutton.setVisibility(8)
                val value2: ReferralConfirmationFragmentBinding = fragment.binding
                value2.referralConfirmationTitle.setText(owner.stringProvider.getString(2131952375))
                val textView: TextView = value2.referralConfirmationSpydollarsRedeemed
                var string: String = owner.stringProvider.getString(2131952374)
                // Example: a creditRedeem of 2500 gives 2.5, which is formatted as "2.50" in the
                // default locale and then replaces {spydollars} in the template.
                string = string.replace("{spydollars}", String.format("%.2f", fragment.creditRedeem / 1000.0))
                val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
                val context: Context = fragment.requireContext()
                val appearanceSpan = TextAppearanceSpan(context, R.style.InterBlack20px)
                val length: Int = spannableStringBuilder.length
                spannableStringBuilder.append(string)
                // The span runs from the length recorded before the append to the new end, so only
                // the amount text gets the InterBlack20px appearance.
                spannableStringBuilder.setSpan(appearanceSpan, length, spannableStringBuilder.length, 17)
                // The separating space carries no span, and the text appended after it gets the
                // sky color from owner.color.
                val append: SpannableStringBuilder = spannableStringBuilder.append(" ")
                val colorSpanned: Int = owner.color
                val foregroundColorSpan = ForegroundColorSpan(colorSpanned)
                val length2: Int = append.length
                append.append(owner.stringProvider.getString(2131952373))
                append.setSpan(foregroundColorSpan, length2, append.length, 17)
                textView.setText(append, TextView.BufferType.SPANNABLE)
                val balanceLabel: String = owner.stringProvider.getString(2131952371)
                val balanceMessage: String = owner.stringProvider.getString(2131952372)
                // The balance reuses the same template as the redeemed amount but is filled with
                // totalCredit instead; for example, 12340 becomes "12.34".
                var string2: String = owner.stringProvider.getString(2131952374)
                string2 = string2.replace("{spydollars}", String.format("%.2f", fragment.totalCredit / 1000.0))
                val spannableStringBuilder2: SpannableStringBuilder = SpannableStringBuilder()
                val labelSpan = ForegroundColorSpan(colorSpanned)
                val labelStart: Int = spannableStringBuilder2.length
                spannableStringBuilder2.append(balanceLabel)
                // The resulting balance text is a colored label, a plain space, the styled amount,
                // a colored ". " and then the colored message. Each span starts at the length
                // taken just before its append.
                spannableStringBuilder2.setSpan(labelSpan, labelStart, spannableStringBuilder2.length, 17)
                val append2: SpannableStringBuilder = spannableStringBuilder2.append(" ")
                val context2: Context = fragment.requireContext()
                val appearanceSpan2 = TextAppearanceSpan(context2, R.style.InterBlack20px)
                val length3: Int = append2.length
                append2.append(string2)
                append2.setSpan(appearanceSpan2, length3, append2.length, 17)
                val dotSpan = ForegroundColorSpan(colorSpanned)
                val length4: Int = append2.length
                append2.append(". ")
                append2.setSpan(dotSpan, length4, append2.length, 17)
                val messageSpan = ForegroundColorSpan(colorSpanned)
                val length5: Int = append2.length
                append2.append(balanceMessage)
                append2.setSpan(messageSpan, length5, append2.length, 17)
                value2.referralConfirmationSpydollarsBalance.setText(append2, TextView.BufferType.SPANNABLE)
                // A fresh kind-1 action is attached here, so back clicks route to the navigator
                // only once this setup has run.
                fragment.headerBinding.profileModificationHeaderBackbutton.setClickListener(ReferralConfirmationSetupAction(owner, 1))
            }
            else -> {
                owner.navigator.onReferralProgramBackClicked()
            }
        }
    }
}
