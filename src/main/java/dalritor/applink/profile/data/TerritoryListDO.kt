package dalritor.applink.profile.data

import com.squareup.moshi.JsonClass

/** DTO class for a list of territories. */
@JsonClass(generateAdapter = true)
class TerritoryListDO(val territories: List<TerritoryDO>?)
