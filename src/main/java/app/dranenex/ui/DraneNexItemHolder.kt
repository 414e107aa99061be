/*
 * Renders one transmission plan as a row in a RecyclerView list and decides which of the row's
 * labels, banners and buttons are visible for that plan. The holder sets fixed titles once when it
 * is created. Each later call to bind2 stores the plan and subscription and then works through the
 * row from top to bottom: name, price, discount, photo allowance, remaining photos, banner, days
 * left, end date, plan info, layout anchors, padding and the change-plan button. Holders are
 * reused, so bind2 resets each conditional view to GONE before deciding whether to show it. The
 * two companion checks are also used inside bind2: isTrialPlan drives the trial banner and
 * end-date text, and canUpgradeTo decides whether the change-plan button appears.
 */
package app.dranenex.ui

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountHelpers
import app.camera.CameraTransmissionSubscriptionModel
import app.camera.banner.DateStringHelper
import app.locale.CurrentLanguage
import app.locale.StringProvider
import app.locale.toLocale
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.helper.ProfileCurrencyHelper
import app.dranenex.DraneNexChangePlanHelper
import app.telritro.DraneNexModel
import app.ui2.ContextUtils
import clock.TimeProvider
import gallery.species.ComparatorByKind
import java.time.Duration
import java.util.Currency
import dalritor.applink.dranenex.R
import dalritor.applink.dranenex.databinding.DranenexRecyclerviewItemBinding
import soldavik.SoldaVikUtils
import subscription.storage.StorageSubscriptionsRepository

/**
 * Takes every string, currency, date, clock and plan dependency through its constructor, so
 * binding a row reads no global state except what these collaborators return.
 */
