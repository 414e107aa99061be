/*
 * Binds membership rows into a RecyclerView with one inflated plan item per row, filling a fixed
 * label and a status line. The status text and color depend on the subscription. Each bind builds
 * the status from localized templates. It shows a gift title for plans that SoldaVikUtils reports
 * as not purchasable. When auto-renew is on, it shows renewal text with the end date and price.
 * Otherwise it shows ending text, chosen by comparing the billing-cycle end with the current time.
 */
package membership.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.profile.base.NavigationDelegate
import app.ui2.ContextUtils.inflateViewInto
import connectivity.ConnectivityState
import profilehelper.ProfileLanguageHelper
import dalritor.applink.profile.R
import soldavik.SoldaVikUtils
import java.time.ZonedDateTime
import java.util.Locale

class MembershipPlanAdapter constructor(
  val context: Context,
  val stringProvider: StringProvider,
  val dateStringHelper: DateStringHelper,
  val profileNavigationDelegate: NavigationDelegate,
  val connectivityState: ConnectivityState
) : RecyclerView.Adapter<PlanViewHolder>() {

  /**
   * A plain property, so assigning a new list does not notify the RecyclerView by itself.
   */
  var items: List<MembershipRow> = emptyList()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): PlanViewHolder {
    val view = parent.context.inflateViewInto(R.layout.profile_plan_item, parent)
    return PlanViewHolder(view, profileNavigationDelegate, connectivityState)
  }

  override fun getItemCount(): Int {
    return items.count()
  }

  override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
    val membership = items[position].model
    val accountPlanHelper = ProfileLanguageHelper(membership, context, stringProvider, dateStringHelper)
    holder.binding.planNameLabel.text = stringProvider.getString2(R.string.profile_plan_name)
    // The not-purchasable test is checked first, so a gift plan shows the gift title even when
    // isAutoRenew is true.
    holder.binding.planName.text = if (SoldaVikUtils.isNotPurchasable(membership.plan)) {
      stringProvider.getString2(R.string.membership_gift_title).uppercase(Locale.ROOT)
    } else if (membership.isAutoRenew) {
      // The {date} and {price} placeholders are filled by plain text replacement; a plan price of
      // 4.99 becomes "$4.99", with a literal dollar sign prefixed.
      stringProvider.getString2(R.string.profile_auto_renewal_on)
        .replace(
          oldValue = "{date}",
          newValue = dateStringHelper.formatDateOnly(membership.endDateBillingCycle)
        )
        .replace(
          oldValue = "{price}",
          newValue = "\$${membership.plan.price}"
        )
    } else {
      val now = ZonedDateTime.now()
      // An end time equal to or before now counts as past and selects the end_on template.
      val content = if (membership.endDateBillingCycle.isAfter(now)) {
        stringProvider.getString2(R.string.profile_auto_renewal_off_end_in)
      } else {
        stringProvider.getString2(R.string.profile_auto_renewal_off_end_on)
      }
      content.replace(
        oldValue = "{date}",
        newValue = dateStringHelper.formatDateOnly(membership.endDateBillingCycle)
      )
    }
    // The color follows the same not-purchasable test as the text, so gift rows are mid grey and
    // all others primary dark.
    holder.binding.planName.setTextColor(
      context.getColor(
        if (SoldaVikUtils.isNotPurchasable(membership.plan)) {
          R.color.mid_grey
        } else {
          R.color.primary_dark
        }
      )
    )
  }
}
