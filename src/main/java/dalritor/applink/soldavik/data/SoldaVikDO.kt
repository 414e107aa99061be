/*
 * Plain value holder for seventeen JSON fields, converted by SoldaVikDOJsonAdapter; filters and
 * notifications both nest SoldaVikFilterDO.
 */
package dalritor.applink.soldavik.data

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null instead of
 * failing the parse.
 */
@JsonClass(generateAdapter = true)
class SoldaVikDO(
    val id: String?,
    val isActive: Boolean?,
    val name: String?,
    val isFree: Boolean?,
    val historyMonths: Int?,
    val price: Double?,
    val hdPhotosIncluded: Int?,
    val photoDraneNexDiscountPercent: Int?,
    val dalritorStoreDiscountPercent: Int?,
    val hdPhotosDiscountPercent: Int?,
    val hdVideosDiscountPercent: Int?,
    val filters: SoldaVikFilterDO?,
    val notifications: SoldaVikFilterDO?,
    val favoriteLimit: Int?,
    val isInternational: Boolean?,
    val isUpgradable: Boolean?,
    val isDowngradable: Boolean?
)
