/*
 * Login reply holding three nullable strings that stay mutable after parsing.
 */
package dalritor.applink.base.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResponseDO(
        var uuid: String?,
        var token: String?,
        var refresh: String?
)
