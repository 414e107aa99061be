/*
 * Fills the buy full HD screen from the collected packages and the account. With no packages, it
 * only schedules hiding the prices through a delayed post on the main handler. Otherwise it
 * formats both prices with the user's currency symbol and sets the header, package, price and VAT
 * texts. It then adds any positive plan discounts and calls updatePriceVisibility(false). It
 * writes views directly, so it has to run on the main thread, as LoadPricingCoroutine arranges.
 */
package app.profile2

import app.account.model.AccountModel
import app.mainthread.MainHandlerHolder
import app.hd.Measurement
import app.hd.TypeCount
import app.profile.helper.ProfileCurrencyHelper

internal class PriceUpdateCoroutine(
    private val pairs: List<Pair<TypeCount, Measurement>> ?,
    private val owner: BuyFullHdPresenter,
    private val params: AccountModel
) {
    operator fun invoke() {

        if (pairs == null) {
            // The visibility update is posted with a delay of 600 instead of running right away.
            MainHandlerHolder.postDelayed(600) {
                owner.updatePriceVisibility(false)
            }
        } else {
            // This relies on the order CollectPhotoVideoPairsCoroutine uses: photo at index 0,
            // video at index 1. A list shorter than two would throw here.
            val photoHdPackage = pairs[0].first
            val photoHdPackagePrice = pairs[0].second

            val videoHdPackage = pairs[1].first
            val videoHdPackagePrice = pairs[1].second

            val currency = owner.profileCurrencyHelper.getUserCurrency(
                params.currency,
                params.countryIso
            )
            // For example, a price value of 4.5 becomes the currency symbol followed by 4.50.
            // String.format uses the default locale, so the decimal separator may be a comma.
            val photofinalPrice =
                ProfileCurrencyHelper.currencySymbol(currency) + String.format(
                    "%.2f",
                    photoHdPackagePrice.value
                )
            val videofinalPrice =
                ProfileCurrencyHelper.currencySymbol(currency) + String.format(
                    "%.2f",
                    videoHdPackagePrice.value
                )

            owner.fragment.bindingHeader.profileModificationHeaderTitle.text =
                owner.stringProvider.getString2(
                    dalritor.applink.profile.R.string.acc_lblBuyFullHd
                )
            owner.fragment.binding.let { binding ->
                binding.buyfullhdNotes.text =
                    owner.stringProvider.getStringWithKey(
                        dalritor.applink.profile.R.string.pkg_lblSpecialNote
                    ).first
                // The template's {photos_number} placeholder is replaced with the photo package
                // count. The video text below does the same with {videos_number}.
                binding.buyfullhdPackage.text =
                    owner.stringProvider.getString2(
                        dalritor.applink.profile.R.string.pkg_lblPhotoPackage
                    ).replace("{photos_number}", photoHdPackage.count.toString())
                binding.buyfullhdPrice.text = photofinalPrice
                binding.buyfullhdPriceinfo.text = owner.stringProvider.getStringWithKey(
                    dalritor.applink.profile.R.string.pkg_lblVatIncluded
                ).first

                binding.buyfullhdvideoPackage.text = owner.stringProvider.getString2(
                    dalritor.applink.profile.R.string.pkg_lblVideoPackage
                ).replace("{videos_number}", videoHdPackage.count.toString())
                binding.buyfullhdvideoPrice.text = videofinalPrice
                binding.buyfullhdvideoPriceinfo.text = owner.stringProvider.getStringWithKey(
                    dalritor.applink.profile.R.string.pkg_lblVideoVatIncluded
                ).first
            }

            // Both discounts start at 0 and are overwritten from the active subscription plan. A
            // zero or negative discount leaves its discount text unchanged.
            var videoHdDiscount = 0
            var photoHdDiscount = 0
            owner.storageSubscriptionsRepository.getActiveModel().apply {
                photoHdDiscount = plan.hdPhotosDiscountPercent
                videoHdDiscount = plan.hdVideosDiscountPercent
            }

            owner.logger.log(
                "BuyFullHdFragmentController setSoldaVikDiscount videoHdDiscount : " + videoHdDiscount + " photoHdDiscount : " + photoHdDiscount
            )
            if (photoHdDiscount > 0) {

                val discountPhotoValue =
                    owner.stringProvider.getString2(dalritor.applink.profile.R.string.acc_lblDiscount)
                        .replace("{member_discount}", photoHdDiscount.toString())

                owner.fragment.binding.buyfullhdDiscount.text = discountPhotoValue

            }
            if (videoHdDiscount > 0) {
                val discountVideoValue =
                    owner.stringProvider.getString2(dalritor.applink.profile.R.string.acc_lblDiscount)
                        .replace("{member_discount}", videoHdDiscount.toString())

                owner.fragment.binding.buyfullhdVideoDiscount.text = discountVideoValue


            }
            // This runs only after all texts are set, so the prices are updated before the
            // visibility change.
            owner.updatePriceVisibility(false)
        }

    }

}
