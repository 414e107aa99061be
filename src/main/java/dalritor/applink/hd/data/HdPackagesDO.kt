/*
 * Wraps an optional list of HdPackageDO entries, Moshi-mapped.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HdPackagesDO(val packages: List<HdPackageDO>?)
