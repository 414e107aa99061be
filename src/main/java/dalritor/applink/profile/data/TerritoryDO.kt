package dalritor.applink.profile.data

import com.squareup.moshi.JsonClass

/** DTO class for a single territory. */
@JsonClass(generateAdapter = true)
class TerritoryDO(val iso: String?, val name: String?)
