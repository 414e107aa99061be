package soldavik

import app.emptystate.SpeciesFilter
import app.locale.StringKey

/**
 * Non-null view of a plan. The mapper turns missing fields into false, zero or empty values.
 */
class SoldaVikModel(
  val id: String,
  val name: String,
  val isFree: Boolean,
  val isActive: Boolean,
  val historyMonths: Int,
  val price: Double,
  val hdPhotosDiscountPercent: Int,
  val hdVideosDiscountPercent: Int,
  val speciesForFilters: List<SpeciesFilter>,
  val speciesForNotifications: List<SpeciesFilter>,
  val favoriteLimit: Int,
  val isUpgradable: Boolean,
  val nameStringKey: StringKey,
  val subscribedNameStringKey: StringKey,
  /** The plan's discount on transmission plans, in percent (the plan list's member discount). */
  val memberDiscount: Int = 0,
  /** The HD photos that the plan includes (the gallery's HD filter is preselected when there are any). */
  val hdPhotoCount: Int = 0
) {
  /** [isFree] and [nameStringKey] under the names that the storage plan list reads. */
  val free: Boolean get() = isFree
  val nameKey: StringKey get() = nameStringKey

  /** The plan's subscribed-name key, which the profile header labels the active plan by (StringProvider.getPlanLabel). */
  val type: StringKey get() = subscribedNameStringKey
}
