/*
 * Mutable holder for uuid, token and refresh, each nullable.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginDO(
    var uuid: String?,
    var token: String?,
    var refresh: String?
)
