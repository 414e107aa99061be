/*
 * Registration payload with five required fields, none of them nullable or defaulted.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountDO(
    val email: String,
    val password: String,
    val country: String,
    val cell: String,
    val marketingEmail: Boolean
) {
    /**
     * Lists every field in declaration order as name=value pairs, e.g. CreateAccountDO(email=a,
     * password=b, country=c, cell=d, marketingEmail=true).
     */
    override fun toString(): String {
        return StringBuilder()
            .apply {
                append("CreateAccountDO")
                append("(")
                append("email")
                append("=")
                append(email)
                append(", ")
                append("password")
                append("=")
                append(password)
                append(", ")
                append("country")
                append("=")
                append(country)
                append(", ")
                append("cell")
                append("=")
                append(cell)
                append(", ")
                append("marketingEmail")
                append("=")
                append(marketingEmail)
                append(")")
            }.toString()
    }
}
