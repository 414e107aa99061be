/*
 * Immutable holder of one Double basePrice, mapped to JSON by Moshi.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HdPackageBillDO(val basePrice: Double)
