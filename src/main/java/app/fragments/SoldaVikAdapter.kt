/*
 * Binds one card per storage plan in a RecyclerView and compares each plan with the active
 * subscription. That comparison decides the price text, colours, end date, auto-renewal line,
 * read-only overlay, promo buttons and feature rows. allStoragePlans and
 * activeStorageSubscriptionModel are public state that callers replace before asking for a
 * refresh, as UpdatePlansLambda does before notifyDataSetChanged. The display language and user
 * currency are read once when the adapter is built and handed to each view holder from
 * onCreateViewHolder. onBindViewHolder rewrites the card's texts, visibilities and rows on each
 * call, because holders are reused across positions.
 */
package app.fragments

import app.account.AccountRepository
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.provider.ServerEndpointService
import app.camera.banner.DateStringHelper
import clock.TimeProvider
import factories.StorageSubscription
import flags.FeatureFlag
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.locale.toLocale
import app.navigation.NavigationCallback
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.profile.helper.ProfileCurrencyHelper
import app.profile.base.NavigationDelegate
import dalritor.applink.soldavik.R
import soldavik.SoldaVikModel
import soldavik.SoldaVikUtils
import app.camera.ui.emptyStorageSubscription
import app.ui2.inflateViewInto
import app.settings.ui.setClickListener

/**
 * preferenceService and timeService are read only while the adapter is built. The other
 * constructor parameters stay as properties, and several of them are passed on to each view
 * holder.
 */
