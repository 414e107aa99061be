package app.supportitems

/**
 * The support contact details, and the account holder's details as the support screen shows
 * them, in full and shortened.
 */
data class SupportContactInfo(
    val email: String,
    val phone: String,
    val userAccountFullEmail: String,
    val userAccountFullPhone: String,
    val userAccountFullFirstName: String,
    val userAccountFullLastName: String,
    val userAccountEmail: String,
    val userAccountPhone: String,
    val userAccountFirstName: String,
    val userAccountLastName: String,
) {
    /** Whether the account holder's contact details (an email or a phone number) are known. */
    val contactInfoPresent: Boolean
        get() = userAccountFullEmail.isNotEmpty() || userAccountFullPhone.isNotEmpty()
}
