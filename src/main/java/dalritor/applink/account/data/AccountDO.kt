/*
 * Holds an account's profile, settings and offer data. Every parameter is nullable and defaults to
 * null, so any subset of them can be built. Four properties are var and can be changed after
 * construction.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

/**
 * The adapter's reflective constructor lookup lists these parameter types in this exact order.
 * Reordering, retyping or adding a parameter must be mirrored there.
 */
@JsonClass(generateAdapter = true)
class AccountDO(
    val id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val apartment: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryLocalizedString: String? = null,
    val territory: String? = null,
    val territoryLocalizedString: String? = null,
    val postalCode: String? = null,
    val language: String? = null,
    val cell: String? = null,
    val activated: Boolean? = null,
    val creationDate: String? = null,
    val currency: String? = null,
    val credit: String? = null,
    val measurementUnits: String? = null,
    var marketingEmail: Boolean? = null,
    val notificationTopics: Array<String>? = null,
    val notificationPhotosDisabled: Boolean? = null,
    var isReadOnlyProfile: Boolean? = null,
    var cartEnabled: Boolean? = null,
    val accountDashboardEnabled: Boolean? = null,
    val addOns: AddOnsDO? = null,
    var consent: Boolean? = null,
    val offerEligibility: List<OfferDO>? = null,
)
