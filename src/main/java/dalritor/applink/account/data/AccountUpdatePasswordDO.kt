/*
 * Carries a current and a new password, both required and non-null.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountUpdatePasswordDO(
	val current: String,
	val new: String
)