class DraneNexItemHolder(
    view: View,
    private val stringProvider: StringProvider,
    private val profileCurrencyHelper: ProfileCurrencyHelper,
    private val currentLanguage: CurrentLanguage,
    private val currency: Currency,
    private val dateStringHelper: DateStringHelper,
    private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val timeService: TimeProvider,
    private val draneNexChangePlanHelper: DraneNexChangePlanHelper,
    ) : RecyclerView.ViewHolder(view) {

    /**
     * Set at the start of each bind2 call; reading either lateinit property before the first bind2
     * throws UninitializedPropertyAccessException.
     */
    lateinit var draneNexModel: DraneNexModel
    lateinit var cameraTransmissionSubscriptionModel: CameraTransmissionSubscriptionModel
    /**
     * View binding created once over the holder's view and reused for every plan this holder
     * shows.
     */
    val binding = DranenexRecyclerviewItemBinding.bind(view)
    private val logger = Logger2(LogLevel.NONE, false, 0)

    companion object {
        // Treats a plan as a trial when it is the subscription's current plan and the plan is
        // paid, but the subscription itself is marked free. Because of the == true check, a null
        // isFree counts as not a trial.
        fun isTrialPlan(draneNexModel: DraneNexModel,
                        currentDraneNex: DraneNexModel?,
                        transmissionSubscription: CameraTransmissionSubscriptionModel): Boolean {
            return draneNexModel.id == currentDraneNex?.id  && !draneNexModel.isFree && transmissionSubscription.isFree == true
        }
        // Reports whether candidatePlan should be offered as an upgrade from currentPlan, using
        // only the order that ComparatorByKind gives the two plans.
        fun canUpgradeTo(
            currentPlan: DraneNexModel?,
            candidatePlan: DraneNexModel?,
        ): Boolean {
            // A null plan or an inactive plan on either side means no upgrade is offered.
            if (currentPlan == null || candidatePlan == null || !currentPlan.isActive || !candidatePlan.isActive) return false
            // Sorts just the two plans, so each index is either 0 or 1.
            val sorted = mutableListOf(currentPlan, candidatePlan).sortedWith(ComparatorByKind(23))
            val currentIndex = sorted.indexOfFirst { it.id == currentPlan.id }
            val candidateIndex = sorted.indexOfFirst { it.id == candidatePlan.id }
            // The candidate must sort ahead of the current plan: candidate at 0 and current at 1
            // gives true. When both plans share an id, indexOfFirst returns 0 for both and the
            // result is false.
            return currentIndex >= 0 && candidateIndex >= 0 && candidateIndex < currentIndex
        }
    }

    init {
        // These texts do not depend on the bound plan, so they are set once here rather than on
        // every bind.
        binding.dranenexCurrentplan.text = stringProvider.getString2(R.string.transmission_plan_current_plan)
        // Capitalises the first letter of each space-separated word, so a description of "renews
        // every month" is shown as "Renews Every Month".
        binding.dranenexAutorenewaltext.text = stringProvider.getString2(R.string.transmission_plan_description)
            .split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
        binding.dranenexThismonthTitle.text = stringProvider.getString2(R.string.transmission_plan_remaining_photos_for_this_month)
    }

    /**
     * Styles the bottom banner in one of two looks: the trial look is used for trial and
     * discontinued-plan notices, and the other look for the plan's own banner text. Drawables and
     * colours are resolved from the holder's root context.
     */
    private fun setBottomBannerStyle(binding: DranenexRecyclerviewItemBinding, isTrialPlan:Boolean) {
        if(isTrialPlan){
            binding.dranenexBottombanner.background = this.binding.root.context.getDrawable(R.drawable.bg_plan_trial_banner)
            binding.dranenexBottombanner.setTextColor(this.binding.root.context.getColor(R.color.text_color_dark))
            binding.dranenexBottombanner.setTextAppearance(R.style.smallestText_bold)
        } else {
            binding.dranenexBottombanner.background = this.binding.root.context.getDrawable(R.drawable.bg_pink_banner_top_rounded)
            binding.dranenexBottombanner.setTextColor(this.binding.root.context.getColor(R.color.text_color))
            binding.dranenexBottombanner.setTextAppearance(R.style.smallText)
        }
    }
    /**
     * Fills the whole row for one plan. subscriptionModel describes the user's current
     * subscription and its plan, and isMonthlySubscription picks which price is shown.
     */
    @SuppressLint("SetTextI18n")
    fun bind2 (draneNexModel: DraneNexModel,
               subscriptionModel: CameraTransmissionSubscriptionModel,
               isMonthlySubscription: Boolean,
               isReadOnlyProfile: Boolean) {
        this.draneNexModel = draneNexModel
        this.cameraTransmissionSubscriptionModel = subscriptionModel
        val currentDraneNexModel = subscriptionModel.draneNexModel
        val isPlanAFreePlan = draneNexModel.isFree

        binding.dranenexItemName.text = stringProvider.getByStringKey(draneNexModel.planName)
        // Every "current plan" decision below comes from this id match between the row's plan and
        // the subscription's plan.
        val isCurrentPlan = currentDraneNexModel?.id == draneNexModel.id

        binding.dranenexCurrentplan.isVisible = isCurrentPlan

        val planPricePerMonthIfPaidMonthly = draneNexModel.pricePerMonthIfPaidPerMonth
        val planPricePerMonthIfPaidYearly = draneNexModel.pricePerMonthIfPaidAnnually

        // A free plan that still has a monthly price becomes INVISIBLE, so it keeps its space in
        // the layout. A free plan with a zero price becomes GONE.
        if (isPlanAFreePlan && planPricePerMonthIfPaidMonthly > 0.00F) {
            binding.dranenexItemPrice.visibility = View.INVISIBLE
        } else {
            if (isPlanAFreePlan){
                binding.dranenexItemPrice.visibility = View.GONE
            } else {
                // The billing mode only picks which price is printed. Whether the template or the
                // alternative text is used is decided by the monthly price alone.
                val planPrice = if (isMonthlySubscription) {
                    planPricePerMonthIfPaidMonthly
                } else {
                    planPricePerMonthIfPaidYearly
                }
                val planPriceText = if(planPricePerMonthIfPaidMonthly > 0f) {
                    val locale = currentLanguage.toLocale()
                    val planPriceTextTmpl = stringProvider.getString2(R.string.transmission_plan_pricetmpl)
                    val currencySymbol = profileCurrencyHelper.currencySymbol(currency)
                    // "%.0f" drops the decimals with rounding, so a monthly price of 4.99 with a
                    // "$" symbol fills the placeholder with "$5", using number formatting for the
                    // current language.
                    planPriceTextTmpl.replace(
                        "{transmission_plan_price}",
                        currencySymbol + String.format(locale,"%.0f",planPrice)
                    )
                } else stringProvider.getString2(R.string.transmission_plan_price_care)

                binding.dranenexItemPrice.text = planPriceText
                binding.dranenexItemPrice.visibility = View.VISIBLE
            }
        }
        // The discount comes from the repository's active subscription plan, not from this row's
        // plan, so every paid row shows the same discount value.
        val memberDiscount = storageSubscriptionsRepository.getActiveModel().plan.memberDiscount
        if (!isPlanAFreePlan && memberDiscount > 0) {
            val memberDiscountText =
                stringProvider.getString2(R.string.transmission_plan_member_discount)
                    .replace("{member_discount}", memberDiscount.toString())
            binding.dranenexItemDiscount.visibility = View.VISIBLE
            binding.dranenexItemDiscount.text = memberDiscountText
        } else {
            binding.dranenexItemDiscount.visibility = View.GONE
        }

        // Reset first because a recycled holder may still show the text from a previous plan. It
        // is shown only for the current plan when that plan is discontinued, or when it is paid
        // and not a trial.
        binding.dranenexAutorenewaltext.visibility = View.GONE
        val isPlanAvailable = draneNexModel.isActive
        if (isCurrentPlan) { // this is current plan
            if(!isPlanAvailable){ // user is on old discontinued plans
                binding.dranenexAutorenewaltext.visibility = View.VISIBLE
            } else if (!draneNexModel.isFree && !isTrialPlan(draneNexModel, currentDraneNexModel, subscriptionModel)) {
                binding.dranenexAutorenewaltext.visibility = View.VISIBLE
            }
        }

        val draneNexItemBg = if (isCurrentPlan) {
            R.drawable.bg_transmission_plan_highlighted
        } else {
            R.drawable.bg_transmission_plan
        }
        binding.dranenexItemRoot.background = itemView.context.getDrawable(draneNexItemBg)

        // Plans with a photoCountPerMonth of zero are drawn in the disabled colour. The same zero
        // value is also what selects the "unlimited" text below.
        val textColorId = when {
            draneNexModel.photoCountPerMonth == 0 -> R.color.text_color_disabled
            else -> R.color.text_color
        }
        val textColor = binding.root.context.getColor(textColorId)
        binding.dranenexItemName.setTextColor(textColor)
        binding.dranenexItemPrice.setTextColor(textColor)
        binding.dranenexItemPhotocountpermonth.setTextColor(textColor)
        // Photo count per month
        if (draneNexModel.photoCountPerMonth == 0) {
            binding.dranenexItemPhotocountpermonthDescription.visibility = View.GONE
            val unlimitedPhotoCountText =
                stringProvider.getString2(R.string.transmission_plan_unlimited)
            // The unlimited word is bolded by placing it inside <b> tags in the template before
            // the HTML is parsed.
            binding.dranenexItemPhotocountpermonth.text =
                Html.fromHtml(
                    stringProvider.getString2(R.string.transmission_plan_unlimited_photocountpermonth).replace("{unlimited_style_string}", "<b>$unlimitedPhotoCountText</b>"),
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.dranenexItemPhotocountpermonth.text =
                Html.fromHtml( "<b>${draneNexModel.photoCountPerMonth}</b>",
                    Html.FROM_HTML_MODE_LEGACY)
            binding.dranenexItemPhotocountpermonthDescription.text =
                stringProvider.getString2(R.string.transmission_plan_photocountpermonth_description)
            binding.dranenexItemPhotocountpermonthDescription.visibility = View.VISIBLE
        }

        // Remaining photos
        binding.dranenexThismonthTitle.visibility = View.GONE
        binding.dranenexThismonthDayleft.visibility = View.GONE
        binding.dranenexThismonthProgress.visibility = View.GONE
        binding.dranenexThismonthProgresstext.visibility = View.GONE
        // Show "Remaining photos" info only for the current plan when it has a monthly photo limit.
        if(isCurrentPlan && draneNexModel.photoCountPerMonth > 0) {
            binding.dranenexThismonthTitle.visibility = View.VISIBLE
            binding.dranenexThismonthDayleft.visibility = View.VISIBLE
            binding.dranenexThismonthProgress.visibility = View.VISIBLE
            binding.dranenexThismonthProgresstext.visibility = View.VISIBLE
            // The progress bar runs from 0 to the plan's monthly limit. For example, 40 photos
            // left on a 100-photo plan fills 40% and reads "40 / 100".
            binding.dranenexThismonthProgress.max = draneNexModel.photoCountPerMonth
            val photoCount = subscriptionModel.photoCount
            if (photoCount != null) {
                val thisMonthCountLeft = photoCount.primary
                binding.dranenexThismonthProgress.progress = thisMonthCountLeft ?: 0
                binding.dranenexThismonthProgresstext.text =
                    "${thisMonthCountLeft} / ${draneNexModel.photoCountPerMonth}"
            } else {
                binding.dranenexThismonthProgress.progress = 0
                binding.dranenexThismonthProgresstext.text =
                    stringProvider.getString2(R.string.transmission_plan_loading)
            }
        }

        // Banner priority for the current plan is: discontinued notice first, then the trial
        // notice, then the plan's own bannerText. Other rows can show only bannerText.
        binding.dranenexBottombanner.visibility = View.GONE
        val planDiscontinuedWarning = draneNexModel.bannerText
        val subscriptionValidUntilDate = subscriptionModel.endDateBillingCycle

        if (isCurrentPlan) {
            if(!currentDraneNexModel!!.isActive) {
                binding.dranenexBottombanner.visibility = View.VISIBLE
                binding.dranenexBottombanner.text = stringProvider.getString2(R.string.isaved_plan_discontinued_disclaimer)
                setBottomBannerStyle(binding, true)
            }
            else if(isTrialPlan(draneNexModel, currentDraneNexModel, subscriptionModel)) {
                binding.dranenexBottombanner.visibility = View.VISIBLE
                // Whole days from now until the end of the billing cycle. toDays truncates, so 36
                // hours left gives 1, and the one-day template is used for any value of 1 or less.
                val remainDayCount = Duration.between(
                    timeService.now2(),
                    subscriptionValidUntilDate
                ).toDays().toInt()
                val planTrialDisclaimerTmpl = if (remainDayCount > 1) {
                    stringProvider.getString2(R.string.transmission_plan_trial_remaining_disclaimer)
                } else {
                    stringProvider.getString2(R.string.transmission_plan_trial_remaining_disclaimer_oneDay)
                }
                // The trial template is given both the subscription's reminder interval and the
                // remaining day count.
                val planTrialDisclaimer =
                    planTrialDisclaimerTmpl.replace("{trial_duration}", subscriptionModel.getReminderIntervalDays().toString())
                        .replace("{trial_days_left}", remainDayCount.toString())

                binding.dranenexBottombanner.text = planTrialDisclaimer
                setBottomBannerStyle(binding, true)
            } else if (planDiscontinuedWarning != null) {
                binding.dranenexBottombanner.visibility = View.VISIBLE
                binding.dranenexBottombanner.text = stringProvider.getByStringKey(planDiscontinuedWarning)
                setBottomBannerStyle(binding, false)
            }
        } else {
            if (planDiscontinuedWarning != null) {
                binding.dranenexBottombanner.visibility = View.VISIBLE
                binding.dranenexBottombanner.text = stringProvider.getByStringKey(planDiscontinuedWarning)
                setBottomBannerStyle(binding, false)
            }
        }

        // Days left
        val daysLeft = subscriptionModel.daysLeft ?: -1
        if (daysLeft < 0) {
            binding.dranenexThismonthDayleft.text = stringProvider.getString2(R.string.transmission_plan_loading)
        } else {
            val planDayLeftText = if(daysLeft <= 1)
                stringProvider.getString2(R.string.transmission_plan_day_left)
            else
                stringProvider.getString2(R.string.transmission_plan_days_left)
            binding.dranenexThismonthDayleft.text = "$daysLeft ${planDayLeftText}"
        }

        // End plan date
        binding.dranenexEndplandate.visibility = View.GONE
        val isAutoRenewal = subscriptionModel.isAutoRenew
        if (isCurrentPlan) {
            if(!isPlanAvailable){
                binding.dranenexEndplandate.visibility= View.VISIBLE
                binding.dranenexEndplandate.text = stringProvider.getString2(R.string.transmission_plan_service_ends_on) + dateStringHelper.formatDateOnly(subscriptionValidUntilDate)
            } else {
                if (!draneNexModel.isFree &&
                    !isTrialPlan(
                        draneNexModel,
                        currentDraneNexModel,
                        this.cameraTransmissionSubscriptionModel
                    )
                ) {
                    binding.dranenexEndplandate.visibility = View.VISIBLE
                    // Only an explicit true counts as auto-renewing. A null value falls through to
                    // the "service ends on" wording.
                    val specificPlanEndText = if (isAutoRenewal == true)
                    {
                        stringProvider.getString2(R.string.transmission_plan_automatic_renewal_on) + " " + dateStringHelper.formatDateOnly(
                            subscriptionValidUntilDate
                        )
                    } else
                    {
                        stringProvider.getString2(R.string.transmission_plan_service_ends_on) + " " + dateStringHelper.formatDateOnly(
                            subscriptionValidUntilDate
                        )
                    }
                    binding.dranenexEndplandate.text = specificPlanEndText
                }
            }
        }

        // The first matching case wins. A discontinued plan shows info on any row, not just the
        // current one. The last case requires isAutoRenewal to be exactly false, so a null value
        // shows no info.
        binding.dranenexPlaninfo.visibility = View.GONE
        if(!isPlanAvailable){
            val activePlan = storageSubscriptionsRepository.getActiveModel().plan
            // The wording depends on whether the repository's active plan is purchasable, not on
            // this row's plan.
            val planDiscontinueInfo = if(SoldaVikUtils.isNotPurchasable(activePlan))
                stringProvider.getString2(R.string.transmission_plan_end_date_info_others)
            else
                stringProvider.getString2(R.string.transmission_plan_end_date_info_forever)
            binding.dranenexPlaninfo.text = planDiscontinueInfo
            binding.dranenexPlaninfo.visibility = View.VISIBLE
        } else if (isCurrentPlan && isPlanAFreePlan && !(planPricePerMonthIfPaidMonthly > 0.00F)) {
            binding.dranenexPlaninfo.text = stringProvider.getString2(R.string.transmission_plan_end_data_info_free)
            binding.dranenexPlaninfo.visibility = View.VISIBLE
        } else if (isTrialPlan(draneNexModel, currentDraneNexModel, subscriptionModel)) {
            binding.dranenexPlaninfo.text = stringProvider.getString2(R.string.transmission_plan_end_data_info_trial)
            binding.dranenexPlaninfo.visibility = View.VISIBLE
        } else if(isCurrentPlan && !draneNexModel.isFree&& !isTrialPlan(draneNexModel, currentDraneNexModel,subscriptionModel) &&
            isAutoRenewal == false) {
            val activePlan = storageSubscriptionsRepository.getActiveModel().plan
            val planDiscontinueInfo = if(SoldaVikUtils.isNotPurchasable(activePlan))
                stringProvider.getString2(R.string.transmission_plan_end_date_info_others)
            else
                stringProvider.getString2(R.string.transmission_plan_end_date_info_forever)
            binding.dranenexPlaninfo.text = planDiscontinueInfo
            binding.dranenexPlaninfo.visibility = View.VISIBLE
        }

        // This must run after the end-date visibility is decided. Plan info is anchored under the
        // end date when it is shown, and otherwise under the progress view, so the row does not
        // keep a gap.
        if(binding.dranenexEndplandate.visibility == View.VISIBLE) {
            val layoutParams = binding.dranenexPlaninfo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.dranenexEndplandate.id
            binding.dranenexPlaninfo.layoutParams = layoutParams
        } else {
            val layoutParams = binding.dranenexPlaninfo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.trasmissionplanThismonthProgressView.id
            binding.dranenexPlaninfo.layoutParams = layoutParams
        }

        // An unselectable plan gets a visible disabled overlay and a foreground colour. A
        // selectable plan has its foreground cleared, which removes any foreground left by a
        // recycled row.
        val isPlanSelectable = draneNexModel.isSelectable
        binding.dranenexDisabledoverlay.isVisible = !isPlanSelectable
        binding.dranenexItemRoot.foreground = if(isPlanSelectable)
            null
        else
            binding.root.context.getDrawable(R.color.bg_selectable_item)

        // When a banner is shown, the side and bottom padding is 1dp if the plan has bannerText,
        // and otherwise 0; a trial or discontinued banner with no bannerText gets 0. Without a
        // banner, only the bottom padding is reset, from the dimension resource.
        if (binding.dranenexBottombanner.visibility == View.VISIBLE) {
            val margin = if(planDiscontinuedWarning != null) ContextUtils.dpToPx(binding.root.context, 1) else 0
            binding.dranenexItemRoot.setPadding(
                margin,
                binding.dranenexItemRoot.paddingTop,
                margin,
                margin)
        } else {
            val paddingPx = binding.root.resources.getDimension(R.dimen.plan_item_bottom_padding).toInt()
            binding.dranenexItemRoot.setPadding(
                binding.dranenexItemRoot.paddingLeft,
                binding.dranenexItemRoot.paddingTop,
                binding.dranenexItemRoot.paddingRight,
                paddingPx)
        }

        binding.dranenexChangeplan.text =
            stringProvider.getString2(R.string.transmission_plan_change_plan_btn_title)
        logger.debug("DraneNexItemHolder setUpgradeBtnPlan isReadOnlyProfile ${isReadOnlyProfile}" )
        logger.debug("DraneNexItemHolder setUpgradeBtnPlan isUserEligibleForChangePlanBtn ${draneNexChangePlanHelper.isChangePlanButtonEnabled()}")
        AccountHelpers.logBoolean("DraneNexItemHolder setUpgradeBtnPlan draneNexCanUpgradeTo ", canUpgradeTo(currentDraneNexModel, draneNexModel), logger)
        // The change-plan button is shown only when the profile is not read-only, the helper
        // enables the button, and canUpgradeTo places this row's plan ahead of the current one.
        binding.dranenexChangeplan.visibility = if(isReadOnlyProfile || !draneNexChangePlanHelper.isChangePlanButtonEnabled() || !canUpgradeTo(currentDraneNexModel, draneNexModel)) View.GONE else View.VISIBLE


    }


}
