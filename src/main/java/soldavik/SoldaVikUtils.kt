package soldavik

import app.locale.StringKey

/**
 * Upgradable, free or inactive plans cannot be bought.
 */
fun SoldaVikModel.isNotPurchasable(): Boolean {
  return isUpgradable || isFree || !isActive
}

fun SoldaVikModel.isPurchasable() = isNotPurchasable().not()

/**
 * Placeholder with a blank id. Its name keys are fixed, not derived from that id.
 */
val EMPTY_PLAN = SoldaVikModel(
  id = "",
  name = "",
  isFree = false,
  isActive = false,
  historyMonths = 0,
  price = 0.0,
  hdPhotosDiscountPercent = 0,
  hdVideosDiscountPercent = 0,
  speciesForFilters = emptyList(),
  speciesForNotifications = emptyList(),
  favoriteLimit = 0,
  isUpgradable = false,
  nameStringKey = StringKey("storage_subscription_plan_id_CasualHunter"),
  subscribedNameStringKey = StringKey("storage_subscription_plan_id_CasualHunter_subscribed")
)

/** The plan checks under the object name that their callers use. */
object SoldaVikUtils {
  val EMPTY_PLAN: SoldaVikModel get() = soldavik.EMPTY_PLAN

  /** The plan assumed when an account's subscription names none. */
  val defaultPlan: SoldaVikModel get() = soldavik.EMPTY_PLAN

  fun isPurchasable(activePlan: SoldaVikModel): Boolean = activePlan.isPurchasable()

  fun isNotPurchasable(plan: SoldaVikModel): Boolean = plan.isNotPurchasable()

  fun isFreePlan(plan: SoldaVikModel): Boolean = plan.isFree

  /** A paid plan, active. */
  fun isPremium(plan: SoldaVikModel): Boolean = !plan.isFree && plan.isActive

  /** Members of the club are those on a paid plan. */
  fun isInsidersClub(plan: SoldaVikModel): Boolean = isPremium(plan)

  /**
   * Joining the club happens on the web app: its Insiders Club page under [webappUrl], the page that
   * ServerEndpointService.insidersClubPurchaseUrl opens for the same redirection flag.
   */
  fun getJoinClubUri(webappUrl: String): android.net.Uri = android.net.Uri.parse("$webappUrl/insiders-club")
}