class SoldaVikAdapter(
    preferenceService: PreferenceService,
    timeService: TimeProvider,
    val accountRepository: AccountRepository,
    val dateStringHelper: DateStringHelper,
    val profileCurrencyHelper: ProfileCurrencyHelper,
    val stringProvider: StringProvider,
    val profileNavigationDelegate: NavigationDelegate,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val externalBrowserNavigationDelegate: NavigationCallback,
    val serverEndpointService: ServerEndpointService,
) : RecyclerView.Adapter<SoldaVikViewHolder>() {

    /**
     * Starts as an empty subscription built from the time provider, so a bind before real data
     * arrives still has a plan whose id can be compared.
     */
    var activeStorageSubscriptionModel: StorageSubscription = emptyStorageSubscription(timeService)
    /**
     * Empty until assigned, so getItemCount returns 0 and nothing is bound until a caller sets the
     * plans and notifies the adapter.
     */
    var allStoragePlans = listOf<SoldaVikModel>()

    /**
     * Read once here, and view holders created later receive this value, so a language change
     * after construction is not picked up by this adapter.
     */
    private val preferenceCache = preferenceService.getLanguage()
    /**
     * Resolved once from the current account's currency and country ISO, and shared by all
     * holders.
     */
    private val currency = accountRepository.currentAccountModel().let { accountModel ->
        profileCurrencyHelper.getUserCurrency(accountModel.currency, accountModel.countryIso)
    }

    public override fun getItemCount(): Int = allStoragePlans.size

    public override fun onBindViewHolder(viewHolder: SoldaVikViewHolder, opt: Int) {
        // The position indexes allStoragePlans directly, so the list must not shrink between
        // getItemCount and this call.
        val soldaVikModel = allStoragePlans[opt]
        val activeSubscriptionModel = activeStorageSubscriptionModel
        val allStoragePlans = allStoragePlans
        // Read from the repository on each bind, unlike language and currency, so a change to the
        // read-only state shows on the next rebind.
        val isReadOnly = accountRepository.currentAccountModel().isReadOnlyProfile
        val onStartFreeTrialClick = { profileNavigationDelegate.startFreeTrial() }

        // Populate model
        viewHolder.subscription = activeSubscriptionModel

        // Determine if we are the current plan
        val currentPlanObj = activeSubscriptionModel.plan

        // Simplifies to three conditions: this row's id equals the active plan's id, this plan is
        // not free, and the active subscription is not free. Example: with an active paid plan of
        // id 3, row id 3 shows the included text and row id 4 shows its price.
        val isPriceIncluded =
            !(!soldaVikModel.free && activeSubscriptionModel.free ||
                soldaVikModel.id != currentPlanObj.id || soldaVikModel.free)

        val binding = (viewHolder).binding

        binding.soldavikItemName.text = stringProvider.getByStringKey(soldaVikModel.nameKey)
        if (isPriceIncluded) {
            binding.soldavikItemPrice.text = stringProvider.getStringStatic(R.string.soldavik_price_included)
            binding.soldavikItemPrice.textSize = 14.0f
        } else {
            val locale = viewHolder.currentLanguage.toLocale()
            val price = soldaVikModel.price
            // A positive price is formatted with two decimals in the holder's locale and replaces
            // {membership_price}, with the currency symbol in front; for example, 4.5 under a
            // German locale gives 4,50. A price of zero or below uses the free text instead.
            val plural = when {
                price > 0.0 -> {
                    String.format(locale, "%.2f", price).let { formattedPrice ->
                        stringProvider.getStringStatic(R.string.accountsettings_gracemembership_text).replace("{membership_price}", "${viewHolder.profileCurrencyHelper.currencySymbol(viewHolder.currency)}$formattedPrice")
                    }
                }
                else -> stringProvider.getStringStatic(R.string.accountsettings_gracemembership_text_free)
            }

            binding.soldavikItemPrice.text = plural
        }

        // Text color
        val colorId = if (soldaVikModel.id == allStoragePlans.first().id) R.color.dalritorBlue else R.color.grey

        val color = binding.soldavikItemName.context.getColor(colorId)
        binding.soldavikItemName.setTextColor(color)
        binding.soldavikItemPrice.setTextColor(color)

        // Plan info
        binding.soldavikPlaninfo.visibility = View.GONE

        // Trial info
        binding.soldavikTrialinfo.visibility = View.GONE

        // 0 is View.VISIBLE. Visible trial info gets zero bottom padding; otherwise the large
        // default padding is applied.
        if (binding.soldavikTrialinfo.visibility == 0) {
            binding.soldavikItemRoot.setPadding(
                binding.soldavikItemRoot.paddingLeft,
                binding.soldavikItemRoot.paddingTop,
                binding.soldavikItemRoot.paddingRight,
                0,
            )
        } else {
            // getDimension returns pixels as a float, and toInt truncates it.
            val paddingBottom = binding.root.resources.getDimension(R.dimen.padding_default_large).toInt()
            binding.soldavikItemRoot.setPadding(
                binding.soldavikItemRoot.paddingLeft,
                binding.soldavikItemRoot.paddingTop,
                binding.soldavikItemRoot.paddingRight,
                paddingBottom,
            )
        }

        // Plan end date
        binding.soldavikEndplandate.visibility = View.GONE
        // The end date appears only on the row for the active plan, and only when both that plan
        // and the subscription are paid. It is hidden first so that recycled rows lose an old
        // date.
        if (soldaVikModel.id == currentPlanObj.id && !currentPlanObj.free && !activeSubscriptionModel.free) {
            binding.soldavikEndplandate.visibility = View.VISIBLE
            val autoRenew = activeSubscriptionModel.autoRenew
            val endDateBillingCycle = activeSubscriptionModel.endDateBillingCycle

            // The label string depends on autoRenew, and in both cases a space and the formatted
            // end of the billing cycle follow it.
            val dateToEndText = if (autoRenew) {
                stringProvider.getStringStatic(R.string.storage_plan_ends_on) + " " + dateStringHelper.formatDateOnly(endDateBillingCycle)
            } else {
                stringProvider.getStringStatic(R.string.storage_plan_next_payment_date) + " " + dateStringHelper.formatDateOnly(endDateBillingCycle)
            }
            binding.soldavikEndplandate.text = dateToEndText
        }

        // Auto-renewal
        val hidesAutoRenewal = !soldaVikModel.free && activeSubscriptionModel.free || soldaVikModel.id != currentPlanObj.id

        // Works out to the same condition as isPriceIncluded: the active plan id matches, and
        // neither the plan nor the subscription is free. A free row never shows the auto-renewal
        // line.
        val showsAutoRenewal = !hidesAutoRenewal && !soldaVikModel.free
        binding.soldavikAutorenewaltext.text = stringProvider.getStringStatic(R.string.storage_plan_auto_renewal)
        binding.soldavikAutorenewaltext.visibility = if (showsAutoRenewal) View.VISIBLE else View.GONE
        binding.soldavikAutorenewalDivider.visibility = if (showsAutoRenewal) View.VISIBLE else View.GONE

        // isReadOnly
        binding.soldavikDisabledoverlay.visibility = if (isReadOnly) View.VISIBLE else View.GONE

        val isWebRedirect = viewHolder.launchDarklyService.isFlagOn(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED)
        // subscription was assigned the active subscription at the top of this method, so the
        // non-null assertion reads that value.
        val isNotPurchasable = SoldaVikUtils.isNotPurchasable(viewHolder.subscription!!.plan)
        // Branch order matters. A free trial offer wins whatever the flag says. Otherwise, the
        // join-club-only layout needs both the flag and a non-purchasable plan. In every other
        // case the promo container is hidden.
        val hasInsidersClubFreeTrialOffer = viewHolder.freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()

        // --- Free Trial Promo Logic ---
        if (hasInsidersClubFreeTrialOffer) {
            viewHolder.state.debug("SoldaVikItemHolder setPlanPromo: user is eligible for free trial")

            binding.soldavikFreeTrialContainer.visibility = View.VISIBLE

            binding.soldavikFreeTrialDescText.text = stringProvider.getStringStatic(R.string.insiders_free_trial_promo_card_description)

            // Start Free Trial Button
            binding.soldavikFreeTrialStartTrial.visibility = View.VISIBLE
            binding.soldavikFreeTrialStartTrial.text = stringProvider.getStringStatic(R.string.insiders_start_free_trial_button)

            // Clicking runs profileNavigationDelegate.startFreeTrial through the lambda built at
            // the top of the method.
            binding.soldavikFreeTrialStartTrial.setClickListener {
                onStartFreeTrialClick()
            }

            if (isWebRedirect) {
                viewHolder.state.debug("SoldaVikItemHolder setPlanPromo: feature flag ON, showing Join the Club button alongside free trial button")
                binding.soldavikFreeTrialJoinClub.visibility = View.VISIBLE
                binding.soldavikFreeTrialJoinClub.text = stringProvider.getStringStatic(R.string.btn_join_the_club)
                // Builds the join club URI from the current server URL at click time, not at bind
                // time, and opens it through the external browser navigation delegate.
                binding.soldavikFreeTrialJoinClub.setClickListener {
                    viewHolder.externalBrowserNavigationDelegate.navigateToUri(
                        SoldaVikUtils.getJoinClubUri(viewHolder.serverEndpointService.getCurrentServerUrl().url),
                    )
                }
            } else {
                viewHolder.state.debug("SoldaVikItemHolder setPlanPromo: feature flag OFF, hiding Join the Club button")
                binding.soldavikFreeTrialJoinClub.visibility = View.GONE
            }
        } else if (isWebRedirect && isNotPurchasable) {
            // --- Join Club Only (No trial) ---
            viewHolder.state.debug("SoldaVikItemHolder setPlanPromo: webapp redirection enabled, user is not Insiders member, showing Join the Club button")

            binding.soldavikFreeTrialContainer.visibility = View.VISIBLE

            // Hide description text
            binding.soldavikFreeTrialDescText.visibility = View.GONE

            // The primary button is reused here as the join club button, so its text and click
            // listener replace the free trial ones that a recycled holder may still carry.
            binding.soldavikFreeTrialStartTrial.visibility = View.VISIBLE
            binding.soldavikFreeTrialStartTrial.text = stringProvider.getStringStatic(R.string.btn_join_the_club)
            binding.soldavikFreeTrialStartTrial.setClickListener {
                // Open web app in external browser
                viewHolder.externalBrowserNavigationDelegate.navigateToUri(
                    SoldaVikUtils.getJoinClubUri(viewHolder.serverEndpointService.getCurrentServerUrl().url),
                )
            }

            // Hide the secondary button
            binding.soldavikFreeTrialJoinClub.visibility = View.GONE
        } else {
            // Hide container if neither is needed
            binding.soldavikFreeTrialContainer.visibility = View.GONE
        }

        val storage_description = binding.soldavikDescriptioncontainer
        // Rows are appended on every bind, so the container is emptied first; without this, a
        // reused holder would show the rows of every plan it has held.
        storage_description.removeAllViews()
        // Mark the first percent sign of the storage title with a superscript
        var percentSign = "%"
        // Inserts ¹ after the first percent sign only: a title like "Up to 30% more" becomes "Up
        // to 30%¹ more", and text with no percent sign is kept as is. The mark points to the
        // footnote set at the end of this method.
        var storageDescription = stringProvider.getStringStatic(R.string.storage_plan_storage_desc).run {
            val index = this.indexOf(percentSign)
            if (index != -1) {
                val firstChunk = substring(0, index + percentSign.length)
                val secondChunk = substring(index + percentSign.length)
                (firstChunk + "¹" + secondChunk)
            } else {
                this
            }
        }
        viewHolder.addDescriptionRow(
            storageDescription,
            description = stringProvider.getStringStatic(R.string.storage_plan_storage_info_desc),
            iconResId = R.drawable.baseline_storage_24,
            disabled = false,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_allowed_devices_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_allowed_devices_info_desc),
            iconResId = R.drawable.ic_baseline_devices_other_24,
            disabled = false,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_clip_length_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_clip_length_info_desc),
            iconResId = R.drawable.ic_baseline_timer_24,
            disabled = false,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_clip_resolution_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_clip_resolution_info_desc),
            iconResId = R.drawable.baseline_6k_24,
            disabled = false,
        )

        // historyMonths is substituted into both the title and the description, so for a plan with
        // 12, {history_months} becomes 12 in each.
        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_camera_history_desc).replace("{history_months}", (soldaVikModel.historyMonths.toString())),
            description = stringProvider.getStringStatic(R.string.storage_plan_camera_history_info_desc).replace("{history_months}", (soldaVikModel.historyMonths.toString())),
            iconResId = R.drawable.ic_baseline_calendar_today_24,
            disabled = false,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_extra_feature_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_extra_feature_info_desc),
            iconResId = R.drawable.ic_storage_plan_extra_feature,
            disabled = false,
        )

        // extraText ¹ ties this row to the same footnote as the storage title.
        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_full_resolution_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_full_resolution_info_desc),
            iconResId = R.drawable.ic_baseline_camera_alt_24,
            disabled = false,
            extraText = "¹",
        )

        // The last three rows are passed as disabled for every plan, while the first six are not.
        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_time_lapse_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_time_lapse_info_desc),
            iconResId = R.drawable.ic_bkassets_timelapse,
            disabled = true,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_multiple_profiles_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_multiple_profiles_info_desc),
            iconResId = R.drawable.ic_bkassets_multiple_profile,
            disabled = true,
        )

        viewHolder.addDescriptionRow(
            stringProvider.getStringStatic(R.string.storage_plan_human_detection_desc),
            description = stringProvider.getStringStatic(R.string.storage_plan_human_detection_info_desc),
            iconResId = R.drawable.ic_bkassets_object_detection,
            disabled = true,
        )

        // The asterisk and superscript footnotes are rewritten on each bind with the same texts
        // for every plan.
        binding.soldavikDisclaimerAsterisk.text = "* " + stringProvider.getStringStatic(R.string.accountsettings_gracemembership_free_message)

        binding.soldavikDisclaimerSuperscript.text = "¹ " + stringProvider.getStringStatic(R.string.accountsettings_camera_save_tooltip_message)
    }

    /**
     * The view type is ignored, so every position uses the same item layout. Each holder gets the
     * shared helpers plus the language and currency fixed at construction.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, opt: Int): SoldaVikViewHolder {
        val inflateViewInto = parent.context.inflateViewInto(R.layout.soldavik_recyclerview_item, parent)
        return SoldaVikViewHolder(
            inflateViewInto,
            stringProvider,
            dateStringHelper,
            preferenceCache,
            profileCurrencyHelper,
            currency,
            freeInsidersClubTrialHelper,
            launchDarklyService,
            externalBrowserNavigationDelegate,
            serverEndpointService,
        )
    }
}
