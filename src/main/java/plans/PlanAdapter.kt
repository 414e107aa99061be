/*
 * Fills a RecyclerView list with one row per camera, showing its transmission plan name, a billing
 * line and an upgrade button. The caller sets items and the optional storage subscription, and
 * each bind reads them anew. A fresh PlanHelper per row supplies the plan, its label key and the
 * upgrade state. The subscription, when active, changes the billing cycle, the dates and the
 * prices.
 */
package plans

import dalritor.applink.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.applink.prefs.PreferenceService
import app.camera.BillingCycle
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.locale.toLocale
import app.profile.base.NavigationDelegate
import app.settings.ui.isAfterDate
import app.ui2.ContextUtils.inflateViewInto
import connectivity.ConnectivityState
import factories.StorageSubscription
import java.time.ZonedDateTime
import java.util.Locale

class PlanAdapter(preferenceService: PreferenceService,
    private val stringProvider: StringProvider,
    private val dateStringHelper: DateStringHelper,
    private val navigation: NavigationDelegate,
    private val connectivity: ConnectivityState,) : RecyclerView.Adapter<PlanViewHolder>() {
    /**
     * Read once at construction and reused to format prices on every bind.
     */
    private val language = preferenceService.language2
    var items = listOf<PlanItem>()
    var subscription: StorageSubscription? = null

    /**
     * A new PlanHelper is built on each bind, so changes to subscription or items show once the
     * row is rebound.
     */
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val camera = items[position].model
        val planHelper = PlanHelper(camera, language, stringProvider, dateStringHelper, subscription)
        val subModel = camera.transmissionSubscriptionModel
        holder.plan = camera
        val binding = holder.binding
        // The plan name below reads "<label> - <cycle>". A paid model, or a free model on a free
        // plan, shows just the label. Otherwise the trial template gets the label and the reminder
        // interval in days. The cycle is one year when billing is annual, or when the plan is
        // Basic and the subscription is active. Otherwise it is the one-month string, lowercased
        // with its first letter upper-cased.
        binding.cameraTitle.text = camera.title
        // PLANO
        binding.planName.text = "${if (subModel.isFree != true
                || (planHelper.getPlan()?.isFree==true)) stringProvider.getByStringKey(planHelper.getPlanLabel())
                else 
                    stringProvider.getString(R.string.transmission_plan).replace("{transmission_plan}", stringProvider.getByStringKey(planHelper.getPlanLabel())).replace("{trial_duration}", subModel.getReminderIntervalDays().toString())} - ${if (subModel.paymentFrequency == BillingCycle.ANNUAL)
                        stringProvider.getString(R.string.billing_cycle_1_Year)
                    else if (subscription?.isActive == true &&
                        planHelper.getPlan()?.name == "Basic") stringProvider.getString(R.string.billing_cycle_1_Year)
                    else stringProvider.getString(R.string.billing_cycle_1_month).lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }}"
        // The Free plan shows the due date from the model's month-end billing cycle.
        binding.detailPlanName.text = if(planHelper.getPlan()?.name == "Free") {
            stringProvider.getString(R.string.payment_due_on).replace(
                "{date}",
                dateStringHelper.formatDateOnly(subModel.monthEndBillingCycle)
            )
        } else {
            // An active subscription on the Basic plan takes its dates from the subscription, not
            // from the camera's model.
            if (planHelper.getPlan()?.name == "Basic" && subscription?.isActive == true) {
                // Falls back to an empty string when the subscription is null or its date cannot
                // be formatted.
                if (subscription?.isAutoRenew == true) {
                    subscription?.let { subscription ->
                        dateStringHelper.formatDateOnly(subscription.endDateBillingCycle)?.let {
                            stringProvider.getString(R.string.payment_due_on).replace("{date}", it)
                        }
                    } ?: ""
                } else {
                    // Without auto-renew, the text says "expires" if the end date is still ahead
                    // of now, and "expired" otherwise.
                    subscription?.let { subscription ->
                        dateStringHelper.formatDateOnly(subscription.endDateBillingCycle)?.let {
                            stringProvider.getString(
                                if (subscription.endDateBillingCycle.isAfterDate(ZonedDateTime.now())) R.string.subscription_expires_on
                                else R.string.subscription_expired_on
                            ).replace("{date}", it)
                        }
                    } ?: ""
                }
            } else {
                // Other plans with auto-renew fill both {date} and {price} in the next-payment
                // template.
                if (subModel.isAutoRenew == true) {
                    val paymentDueOn = stringProvider.getString(
                        R.string.next_payment_on
                    ).replace(
                        "{date}",
                        dateStringHelper.formatDateOnly(subModel.endDateBillingCycle)
                    )
                    // Picks the yearly or monthly price by the model's billing cycle, using the
                    // Insiders Club price when the subscription is active.
                    val price = if (subModel.paymentFrequency == BillingCycle.ANNUAL) {
                        if (subscription?.isActive == true) planHelper.getPlan()?.pricePerYearInsidersClub else planHelper.getPlan()?.pricePerYear
                    } else {
                        if (subscription?.isActive == true) planHelper.getPlan()?.pricePerMonthIfPaidPerMonthInsidersClub
                        else planHelper.getPlan()?.pricePerMonthIfPaidPerMonth
                    }
                    // Two decimals in the user's locale after a dollar sign, so 4.5 becomes
                    // "$4.50", or "$4,50" in a comma-decimal locale.
                    val formattedPrice =
                        "$" + String.format(language.toLocale(), "%.2f", price)
                    paymentDueOn.replace(
                        "{price}",
                        formattedPrice
                    )
                } else {
                    // The same expires/expired choice, made from the model's own end date.
                    stringProvider.getString(
                        if (subModel.endDateBillingCycle.isAfterDate(ZonedDateTime.now()))
                            R.string.subscription_expires_on
                        else R.string.subscription_expired_on
                    ).replace(
                        "{date}",
                        dateStringHelper.formatDateOnly(subModel.endDateBillingCycle)
                    )
                }
            }

        }

        binding.planUpgradeBtn.text = planHelper.upgradeLabel
        // Hidden unless the plan is upgradable. A missing plan also hides it.
        binding.planUpgrade.visibility = if (planHelper.showUpgrade == true) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = items.size

    /**
     * Inflates the row layout and hands the adapter's navigation and connectivity to each holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val context = parent.context
        return PlanViewHolder(
            context.inflateViewInto(R.layout.camera_plan_item, parent),
            navigation,
            connectivity
        )
    }
}
