/*
 * create copies every field of the account as the server last sent it into a Builder. The fields
 * an update may change are vars; the others, such as id, email, activated and credit, are private
 * vals that build passes back unchanged. build makes a new AccountDO from the current values each
 * time, so one Builder can be edited and built more than once.
 */
package app.account.builder

import app.account.model.AccountModel
import dalritor.applink.account.data.AccountDO

/**
 * Makes the account to send in an update: a [Builder] seeded from the account as the server last
 * sent it, whose fields the update actions change before [Builder.build].
 */
class AccountDOBuilder {

    /**
     * The builder is seeded from originalAccountDO rather than from the model's own fields, such
     * as countryIso or phoneNumber, so it starts from the server's values.
     */
    fun create(accountModel: AccountModel): Builder = Builder(accountModel.originalAccountDO)

    class Builder(account: AccountDO) {
        private val id = account.id
        private val email = account.email
        var firstName = account.firstName
        var lastName = account.lastName
        var address = account.address
        var apartment = account.apartment
        var city = account.city
        var country = account.country
        var countryLocalizedString = account.countryLocalizedString
        var territory = account.territory
        var territoryLocalizedString = account.territoryLocalizedString
        var postalCode = account.postalCode
        var language = account.language
        var cell = account.cell
        private val activated = account.activated
        private val creationDate = account.creationDate
        private val currency = account.currency
        private val credit = account.credit
        var measurementUnits = account.measurementUnits
        var marketingEmail = account.marketingEmail
        var notificationTopics = account.notificationTopics
        var notificationPhotosDisabled = account.notificationPhotosDisabled
        private val isReadOnlyProfile = account.isReadOnlyProfile
        private val cartEnabled = account.cartEnabled
        private val accountDashboardEnabled = account.accountDashboardEnabled
        private val addOns = account.addOns
        var consent = account.consent
        private val offerEligibility = account.offerEligibility

        // The arguments are positional, so their order must match AccountDO's constructor.
        // Swapping two neighbouring fields of the same type would pass wrong values with no
        // compile error.
        fun build(): AccountDO = AccountDO(
            id, email, firstName, lastName, address, apartment, city, country,
            countryLocalizedString, territory, territoryLocalizedString, postalCode, language, cell,
            activated, creationDate, currency, credit, measurementUnits, marketingEmail,
            notificationTopics, notificationPhotosDisabled, isReadOnlyProfile, cartEnabled,
            accountDashboardEnabled, addOns, consent, offerEligibility,
        )
    }
}
