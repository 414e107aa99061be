/*
 * Nullable code, decline_code and message; a plain class, so equality is identity.
 */
package dalritor.applink.component_payment.dao

class ErrorDO (
    val code: String? = null,
    val decline_code: String? = null,
    val message: String? = null
)
