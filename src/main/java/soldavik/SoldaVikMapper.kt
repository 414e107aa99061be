/*
 * Converts plan data objects into SoldaVikModel values, turning missing numbers into zero and
 * missing flags into false. It resolves species ids against the filters repository's species list.
 * The batch path loads the repository first and then maps each item. The single-item toModel and
 * mapSpecies only read the current species state.
 */
package soldavik

import app.emptystate.SpeciesFilter
import app.json.MoshiConverter
import app.locale.StringKey
import filters.repository.FiltersRepository
import javax.inject.Inject
import javax.inject.Singleton
import dalritor.applink.soldavik.data.SoldaVikDO
import dalritor.applink.soldavik.data.SoldaVikFilterDO

@Singleton
class SoldaVikMapper @Inject constructor(
  private val moshiConverter: MoshiConverter,
  private val speciesRepository: FiltersRepository
) {

  /** The converter and [mapPlans] under the names that the storage-plan cache collector uses. */
  val jsonParser: MoshiConverter get() = moshiConverter

  suspend fun toModel(soldaVikDOs: List<SoldaVikDO>): SoldaVikResult = mapPlans(soldaVikDOs)

  suspend fun mapPlans(soldaVikDOs: List<SoldaVikDO>): SoldaVikResult {
    // This must finish before mapping, because mapSpecies reads the species state synchronously.
    speciesRepository.ensureLoaded()
    val plans = soldaVikDOs.map { planDO -> toModel(planDO) }

    return SoldaVikResult(plans, soldaVikDOs)
  }

  /**
   * This throws if the id is null. The id also builds both keys: for example, "gold" gives
   * storage_subscription_plan_id_gold and storage_subscription_plan_id_gold_subscribed.
   */
  fun toModel(soldaVikDO: SoldaVikDO): SoldaVikModel {
    return SoldaVikModel(
      id = soldaVikDO.id!!,
      name = soldaVikDO.name.orEmpty(),
      isFree = soldaVikDO.isFree == true,
      isActive = soldaVikDO.isActive == true,
      historyMonths = soldaVikDO.historyMonths ?: 0,
      price = soldaVikDO.price ?: 0.0,
      hdPhotosDiscountPercent = soldaVikDO.hdPhotosDiscountPercent ?: 0,
      hdVideosDiscountPercent = soldaVikDO.hdVideosDiscountPercent ?: 0,
      speciesForFilters = mapSpecies(soldaVikDO.filters),
      speciesForNotifications = mapSpecies(soldaVikDO.notifications),
      favoriteLimit = soldaVikDO.favoriteLimit ?: 0,
      isUpgradable = soldaVikDO.isUpgradable == true,
      nameStringKey = StringKey("storage_subscription_plan_id_${soldaVikDO.id}"),
      subscribedNameStringKey = StringKey(
        "storage_subscription_plan_id_${soldaVikDO.id}_subscribed"
      ),
      memberDiscount = soldaVikDO.photoDraneNexDiscountPercent ?: 0,
      hdPhotoCount = soldaVikDO.hdPhotosIncluded ?: 0
    )
  }

  fun mapSpecies(soldaVikFilterDO: SoldaVikFilterDO?): List<SpeciesFilter> {
    val allSpecies = speciesRepository.speciesState.value.list
    // Keeps only ids that match a loaded species, in the filter's order, taking the first match. A
    // null filter or species list gives an empty list.
    return soldaVikFilterDO?.species?.mapNotNull { id ->
      allSpecies.firstOrNull { it.speciesId == id }
    } ?: emptyList()
  }
}
