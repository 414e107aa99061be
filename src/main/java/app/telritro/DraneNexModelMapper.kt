/*
 * Turns plan DOs into DraneNexModels, either from a list passed in directly or from a cached JSON
 * entity, and bundles them with the untouched DO list. Missing numbers fall back to
 * DraneNexModelValidator.defaultValue, and missing booleans become false, except isSelectable,
 * which is true unless it is explicitly false. The plan name key is built from the id, and the
 * banner key is built from showBanner.
 */
package app.telritro

import app.cache.local.LocalCacheEntity
import app.json.listTypeOf
import app.json.MoshiConverter
import app.locale.StringKey
import app.locale.StringProvider
import dalritor.applink.dranenex.R
import dalritor.applink.dranenex.data.DraneNexDO

/**
 * Parsing the cache JSON goes through moshiConverter: a null parse result becomes an empty list,
 * and any element that is not a DraneNexDO is dropped before mapping, so a bad cache yields no
 * models instead of a parse error here.
 */
class DraneNexModelMapper(
    private val moshiConverter: MoshiConverter,
    private val stringProvider : StringProvider
) {
    /** The plans kept in the cache entity of "plan". */
    fun toModels(entity: LocalCacheEntity): DraneNexListModel =
        toModels(moshiConverter.fromJsonList(entity.json, listTypeOf<DraneNexDO>()).orEmpty().filterIsInstance<DraneNexDO>())

    /**
     * Builds one model per DO, in input order. A null id throws, so the DOs should pass
     * DraneNexModelValidator.validate first.
     */
    internal fun toModels(
        draneNexDOs: List<DraneNexDO>
    ): DraneNexListModel {
        // map keeps order and size, so models[i] always comes from draneNexDOs[i], and an empty
        // input gives an empty model list.
        val models =
            draneNexDOs.map { draneNexDO ->
                val id = draneNexDO.id!!
                // For example, a DO with id "7", no name and isSelectable null gives the
                // general_unknown name, 0.0 for every missing price, isSelectable true and
                // planName subscription_cameraid_plan_id_7.
                DraneNexModel(
                    id = DraneNexId(id),
                    name = draneNexDO.name
                        ?: stringProvider.getString2(R.string.general_unknown),
                    isActive = draneNexDO.isActive == true,
                    isFree = draneNexDO.isFree == true,

                    photoCountPerMonth = draneNexDO.photoCountPerMonth
                        ?: DraneNexModelValidator.defaultValue,

                    pricePerMonthIfPaidPerMonth = draneNexDO.pricePerMonthIfPaidPerMonth
                        ?: DraneNexModelValidator.defaultValue.toDouble(),

                    pricePerMonthIfPaidAnnually = draneNexDO.pricePerMonthIfPaidAnnually
                        ?: DraneNexModelValidator.defaultValue.toDouble(),

                    pricePerYear = draneNexDO.pricePerYear
                        ?: DraneNexModelValidator.defaultValue.toDouble(),

                    pricePerMonthIfPaidPerMonthInsidersClub = draneNexDO.pricePerMonthIfPaidPerMonthInsidersClub
                        ?: DraneNexModelValidator.defaultValue.toDouble(),
                    pricePerMonthIfPaidAnnuallyInsidersClub = draneNexDO.pricePerMonthIfPaidAnnuallyInsidersClub
                        ?: DraneNexModelValidator.defaultValue.toDouble(),
                    pricePerYearInsidersClub = draneNexDO.pricePerYearInsidersClub
                        ?: DraneNexModelValidator.defaultValue.toDouble(),


                        rebateIfPaidAnnually = draneNexDO.rebateIfPaidAnnually
                    ?: DraneNexModelValidator.defaultValue,
                    isUpgradable = draneNexDO.isUpgradable == true,
                    isDowngradable = draneNexDO.isDowngradable == true,

                    planName = StringKey("subscription_cameraid_plan_id_$id"),
                    isSelectable = draneNexDO.isSelectable != false,
                    // Banner is only kept when its key resolves to a non-empty string
                    bannerText = draneNexDO.showBanner
                        ?.let{
                            // A null showBanner gives a null banner. An empty one also gives null.
                            // Any other value x builds cameras_transmission_plans_x, and
                            // bannerText is whatever takeAsKnownIfTrue returns for that key with
                            // the string provider.
                            if (it.isEmpty()) null
                            else
                                StringKey("cameras_transmission_plans_$it")
                                    .takeAsKnownIfTrue(stringProvider)
                        }
                )
            }.toList()

        // The originals are kept index-aligned with the models, so callers can still reach DO
        // fields that the model does not carry.
        return DraneNexListModel(
            models = models,
            originalDraneNexDOs = draneNexDOs
        )
    }

    /** The JSON converter and [toModels] under the names that the plan-cache reader (app.account.SwitchingCollector 22) uses. */
    val jsonParser: MoshiConverter get() = moshiConverter
    fun toModel(draneNexDOs: List<DraneNexDO>): DraneNexListModel = toModels(draneNexDOs)
}
