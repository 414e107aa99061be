/*
 * Immutable pair of a charge type string and a count, Moshi-mapped.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HdPackageDO(val chargeType: String, val count: Int)
