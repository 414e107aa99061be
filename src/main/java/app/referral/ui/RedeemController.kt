package app.referral.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.TooltipHelper
import app.locale.StringProvider
import app.settings.ui.LifecycleObservers
import dalritor.applink.profile.databinding.ReferralFragmentBinding
import dalritor.applink.referral.ReferralFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.PromoNetworkService

/**
 * The referral screen: a promo code is typed and redeemed; a valid code leads to the confirmation
 * screen, any other outcome shows the error under the field.
 */
class RedeemController(
    val fragment: ReferralFragment,
    val stringProvider: StringProvider,
    val repository: PromoNetworkService,
    val loadingIndicator: LoadingOverlayHelper,
    val navigator: ReferralNavigator,
    val tooltipHelper: TooltipHelper,
) {
    val keyboardHelper = ReferralKeyboardHelper(fragment)

    init {
        LifecycleObservers.addOnCreateObserver(ReferralScreenSetupAction(this, 0), fragment)
    }

    /** Redeems the code in the field; the result is shown when the server answers. */
    fun redeem() {
        showError(false)
        loadingIndicator.showLoading()
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            redeemReferralPromoCode(this@RedeemController)
        }
    }

    fun handleRedeemBtnClick() = redeem()

    fun onPromoCodeImeAction() = redeem()

    fun onExplanationLinkClicked(binding: ReferralFragmentBinding) {
        tooltipHelper.toggleTooltip(binding.referralExplanationLink)
    }

    fun showError(show: Boolean) {
        fragment.binding.referralPromoCodeError.visibility = if (show) View.VISIBLE else View.GONE
    }
}
