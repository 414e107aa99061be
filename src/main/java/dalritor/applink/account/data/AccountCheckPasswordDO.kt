package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

/**
 * The password sent to have the server check it before a sensitive change.
 */
@JsonClass(generateAdapter = true)
class AccountCheckPasswordDO(
	val password: String
)
