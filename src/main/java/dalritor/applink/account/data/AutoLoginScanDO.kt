/*
 * Mutable holder for a uuid and token pair, both nullable.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutoLoginScanDO(
    var uuid: String?,
    var token: String?
)
